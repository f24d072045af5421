package com.gs.xjsyh.control;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The activities alive in the process: BaseActivity adds each one in onCreate and removes it in
 * onDestroy, so the app can close one kind of screen or all of them.
 */
public class ActivityCollector {
    /**
     * Holds strong references until removeActivity runs. It is not synchronized; onCreate and
     * onDestroy both run on the main thread.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Finishes every live activity of the given class. */
    public static void finishActivity(Class<?> clazz) {
        // Loops over a copy so a removal during the loop cannot throw
        // ConcurrentModificationException. The class must match exactly, so subclasses stay open.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == clazz && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /** Finishes every live activity (leaving the app). */
    public static void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Later onDestroy calls then find nothing to remove.
        activities.clear();
    }
}
