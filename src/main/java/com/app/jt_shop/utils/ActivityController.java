/*
 * Holds one shared list of activities that callers add and remove. finishActivity finishes every
 * listed activity that is not already finishing, then empties the list.
 */
package com.app.jt_shop.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every open activity, so that logging out can close them all.
 */
public class ActivityController {

    private static final ActivityController INSTANCE = new ActivityController();

    private final List<Activity> activities = new ArrayList<>();

    public static ActivityController getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * 关闭所有打开的页面
     */
    public void finishActivity() {
        // The loop runs over a copy, so the list can change during it without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }
}
