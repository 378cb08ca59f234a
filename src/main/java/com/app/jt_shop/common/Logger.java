package com.app.jt_shop.common;

import android.util.Log;

/**
 * Error log of the app.
 */
public class Logger {

    /**
     * One tag for the whole app, so filtering logcat by "jt_shop" shows every message.
     */
    private static final String TAG = "jt_shop";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
