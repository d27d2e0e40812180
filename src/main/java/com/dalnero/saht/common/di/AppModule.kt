/*
 * Hilt module for the singleton component: one camera provider, a camera heart-rate repository
 * built on it and a step data repository, each shared for the app's lifetime.
 */
package com.dalnero.saht.common.di

import android.content.Context
import androidx.camera.lifecycle.ProcessCameraProvider
import app.pedometer.data.StepDataRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import monitor.CameraHeartRateRepository

/** The app's singleton bindings; app/di's SingletonSwitchingProvider calls these, each once. */
@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    /**
     * get() blocks the calling thread until the CameraX provider future completes.
     */
    @Provides
    @Singleton
    fun provideProcessCameraProvider(@ApplicationContext context: Context): ProcessCameraProvider =
        ProcessCameraProvider.getInstance(context).get()

    /**
     * The repository is built on the shared provider supplied above.
     */
    @Provides
    @Singleton
    fun provideHeartRateRepository(cameraProvider: ProcessCameraProvider): CameraHeartRateRepository =
        CameraHeartRateRepository(cameraProvider)

    @Provides
    @Singleton
    fun providePedometerRepository(): StepDataRepository = StepDataRepository()
}
