package app.di;

import dagger.internal.LazyClassKeyMap;

import java.util.Map;

import collections.PackedMap;

/**
 * View model component that maps view model keys to the providers that build them.
 */
public final class ViewModelComponentImpl  extends ViewModelComponentBase {
    public final SingletonComponentImpl singletonImpl;
    public final ViewModelSwitchingProvider firstViewModelProvider;
    public final ViewModelSwitchingProvider secondViewModelProvider;
    public final ViewModelSwitchingProvider thirdViewModelProvider;

    public ViewModelComponentImpl(SingletonComponentImpl singletonImpl, ActivityRetainedComponentImpl activityRetainedImpl) {
        // Ids 0 to 2 must match the cases in ViewModelSwitchingProvider.get.
        this.firstViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 0);
        this.secondViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 1);
        this.thirdViewModelProvider = new ViewModelSwitchingProvider(singletonImpl, this, 2);
        this.singletonImpl = singletonImpl;
    }

    @Override
    public final Map getHiltViewModelAssistedMap() {
        // No view model here is created with assisted injection.
        return PackedMap.EMPTY;
    }

    @Override
    public final Map getHiltViewModelMap() {
        // Each key is paired with its provider, and the keys must equal those in
        // ActivityComponentImpl.getViewModelKeys.
        Object[] entries = {"z1.c", this.firstViewModelProvider, "F1.b", this.secondViewModelProvider, "G1.l", this.thirdViewModelProvider};
        return LazyClassKeyMap.of(PackedMap.create(3, entries, null));
    }

}
