/*
 * Creates a new view model on each get, choosing the type by id: 0 is heart-rate, 1 pedometer
 * detail and 2 settings. Each view model receives its repository from the singleton component's
 * cached providers, so view models are new each time while repositories are shared. Any other id
 * throws AssertionError carrying that id.
 */
package app.di;

import app.pedometer.data.StepDataRepository;

import pedometerdetail.PedometerDetailViewModel;
import app.setting.data.SettingRepository;
import app.setting.data.SettingsViewModel;
import heartrate.viewmodel.HeartRateViewModel;
import monitor.CameraHeartRateRepository;
import repository.HeartRateRepository;

import dagger.internal.Provider;

public final class ViewModelSwitchingProvider implements Provider {
    public final SingletonComponentImpl singletonImpl;
    public final ViewModelComponentImpl viewModelImpl;
    public final int switchId;


    public ViewModelSwitchingProvider(SingletonComponentImpl singletonImpl, ViewModelComponentImpl viewModelImpl, int switchId) {
        this.singletonImpl = singletonImpl;
        this.viewModelImpl = viewModelImpl;
        this.switchId = switchId;
    }

    @Override
    public final Object get() {
        switch (switchId) {
            // Reaches the singleton through the view-model component rather than its own field,
            // and wraps the shared camera repository in a new HeartRateRepository for each view
            // model.
            case 0:
                // HeartRateViewModel
                return new HeartRateViewModel(new HeartRateRepository((CameraHeartRateRepository) viewModelImpl.singletonImpl.heartRateRepository.get()));

            case 1:
                // PedometerDetailViewModel
                return new PedometerDetailViewModel((StepDataRepository) singletonImpl.pedometerRepository.get());

            case 2:
                // SettingsViewModel
                return new SettingsViewModel((SettingRepository) singletonImpl.dataHelperProvider.get());

            default:
                throw new AssertionError(switchId);
        }
    }
}
