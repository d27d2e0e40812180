/*
 * Implements the view-model component, which exposes a map from each view-model class name to a
 * provider that builds it. The three switching providers, with ids 0 to 2, are created once per
 * component and reused across map lookups. The assisted map is always empty.
 */
package app.di;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import java.util.Collections;

import dagger.internal.MapBuilder;

public final class ViewModelComponentImpl  extends ViewModelComponentBase {
    public final SingletonComponentImpl singletonImpl;
    public final ViewModelSwitchingProvider firstViewModelProvider;
    public final ViewModelSwitchingProvider secondViewModelProvider;
    public final ViewModelSwitchingProvider thirdViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        // Each provider receives the singleton component and this component, and its id selects
        // the view model it creates. Assigning singletonImpl after these lines works because a
        // provider reads it only when get runs.
        this.firstViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 0);
        this.secondViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 1);
        this.thirdViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 2);
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        return Collections.emptyMap();
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Each name maps to the provider whose id builds that view model, and the names must match
        // ActivityComponentImpl.getViewModelKeys.
        return LazyClassKeyMap.of(MapBuilder.<String, Object>newMapBuilder(3).put("heartrate.viewmodel.HeartRateViewModel", this.firstViewModelProvider).put("pedometerdetail.PedometerDetailViewModel", this.secondViewModelProvider).put("app.setting.data.SettingsViewModel", this.thirdViewModelProvider).build());
    }

}
