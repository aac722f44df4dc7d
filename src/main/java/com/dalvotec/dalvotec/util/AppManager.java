/*
 * Keeps one shared, ordered list of live activities, fed by MyApplication's lifecycle callbacks.
 * Callers can read the newest activity, or finish activities by class or all but one.
 */
package com.dalvotec.dalvotec.util;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities in the order they were created; MyApplication adds and removes them.
 */
public class AppManager {

    private static final AppManager instance = new AppManager();
    /**
     * Ordered by creation, so the last element is the activity created most recently.
     */
    final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * The most recently created activity still alive, or null when none is.
     */
    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void killActivity(Class<?> cls) {
        // Loops over a copy, so a change to the list while activities finish cannot disturb it.
        // The class must match exactly; subclasses are not finished.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    /**
     * Compared by identity. If keep is not one of the listed activities, every activity is
     * finished.
     */
    public void killActivityExpectOne(Context keep) {
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity != keep) {
                activity.finish();
            }
        }
    }
}
