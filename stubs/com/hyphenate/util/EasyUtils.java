// Small working replacement for Easemob's EasyUtils: answers from the app's own activity stack, which
// EMClient.init starts keeping (created and not yet destroyed activities, newest last).
package com.hyphenate.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class EasyUtils {
    private static final List<Activity> activities = new ArrayList<>();
    private static Application tracked;

    public static synchronized void track(Context context) {
        Application app = (Application) context.getApplicationContext();
        if (app == null || app == tracked) {
            return;
        }
        tracked = app;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                synchronized (EasyUtils.class) {
                    activities.add(activity);
                }
            }

            @Override public void onActivityDestroyed(Activity activity) {
                synchronized (EasyUtils.class) {
                    activities.remove(activity);
                }
            }

            @Override public void onActivityStarted(Activity activity) {}

            @Override public void onActivityResumed(Activity activity) {}

            @Override public void onActivityPaused(Activity activity) {}

            @Override public void onActivityStopped(Activity activity) {}

            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
        });
    }

    /** Whether the app's stack holds this one activity only. */
    public static synchronized boolean isSingleActivity(Context context) {
        return activities.size() == 1;
    }

    /** The class name of the newest live activity, or "" when there is none. */
    public static synchronized String getTopActivityName(Context context) {
        return activities.isEmpty() ? "" : activities.get(activities.size() - 1).getClass().getName();
    }
}
