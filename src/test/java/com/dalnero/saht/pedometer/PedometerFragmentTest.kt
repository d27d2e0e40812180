/*
 * Robolectric tests of PedometerFragment inside MainActivity, opened on the pedometer tab through
 * the navigate_to extra. Before each test the Paper book is reset and the service's static
 * isRunning flag is cleared. Tests drive the screen by writing values into the app's shared
 * StepDataRepository with simulateSession, then wait for the bound views to update. Start, stop,
 * long press and reset are checked through the service intents the activity sends, the sessions
 * saved under pedometer_data_list and the repository's step count returning to zero.
 */
package com.dalnero.saht.pedometer

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.pedometer.service.PedometerForegroundService
import com.dalnero.saht.pedometer.view.PedometerFragment
import com.dalnero.saht.setting.view.FaqActivity
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PedometerFragmentTest {

    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        freshPaper()
        // isRunning is static on the service class, so a value left by another test would carry
        // over into this one.
        PedometerForegroundService.isRunning = false
    }

    /** MainActivity opened on the pedometer tab, as the service's notification opens it. */
    private fun launch(): PedometerFragment {
        val intent = Intent(context(), MainActivity::class.java).putExtra("navigate_to", "pedometer")
        activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The nav host's primary navigation fragment is the destination being shown, here the
        // pedometer tab.
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.primaryNavigationFragment as PedometerFragment
    }

    /**
     * One snapshot of a session: 12.345678 kcal, 91.44 m and 90 000 ms of exercise.
     */
    private fun simulateSession(steps: Int) = repository().apply {
        setSteps(steps); setCalories(12.345678); setDistance(91.44); setTotalExerciseDuration(90_000.0)
    }

    @Test
    fun showsLiveStatsAndSavedGoal() {
        Paper.book().write("pedometer_settings", PedometerSettings(8000, "steps", PedometerSensitivity.LOW))
        val b = launch().binding
        simulateSession(120)
        waitUntil("stats") { b.stepsText.text.toString() == "120" && b.timeText.text.isNotEmpty() }
        // The goal of 8000 is shown with a grouping separator.
        waitUntil("goal") { b.stepGoalText.text.toString() == "/ 8,000 steps" }
        assertEquals("120", b.stepCountText.text.toString())
        // 12.345678 kcal is rounded to two decimals, giving 12.35. The next lines show 91.44 m as
        // "91 m" and 90 000 ms as 00:01:30.
        assertEquals("Calories \ud83d\udd25: \n12.35 kcal", b.caloriesText.text.toString())
        assertEquals("91 m", b.distanceText.text.toString().substringAfter("\n"))
        assertEquals("Time \u23f3: \n00:01:30", b.timeText.text.toString())
    }

    @Test
    fun startThenStopRunsServiceAndSavesSession() {
        val b = launch().binding
        b.startButton.performClick()
        assertEquals("Stop", b.startButton.text.toString())
        // Start sends an intent for the foreground service and relabels the button Stop.
        assertEquals(PedometerForegroundService::class.java.name, shadowOf(activity).nextStartedService.component!!.className)

        simulateSession(300)
        b.startButton.performClick()
        assertEquals("Start", b.startButton.text.toString())
        assertEquals(PedometerForegroundService::class.java.name, shadowOf(activity).nextStoppedService.component!!.className)
        // Stopping saves one session holding the repository's 300 steps, then the repository
        // resets to 0.
        waitUntil("saved") { savedSessions().map { it.steps } == listOf(300) }
        waitUntil("reset") { repository().stepsFlow.value == 0 }
        // No settings were written, so the saved goal is 10000.
        assertEquals(10000, savedSessions()[0].goal)
    }

    @Test
    fun longPressStopsAndSavesSession() {
        val b = launch().binding
        simulateSession(75)
        b.stepsCircle.performLongClick()
        assertEquals(PedometerForegroundService::class.java.name, shadowOf(activity).nextStoppedService.component!!.className)
        waitUntil("saved") { savedSessions().map { it.steps } == listOf(75) }
        waitUntil("reset") { repository().stepsFlow.value == 0 }
    }

    @Test
    fun resetTodayBatteryBannerAndInfoLink() {
        val b = launch().binding
        // Reset today adds the current steps to the offset: 10 + 40 = 50.
        PedometerForegroundService.stepsComputation = 10
        PedometerForegroundService.steps = 40
        simulateSession(40)
        b.resetButton.performClick()
        assertEquals(50, PedometerForegroundService.stepsComputation)
        waitUntil("zero") { repository().stepsFlow.value == 0 }

        // The battery card shows on launch; dismissing it sets GONE.
        assertEquals(View.VISIBLE, b.batteryCard.visibility)
        b.dismissBatteryButton.performClick()
        assertEquals(View.GONE, b.batteryCard.visibility)

        b.infoText.performClick()
        assertEquals(FaqActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
