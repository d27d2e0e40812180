/*
 * Implements the activity-level component, which holds the singleton and activity-retained
 * components it was built from and hands them down to the child builders it creates. Fragment
 * builders receive all three components, view-model builders receive the singleton and retained
 * ones, and the view builder receives none. The view-model key map and the internal factory
 * factory expose the same three view-model class names.
 */
package app.di;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import dagger.internal.MapBuilder;

public final class ActivityComponentImpl extends ActivityComponentBase {
    /**
     * Kept as a field so that fragment builders receive this component alongside its two parents.
     */
    public final ActivityComponentImpl activityImpl = this;
    public final SingletonComponentImpl singletonImpl;
    public final ActivityRetainedComponentImpl activityRetainedImpl;

    public ActivityComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        this.singletonImpl = singletonImpl;
        this.activityRetainedImpl = activityRetainedImpl;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl, this.activityImpl);
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs the allowed view-model keys with a fresh view-model component builder that shares
        // this activity's singleton and retained components.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this.getViewModelKeys(), new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl));
    }

    @Override
    public final ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelComponentBuilderImpl(this.singletonImpl, this.activityRetainedImpl);
    }

    @Override
    public final Map getViewModelKeys() {
        // Holds three entries, each marked true. These names must stay in step with the keys of
        // ViewModelComponentImpl.getHiltViewModelMap.
        return LazyClassKeyMap.of(MapBuilder.<String, Boolean>newMapBuilder(3).put("heartrate.viewmodel.HeartRateViewModel", true).put("pedometerdetail.PedometerDetailViewModel", true).put("app.setting.data.SettingsViewModel", true).build());
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        return new ViewComponentBuilderImpl();
    }
}
