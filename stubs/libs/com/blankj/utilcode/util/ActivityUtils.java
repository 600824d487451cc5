// Stand-in for blankj utilcode (no served version has every member this app calls): only the members this app calls.
package com.blankj.utilcode.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** Finishes every live activity that Utils tracks. */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void finishAllActivities() {
        finishAllActivities(false);
    }

    /** isLoadAnim false finishes without the exit animation. */
    public static void finishAllActivities(boolean isLoadAnim) {
        List<Activity> activities = new ArrayList<>(Utils.ACTIVITIES);
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            activity.finish();
            if (!isLoadAnim) {
                activity.overridePendingTransition(0, 0);
            }
        }
    }
}
