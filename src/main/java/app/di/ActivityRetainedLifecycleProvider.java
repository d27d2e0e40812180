/*
 * Returns, on each get, whatever Hilt's lifecycle module factory provides as the activity-retained
 * lifecycle. ActivityRetainedComponentImpl wraps it in DoubleCheck to keep a single instance.
 */
package app.di;

import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.internal.Provider;

public final class ActivityRetainedLifecycleProvider implements Provider {
    @Override
    public final Object get() {
        return ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();
    }
}
