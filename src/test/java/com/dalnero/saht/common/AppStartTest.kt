/*
 * Starts the app through the package manager's launch intent with Paper wiped before each test, as
 * on a fresh install. startLauncher resolves the launcher class by name, drives it to resumed and
 * drains the main looper; the tests then check that a first run finishes MainActivity and hands
 * over to onboarding, and that a saved onboarding flag keeps MainActivity open on the dashboard
 * tab.
 */
package com.dalnero.saht.common

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.onboarding.OnboardingActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start and the onboarding gate: the manifest's launcher, as a user starts the app. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun freshInstall() {
        // Every test starts without the onboarding flag or any other saved data, so no test sees
        // another's writes.
        Paper.book().destroy()
    }

    private fun startLauncher(): Activity {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        // Runs tasks queued on the main looper during setup before the caller inspects the
        // activity.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun firstRunLandsOnOnboarding() {
        val launcher = startLauncher()
        assertTrue(launcher is MainActivity)
        assertTrue(launcher.isFinishing)
        val next = shadowOf(launcher).nextStartedActivity
        assertEquals(OnboardingActivity::class.java.name, next.component!!.className)
        // NEW_TASK with CLEAR_TASK means onboarding replaces the task, so MainActivity does not
        // stay behind it.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
        // not made visible: the welcome page's endless bounce animation would keep the looper busy forever
        val onboarding = Robolectric.buildActivity(OnboardingActivity::class.java, next).create().start().resume().get()
        assertFalse(onboarding.isFinishing)
    }

    @Test
    fun onboardedStartShowsDashboardTab() {
        // Written before the launch so the onboarding gate sees it during setup.
        Paper.book().write("onboarding_complete", true)
        val main = startLauncher() as MainActivity
        assertFalse(main.isFinishing)
        assertEquals(R.id.mainFragment, main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!.selectedItemId)
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        assertEquals(R.id.mainFragment, host.navController.currentDestination!!.id)
        assertEquals("DashboardFragment", host.childFragmentManager.fragments.last().javaClass.simpleName)
    }
}
