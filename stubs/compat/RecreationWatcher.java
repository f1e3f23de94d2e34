// Stands in for androidx.core's ActivityRecreator lifecycle watcher; internal, the app never reaches it.
package compat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Only destroy acts here; androidx's watcher also records start and may queue a stop on pause.
 */
public class RecreationWatcher implements Application.ActivityLifecycleCallbacks {
    public Activity activity;

    public RecreationWatcher(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) {}
    @Override public void onActivityStarted(Activity a) {}
    @Override public void onActivityResumed(Activity a) {}
    @Override public void onActivityPaused(Activity a) {}
    @Override public void onActivityStopped(Activity a) {}
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) {}
    @Override public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            activity = null;
        }
    }
}
