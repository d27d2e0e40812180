/*
 * Exercises MainActivity's bottom navigation: each tab shows its fragment, graph destinations open
 * the step-settings and FAQ activities, the saved tab order and default screen apply, and the
 * navigate_to extra selects a tab on create and on a new intent. Storage is wiped before each
 * test; launch writes the onboarding flag so MainActivity stays open, drives it to resumed and
 * drains the main looper. The extension helpers read the nav view, the nav host, its last child
 * fragment and the menu's item ids in menu order.
 */
package com.dalnero.saht.common

import android.content.Intent
import android.os.Looper
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.setting.view.FaqActivity
import com.dalnero.saht.setting.view.PedometerSettingsActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** MainActivity's tabs (the onboarding gate is in AppStartTest). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun freshStorage() {
        Paper.book().destroy()
    }

    private fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        Paper.book().write("onboarding_complete", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    private fun MainActivity.navView() = findViewById<BottomNavigationView>(R.id.nav_view)!!
    private fun MainActivity.navHost() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    /**
     * The last child of the nav host's fragment manager is taken as the fragment on screen after a
     * navigation.
     */
    private fun MainActivity.shownFragment() = navHost().childFragmentManager.fragments.last()
    private fun MainActivity.tabIds() = (0 until navView().menu.size()).map { navView().menu.getItem(it).itemId }

    @Test
    fun tappingEachTabShowsItsFragment() {
        val main = launch().get()
        val expected = mapOf(
            R.id.heartRateFragment to "HeartRateFragment", R.id.meditationFragment to "MeditationFragment",
            R.id.pedometerFragment to "PedometerFragment", R.id.settings to "SettingsFragment",
            R.id.mainFragment to "DashboardFragment"
        )
        // mapOf keeps insertion order, so the dashboard comes last and the loop also checks
        // returning to the start tab after leaving it.
        for ((id, name) in expected) {
            // Clicking the item's view follows a user tap rather than setting selectedItemId
            // directly.
            main.navView().findViewById<android.view.View>(id)!!.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(id, main.navHost().navController.currentDestination!!.id)
            assertEquals(name, main.shownFragment().javaClass.simpleName)
        }
    }

    @Test
    fun graphHoldsStepSettingsAndPedometerInfo() {
        val main = launch().get()
        val nav = main.navHost().navController
        // The graph ties stepFragment to PedometerSettingsActivity, so the navigation shows up as
        // a started activity.
        nav.navigate(R.id.stepFragment)
        assertEquals(PedometerSettingsActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        // The pedometer tab must be current, since NavController resolves an action from the
        // current destination.
        main.navView().selectedItemId = R.id.pedometerFragment
        shadowOf(Looper.getMainLooper()).idle()
        nav.navigate(R.id.action_nav_pedometer_to_nav_about)
        assertEquals(FaqActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun savedTabOrderAppliesOnCreateAndOnResume() {
        Paper.book().write("pref_nav_order", listOf("settings", "pedometer", "meditation", "heartRate", "dashboard"))
        val controller = launch()
        val main = controller.get()
        assertEquals(
            listOf(R.id.settings, R.id.pedometerFragment, R.id.meditationFragment, R.id.heartRateFragment, R.id.mainFragment),
            main.tabIds()
        )
        // keys left out keep their current order after the saved ones
        Paper.book().write("pref_nav_order", listOf("heartRate", "dashboard"))
        // Pausing and resuming makes the activity read the order again without recreating it.
        controller.pause().resume()
        assertEquals(
            listOf(R.id.heartRateFragment, R.id.mainFragment, R.id.settings, R.id.pedometerFragment, R.id.meditationFragment),
            main.tabIds()
        )
        // unknown keys fall back to the dashboard once, however many there are
        Paper.book().write("pref_nav_order", listOf("steps", "pedometer", "dashboard", "old", "older", "oldest"))
        // Trace: "steps" becomes the dashboard, "pedometer" follows, the explicit "dashboard" and
        // the later unknown keys add nothing, and heart rate, settings and meditation keep their
        // previous relative order.
        controller.pause().resume()
        assertEquals(
            listOf(R.id.mainFragment, R.id.pedometerFragment, R.id.heartRateFragment, R.id.settings, R.id.meditationFragment),
            main.tabIds()
        )
    }

    @Test
    fun navigateToExtraSelectsTabOnCreateAndOnNewIntent() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("navigate_to", "heart_rate")
        val controller = launch(intent)
        assertEquals(R.id.heartRateFragment, controller.get().navView().selectedItemId)
        // newIntent delivers the extra to the running activity, which switches tab in place.
        controller.newIntent(Intent(intent).putExtra("navigate_to", "settings"))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.settings, controller.get().navView().selectedItemId)
        assertEquals("SettingsFragment", controller.get().shownFragment().javaClass.simpleName)
        controller.newIntent(Intent(intent).putExtra("navigate_to", "elsewhere"))
        // An unrecognised value falls back to the dashboard tab.
        assertEquals(R.id.mainFragment, controller.get().navView().selectedItemId)
    }

    @Test
    fun defaultScreenPrefPicksFirstTabWithoutExtra() {
        Paper.book().write("pref_default_screen", "pedometer")
        val main = launch().get()
        assertEquals(R.id.pedometerFragment, main.navView().selectedItemId)
        assertEquals("PedometerFragment", main.shownFragment().javaClass.simpleName)
    }
}
