/*
 * Stand-in for the JPush push service (cn.jpush.android.api), which is not rebuilt here: setting
 * the alias that pushes would be addressed to sends nothing.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    /**
     * Has an empty body, unlike JPush, which registers the alias with its server.
     */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
