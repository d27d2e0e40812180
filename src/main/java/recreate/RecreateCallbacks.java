/*
 * Lifecycle callbacks that only hold an activity and a token. Every callback method is empty, so
 * registering this object changes no behaviour beyond keeping these two values.
 */
package recreate;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** Stands for ActivityRecreator's lifecycle-check callbacks: the activity and the token being recreated. */
public final class RecreateCallbacks implements Application.ActivityLifecycleCallbacks {
    public final Activity activity;
    /**
     * Not final because RecreateStep kind 2 sets it after construction; it stays null until then.
     */
    public Object currentlyRecreatingToken;

    public RecreateCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override public void onActivityCreated(Activity a, Bundle b) { }
    @Override public void onActivityStarted(Activity a) { }
    @Override public void onActivityResumed(Activity a) { }
    @Override public void onActivityPaused(Activity a) { }
    @Override public void onActivityStopped(Activity a) { }
    @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
    @Override public void onActivityDestroyed(Activity a) { }
}
