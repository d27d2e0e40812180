/*
 * Drives MainActivity onto its heart-rate tab under Robolectric and checks measuring from camera
 * frames made by Frames, from the start button through the BPM display to the save dialog and the
 * records stored in Paper. setUp prepares the shadowed camera, the camera permission, the io
 * scheduler and an empty Paper book. open launches the activity and waits for the fragment's
 * settings. startMeasuring must run before the camera or frames are used, since both come from the
 * measurement it starts. Most tests then feed frames and end the measurement by an uncovered lens,
 * a countdown finish or an abort.
 */
package com.dalnero.saht.heartRate

import android.Manifest
import android.app.Application
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ApplicationProvider
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.model.HeartRateMonitorData
import com.dalnero.saht.common.model.HeartRateMonitorSensitivity
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.heartRate.view.HeartRateFragment
import com.google.android.material.textfield.TextInputEditText
import io.paperdb.Paper
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The heart-rate tab in MainActivity, measuring from frames that the shadowed camera delivers. */
@RunWith(RobolectricTestRunner::class)
class HeartRateFragmentTest {
    /**
     * Set by open, which every test calls before touching the fragment.
     */
    private lateinit var fragment: HeartRateFragment
    /**
     * Set by startMeasuring, sized from the preview of the camera that the measurement opened.
     */
    private lateinit var frames: Frames

    @Before
    fun setUp() {
        // Work scheduled on Schedulers.io() runs at once on the calling thread, so it completes
        // within the call that subscribes it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Registers camera 0 so the shadowed Camera has a camera to open.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        val app = ApplicationProvider.getApplicationContext<Application>()
        // With CAMERA granted up front, the permission is already held when measuring starts.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // Wipes Paper data left by earlier tests; the abort and save tests rely on there being no
        // stored heart-rate records.
        Paper.book().destroy()
        // Written before every launch, since the tests expect MainActivity to go straight to the
        // tab named by navigate_to.
        Paper.book().write("onboarding_complete", true)
    }

    /**
     * Restores RxJava's default schedulers so the trampoline set in setUp does not carry into
     * other tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    /**
     * With null, nothing is written and the fragment must end up with a default
     * HeartRateMonitorSettings(); otherwise the given settings are stored first and must be read
     * back equal.
     */
    private fun open(settings: HeartRateMonitorSettings? = null) {
        settings?.let { Paper.book().write("heart_rate_monitor_settings", it) }
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra("navigate_to", "heart_rate")
        val activity: FragmentActivity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        idle()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        // The cast fails if navigation ended on any fragment other than HeartRateFragment.
        fragment = host.childFragmentManager.primaryNavigationFragment as HeartRateFragment
        val expected = settings ?: HeartRateMonitorSettings()
        // The settings may not be in place right after setup, so this polls until they equal the
        // expected value.
        waitFor { fragment.settings == expected }
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls the condition, sleeping 10 ms of real time between checks so work on other threads can
     * progress, and idles the main looper each round; after 5 s of wall time, check throws
     * IllegalStateException with "timed out".
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    private val button get() = fragment.binding!!.b
    private val bpmText get() = fragment.binding!!.g.text.toString()
    /**
     * The !! chain throws if no camera is held, so this getter is only used after startMeasuring.
     */
    private val camera get() = fragment.controller!!.cameraHolder!!.value!!

    /**
     * Frames is built after the click because its NV21 buffer, width × height × 3 / 2 bytes, must
     * match the preview size of the camera just opened.
     */
    private fun startMeasuring() {
        button.performClick()
        idle()
        val size = camera.parameters.previewSize
        frames = Frames(size.width, size.height)
    }

    private fun saveDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun measureShowsTheBpmOfAFingerPulsingAtOneHertz() {
        open()
        startMeasuring()
        assertEquals("Abort", button.text.toString())
        assertEquals(View.VISIBLE, fragment.binding!!.e.visibility)
        // At 1 Hz and 30 fps there is one dip every 30 frames, which gives 60 BPM; the fragment
        // must still be measuring afterwards.
        frames.feed(camera, 21 + 90) { pulse(1.0) }
        assertEquals("60 BPM", bpmText)
        assertTrue(fragment.measuring)
        assertEquals(60, fragment.heartRateMonitorData.bpm)
    }

    @Test
    fun fiveSecondsWithoutAFingerEndTheMeasurement() {
        open()
        startMeasuring()
        frames.feed(camera, 21 + 90) { pulse(1.0) }
        // Keeps the camera in use so its release can be checked after measuring stops, without
        // going back through the controller.
        val usedCamera = camera
        frames.feed(usedCamera, 1) { noFinger() }
        // Advances the looper clock 5 s past the uncovered frame, which must end measuring,
        // release the camera and show the save dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertFalse(fragment.measuring)
        assertTrue(shadowOf(usedCamera).isReleased)
        assertEquals("Measure", button.text.toString())
        assertTrue(saveDialog().isShowing)
    }

    @Test
    fun countdownEndShowsTheResultAndAbortSavesNothing() {
        open()
        startMeasuring()
        frames.feed(camera, 21 + 90) { pulse(1.0) }
        assertEquals(29, fragment.binding!!.f.max)
        // Finishes the countdown through its shadow instead of waiting out the clock; the BPM
        // shown stays the last reading.
        shadowOf(fragment.u).invokeFinish()
        idle()
        assertEquals("60 BPM", bpmText)
        assertEquals("Measure", button.text.toString())
        assertTrue(saveDialog().isShowing)

        // Second run: a click mid-measurement aborts, which must leave u null and no heart-rate
        // records stored.
        saveDialog().dismiss()
        startMeasuring()
        frames.feed(camera, 21 + 90) { pulse(1.0) }
        button.performClick()
        idle()
        assertEquals("Measure", button.text.toString())
        assertNull(fragment.u)
        assertNull(Paper.book().read<List<HeartRateMonitorData>>("heart_rate_monitor_data"))
    }

    @Test
    fun saveNeedsATagAndAppendsTheRecord() {
        open()
        startMeasuring()
        frames.feed(camera, 21 + 90) { pulse(1.0) }
        shadowOf(fragment.u).invokeFinish()
        idle()
        val dialog = saveDialog()
        val input = dialog.findViewById<TextInputEditText>(R.id.heartRateActivityInput)!!
        // Saving with an empty activity field sets an error and keeps the dialog open.
        dialog.findViewById<View>(R.id.heartRateSaveButton)!!.performClick()
        assertEquals("Please provide valid activity", input.error.toString())
        assertTrue(dialog.isShowing)

        // The chip fills the field with its label, after which saving closes the dialog.
        dialog.findViewById<View>(R.id.heartRateChipRunning)!!.performClick()
        assertEquals("Running", input.text.toString())
        dialog.findViewById<View>(R.id.heartRateSaveButton)!!.performClick()
        assertFalse(dialog.isShowing)
        // The record may be written after the dialog closes, so this waits for it; single() also
        // checks that exactly one record was appended to the empty book.
        waitFor { Paper.book().read<List<HeartRateMonitorData>>("heart_rate_monitor_data") != null }
        val saved = Paper.book().read<List<HeartRateMonitorData>>("heart_rate_monitor_data")!!.single()
        assertEquals(60, saved.bpm)
        assertEquals("Running", saved.activityPerformed)
    }

    @Test
    fun measuringUsesTheSavedMonitorSettings() {
        open(HeartRateMonitorSettings(10, "seconds", HeartRateMonitorSensitivity.LOW))
        startMeasuring()
        // With 10 "seconds" at LOW, nothing shows after 21 + 59 frames, and the next frame gives
        // 90 BPM, 1.5 Hz × 60.
        frames.feed(camera, 21 + 59) { pulse(1.5) }
        assertEquals("-- BPM", bpmText)
        frames.feed(camera, 1) { pulse(1.5) }
        assertEquals("90 BPM", bpmText)
        // This max differs from the 29 seen with default settings, so it follows the stored
        // settings.
        assertEquals(9, fragment.binding!!.f.max)
    }

    @Test
    fun historyButtonOpensTheHistory() {
        open()
        // Only the class name of the started intent is checked.
        fragment.binding!!.c.performClick()
        val next = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals("com.dalnero.saht.heartRate.view.HeartRateHistoryActivity", next.component!!.className)
    }
}
