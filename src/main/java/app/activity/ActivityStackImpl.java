/*
 * Tracks activities in creation order: each is appended on onActivityCreated and removed on
 * onActivityDestroyed, so the last element counts as current. getActivity and finishAllActivities
 * walk from newest to oldest, while finishActivity walks from oldest, and both lookups match by
 * exact class. Errors in the lookups and in finish-all are reported through ErrorReporter instead
 * of propagating.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import app.ext.ErrorReporter;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

class ActivityStackImpl implements Application.ActivityLifecycleCallbacks, ActivityStack {

    /**
     * Copy-on-write, so iterators work on a snapshot and stay valid while removals happen during a
     * walk.
     */
    private List<Activity> activities = new CopyOnWriteArrayList<>();

    public ActivityStackImpl() {}

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void clear() {
        activities.clear();
    }

    @Override
    public Activity getActivity(Class<?> name) {
        if (activities.isEmpty()) {
            return null;
        }
        try {
            // Newest first, so with two instances of one class the later-created one is returned;
            // subclasses do not match.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity.getClass().equals(name)) {
                    return activity;
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("getActivity failed with activityClass=" + name, e));
        }
        return null;
    }

    @Override
    public Activity getCurrentActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        try {
            // The size check and this get are separate reads, so a removal in between can throw;
            // the catch turns that into null.
            return activities.get(activities.size() - 1);
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("getCurrentActivity failed", e));
            return null;
        }
    }

    @Override
    public void finishAllActivities() {
        try {
            // finish does not remove entries here; each entry leaves the list when its
            // onActivityDestroyed callback arrives.
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Throwable e) {
            ErrorReporter.report(new Throwable("finishAllActivity failed", e));
        }
    }

    @Override
    public void finishActivity(Class<?> name) {
        // Unlike getActivity, this picks the oldest instance of the class, and it stops after
        // finishing one.
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(name)) {
                removeAndFinish(activity);
                break;
            }
        }
    }

    public void removeAndFinish(Activity activity) {
        if (activity != null) {
            //在finish之前先从集合里移除数据
            activities.remove(activity);
            activity.finish();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }
}
