/*
 * Holds one process-wide instance whose constructor builds a LifecycleRegistrar and registers it
 * on the given Application, so getStack returns the stack that registrar tracks. init must run
 * first, because until then getInstance returns null.
 */
package app.activity;

import android.app.Activity;
import android.app.Application;

public final class ActivityStackHolder {

    private static ActivityStackHolder instance;
    private static Object lock = new Object();
    private LifecycleRegistrar registrar;

    private ActivityStackHolder(Application application) {
        registrar = new LifecycleRegistrar();
        registrar.register(application);
    }

    public static void init(Application application) {

        // Later init calls are ignored, so the Application from the first call stays the
        // registered one.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new ActivityStackHolder(application);
                }
            }
        }
    }

    public static ActivityStackHolder getInstance() {
        return instance;
    }

    public static boolean isAlive(Activity activity) {
        return activity != null && !(activity.isFinishing()) && !(activity.isDestroyed());
    }

    public ActivityStack getStack() {
        return registrar.getStack();
    }
}
