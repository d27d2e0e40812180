/*
 * Creates one of four application-wide objects according to its id, so a single provider class
 * backs every singleton binding in SingletonComponentImpl. Objects for ids 0 to 2 come from the
 * app module and are checked for null, while id 3 is constructed directly. Results are not cached
 * here; the DoubleCheck wrapper around each provider does the caching.
 */
package app.di;

import android.content.Context;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.dalnero.saht.common.di.AppModule;

import monitor.CameraHeartRateRepository;
import app.pedometer.data.StepDataRepository;
import app.setting.data.SettingRepository;

import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class SingletonSwitchingProvider implements Provider {
    public final SingletonComponentImpl singletonImpl;
    // selects which singleton binding get() creates
    public final int providerId;

    public SingletonSwitchingProvider(SingletonComponentImpl singletonImpl, int providerId) {
        this.singletonImpl = singletonImpl;
        this.providerId = providerId;
    }

    @Override
    public final Object get() {
        SingletonComponentImpl singletonImpl = this.singletonImpl;
        int providerId = this.providerId;

        // The nested checks resolve ids in this order: 2 gives the step repository, 3 a new
        // setting repository, 1 the camera provider built from the application context, and 0
        // falls through to the heart-rate repository below.
        if (providerId != 0) {
            if (providerId != 1) {
                if (providerId == 2) {
                    return (StepDataRepository) Preconditions.checkNotNullFromProvides(
                            AppModule.INSTANCE.providePedometerRepository()
                    );
                }
                if (providerId == 3) {
                    return new SettingRepository();
                }
                // Any id outside 0 to 3 fails immediately; for example, an id of 4 throws
                // AssertionError(4).
                throw new AssertionError(providerId);
            }
            Context context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonImpl.contextModule);
            return (ProcessCameraProvider) Preconditions.checkNotNullFromProvides(
                    AppModule.INSTANCE.provideProcessCameraProvider(context)
            );
        }

        // Reads the cached camera provider first, so requesting the heart-rate repository also
        // builds the camera provider if nothing has built it yet.
        return (CameraHeartRateRepository) Preconditions.checkNotNullFromProvides(
                AppModule.INSTANCE.provideHeartRateRepository(
                        (ProcessCameraProvider) singletonImpl.processCameraProvider.get()
                )
        );
    }

}
