package recreate;

import android.app.Application;

/** Stands for ActivityRecreator's posted steps: kind 2 sets the token being recreated, 3 unregisters the callbacks. */
public final class RecreateStep implements Runnable {
    private final Object target;
    private final int kind;
    private final Object arg;

    public RecreateStep(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public void run() {
        if (kind == 2) {
            ((RecreateCallbacks) target).currentlyRecreatingToken = arg;
        } else {
            ((Application) target).unregisterActivityLifecycleCallbacks((RecreateCallbacks) arg);
        }
    }
}
