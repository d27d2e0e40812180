/*
 * Holds the activity that Hilt's builder contract requires, then builds the component from the two
 * parent components fixed at construction. Call activity before build, or build fails its
 * requirement check.
 */
package activity;

import android.app.Activity;

import app.di.ActivityComponentImpl;
import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity component (kind 14), bound to the singleton and retained components.
 */
public final class ActivityBuilder implements ActivityComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final int kind;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public Activity activity;

    public ActivityBuilder(SingletonComponentImpl singletonImpl, int kind, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.kind = kind;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        // checkNotNull throws on null, so this field only ever gets a real activity. Returning
        // this lets the call chain into build.
        this.activity = Preconditions.checkNotNull(activity);
        return this;
    }

    @Override
    public ActivityComponent build() {
        // The activity is only checked here. The new component is built from the two parent
        // components alone.
        Preconditions.checkBuilderRequirement(this.activity, Activity.class);
        return new ActivityComponentImpl(this.singletonImpl, this.activityRetainedImpl);
    }
}
