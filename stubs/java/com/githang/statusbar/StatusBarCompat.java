/*
 * Stand-in for StatusBarCompat (com.githang.statusbar), which no registry serves: colours the
 * status bar of an activity's window.
 */
package com.githang.statusbar;

import android.app.Activity;

public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        // This call exists from API 21 only; the library also serves older versions.
        activity.getWindow().setStatusBarColor(color);
    }
}
