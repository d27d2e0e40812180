/*
 * Gathers the SavedStateHandleHolder that Hilt requires, then builds an
 * ActivityRetainedComponentImpl on the shared singleton component.
 */
package builders;

import app.di.ActivityRetainedComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.internal.Preconditions;

/**
 * Builder of the activity-retained component (kind 16). The service component builder (kind 17)
 * is ServiceComponentBuilderImpl: the two builders' build() methods return different types.
 */
public final class SwitchingComponentBuilder implements ActivityRetainedComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final int kind;
    /**
     * Null until savedStateHandleHolder is called, and build checks it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public SwitchingComponentBuilder(SingletonComponentImpl singletonImpl, int kind) {
        this.singletonImpl = singletonImpl;
        this.kind = kind;
    }

    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        this.savedStateHandleHolder = Preconditions.checkNotNull(holder);
        return this;
    }

    @Override
    public ActivityRetainedComponent build() {
        // Throws IllegalStateException when the holder was never set, so savedStateHandleHolder
        // must be called before build.
        Preconditions.checkBuilderRequirement(this.savedStateHandleHolder, SavedStateHandleHolder.class);
        // Only the singleton component reaches the new component; the holder is checked but not
        // passed on.
        return new ActivityRetainedComponentImpl(this.singletonImpl);
    }
}
