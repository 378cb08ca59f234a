package com.app.jt_shop.widget.guidepage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers which guide pages the user has dismissed, so that each shows once.
 */
public class GuidePageManager {

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("guide_page", Context.MODE_PRIVATE);
    }

    public static boolean hasNotShowed(Context context, String pageTag) {
        // A tag never written reads false, that is, not shown yet.
        return !preferences(context).getBoolean(pageTag, false);
    }

    /**
     * Package-private: only GuidePage marks a page as shown.
     */
    static void setHasShowed(Context context, String pageTag) {
        // apply() writes to disk later, but later reads see the new value at once.
        preferences(context).edit().putBoolean(pageTag, true).apply();
    }
}
