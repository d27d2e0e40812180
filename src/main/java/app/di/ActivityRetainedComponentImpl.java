/*
 * Implements the component that outlives activity recreation. It keeps a reference to the
 * singleton component and one lazily created, cached retained lifecycle. On request it creates
 * activity component builders, each wired to the singleton component and to this retained
 * component.
 */
package app.di;

import activity.ActivityBuilder;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
    public final ActivityRetainedComponentImpl self = this;
    public final SingletonComponentImpl singletonImpl;
    public final Provider activityRetainedLifecycleProvider;

    public ActivityRetainedComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
        // DoubleCheck caches the first lifecycle produced, so every getActivityRetainedLifecycle
        // call on this component returns that same object.
        this.activityRetainedLifecycleProvider = DoubleCheck.provider(new ActivityRetainedLifecycleProvider());
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // 14 is the builder kind passed on to ActivityBuilder
        return new ActivityBuilder(this.singletonImpl, 14, this.self);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle)this.activityRetainedLifecycleProvider.get();
    }
}
