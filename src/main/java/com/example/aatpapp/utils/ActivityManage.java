/*
 * Keeps a static stack of activities, prunes finished ones, and ends the process once none remain.
 */
package com.example.aatpapp.utils;

import android.app.Activity;

import java.util.Stack;

public class ActivityManage {
    private static Stack<Activity> activities = new Stack<>();

    public static void add(Activity activity) {
        activities.add(activity);
        // The new instance is discarded; it is constructed only for whatever setup its constructor
        // does with the application context.
        new UrlRequestConnection(activity.getApplicationContext());
    }

    /**
     * Rebuilds the stack without finishing activities, then exits the process if it is empty.
     */
    public static void sync() {
        Stack<Activity> acs = new Stack<>();
        for(Activity ac:activities) {
            if (!ac.isFinishing()) {
                acs.add(ac);
            }
        }
        activities.clear();
        activities.addAll(acs);
        acs.clear();
        exit();
    }

    public static void finishTo(Class cls) {
        sync();
        // Finishes activities from the top until one of class cls is on top. Each finish() makes
        // that activity finishing, so the next sync drops it. If no activity of class cls exists,
        // the stack empties and exit ends the process.
        Activity top = activities.lastElement();
        if (top.getClass() != cls) {
            top.finish();
            finishTo(cls);
        }
    }

    private static void exit() {
        if (activities.isEmpty()) { System.exit(0); }
    }

}
