/*
 * Contract for looking up, finishing and clearing the activities held by a tracked stack.
 */
package app.activity;

import android.app.Activity;

public interface ActivityStack {

    void clear();

    Activity getActivity(Class<?> name);

    Activity getCurrentActivity();

    void finishActivity(Class<?> name);

    void finishAllActivities();
}
