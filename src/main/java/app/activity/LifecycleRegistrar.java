/*
 * Creates an ActivityStackImpl, registers it for the application's activity lifecycle callbacks
 * and keeps it as the stack; register first clears any stack left from an earlier call.
 */
package app.activity;

import android.app.Application;

class LifecycleRegistrar {

    private ActivityStack stack;

    public LifecycleRegistrar() {}

    public void clearStack() {
        if (stack != null) {
            stack.clear();
        }
    }

    public ActivityStack getStack() {
        return stack;
    }

    public void register(Application application) {
        clearStack();
        ActivityStackImpl realStack = new ActivityStackImpl();
        application.registerActivityLifecycleCallbacks(realStack);
        stack = realStack;
    }
}
