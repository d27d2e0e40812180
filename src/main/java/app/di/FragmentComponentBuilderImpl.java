/*
 * Builds the fragment-level component under its parent components. The constructor takes the
 * singleton, activity-retained and activity components. fragment must be called before build,
 * which checks that a fragment was supplied and then creates the component from the three parents.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the fragment component, bound to the components above it.
 */
public final class FragmentComponentBuilderImpl implements FragmentComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;
    public final ActivityComponentImpl activityImpl;
    public Fragment fragment;

    public FragmentComponentBuilderImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl, ActivityComponentImpl activityImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
        this.activityImpl = activityImpl;
    }

    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        // checkNotNull throws NullPointerException for a null fragment, so the field stays null
        // only when fragment was never called.
        this.fragment = Preconditions.checkNotNull(fragment);
        return this;
    }

    @Override
    public FragmentComponent build() {
        // Throws IllegalStateException naming Fragment if fragment was not called first.
        Preconditions.checkBuilderRequirement(this.fragment, Fragment.class);
        return new ViewWithFragmentComponentImpl(this.singletonImpl, this.activityRetainedImpl, this.activityImpl);
    }
}
