/*
 * Checks the dependency wiring through MyApplication's generated singleton component. The tests
 * confirm that the application returns one component and has Paper ready, that a saved dark-mode
 * flag is applied again by onCreate, and that MainActivity, the fragment shown in its nav host and
 * the pedometer foreground service receive one shared step repository. startMain writes the
 * onboarding flag first so MainActivity stays open instead of handing over to onboarding.
 */
package com.dalnero.saht.common

import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import app.di.SingletonComponentImpl
import app.setting.data.SettingsViewModel
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.di.MyApplication
import com.dalnero.saht.pedometer.service.PedometerForegroundService
import heartrate.viewmodel.HeartRateViewModel
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pedometerdetail.PedometerDetailViewModel

/** MyApplication's singleton component reaches activities, fragments, the service and view models. */
@RunWith(RobolectricTestRunner::class)
class DependencyInjectionTest {

    private fun startMain(): MainActivity {
        Paper.book().write("onboarding_complete", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    @Test
    fun applicationHoldsOneSingletonComponentAndOpensPaper() {
        val app = ApplicationProvider.getApplicationContext<MyApplication>()
        val component = app.generatedComponent()
        assertTrue(component is SingletonComponentImpl)
        // Two calls return the same instance, so the component is created once per application.
        assertSame(component, app.generatedComponent())
        // A write followed by contains shows Paper is initialised by the time the application is
        // available.
        Paper.book().write("shell_probe", 1)
        assertTrue(Paper.book().contains("shell_probe"))
    }

    @Test
    fun savedDarkModeIsSetAgainWhenTheAppStarts() {
        Paper.book().write("pref_dark_mode", true)
        try {
            // onCreate is called again by hand because the application was already created before
            // the flag was saved.
            ApplicationProvider.getApplicationContext<MyApplication>().onCreate()
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            // The default night mode is static, so it is reset to keep later tests unaffected.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        }
    }

    @Test
    fun activityIsInjectedAndBuildsEachAppViewModel() {
        val main = startMain()
        assertTrue(main.injected)
        val provider = ViewModelProvider(main)
        assertNotNull(provider[HeartRateViewModel::class.java])
        assertNotNull(provider[PedometerDetailViewModel::class.java])
        assertNotNull(provider[SettingsViewModel::class.java])
    }

    @Test
    fun activityFragmentAndServiceShareTheSingletonStepRepository() {
        val main = startMain()
        val fragment = (main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.fragments.last()
        val fromActivity = ViewModelProvider(main)[PedometerDetailViewModel::class.java]
        val fromFragment = ViewModelProvider(fragment)[PedometerDetailViewModel::class.java]
        // Separate owners give separate view model instances, so the shared repository below comes
        // from the singleton scope and not from one shared view model.
        assertNotSame(fromActivity, fromFragment)
        val singletons = (main.application as MyApplication).generatedComponent() as SingletonComponentImpl
        assertSame(singletons.pedometerRepository.get(), fromActivity.repository)
        assertSame(fromActivity.repository, fromFragment.repository)
        // The service is only created, not started, which is enough for its injection to run.
        val service = Robolectric.buildService(PedometerForegroundService::class.java).create().get()
        assertTrue(service.injected)
        assertSame(fromActivity.repository, service.stepDataRepository)
    }
}
