/*
 * Feeds pulsing frames and uncovered-lens frames straight to a shadowed camera's preview callback,
 * and checks the BPM values that SensitivityFilter and NoSensitivityFilter emit through a
 * CameraController's frameBuffer. Most tests go through run, which gives each call a fresh
 * controller with its own window but reuses the one camera and Frames. As a result, the frame
 * index of Frames and its looper clock keep advancing across calls within a test. The finger test
 * and the no-sensitivity test instead use the shared controller, whose observer and listener are
 * attached in setUp.
 */
package com.dalnero.saht.heartRate

import android.hardware.Camera
import app.camera.CameraController
import app.camera.NoSensitivityFilter
import app.camera.SensitivityFilter
import app.camera.SensorState
import io.reactivex.observers.TestObserver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowCamera

/** The rules that turn frames into BPM: beats' timing per window, implausible values, window length, finger. */
@RunWith(RobolectricTestRunner::class)
class SensitivityFilterTest {
    private lateinit var camera: Camera
    /**
     * The shared controller; setUp attaches its frameBuffer observer and a listener that records
     * each Boolean it receives into torch.
     */
    private val controller = CameraController()
    private val torch = ArrayList<Boolean>()
    private lateinit var observer: TestObserver<SensorState>
    /**
     * 16 × 12 matches the preview size set in setUp, so each frame is 16 × 12 × 3 / 2 = 288 bytes.
     */
    private val frames = Frames(16, 12)

    @Before
    fun setUp() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        camera = Camera.open(0)
        // The parameters are read, changed and set back as a whole so that the preview size takes
        // effect.
        camera.parameters = camera.parameters.apply { setPreviewSize(16, 12) }
        controller.listener = { torch.add(it) }
        observer = controller.frameBuffer.test()
    }

    @After
    fun tearDown() = camera.release()

    /** BPMs emitted by a fresh filter with this window for [frameCount] frames pulsing at [hz]. */
    private fun run(window: Int, hz: Double, frameCount: Int): List<Int> {
        // sensitivity is the window length in seconds; at the 30 fps of Frames, each window spans
        // window × 30 frames.
        val fresh = CameraController().apply { sensitivity = window }
        val emitted = fresh.frameBuffer.test()
        camera.setPreviewCallback(SensitivityFilter(fresh))
        frames.feed(camera, frameCount) { pulse(hz) }
        // values() holds every emission so far, so the list has one entry for each window that
        // produced a reading.
        return emitted.values().map { it.a }
    }

    // 20 frames fill the rolling mean, 1 starts the window, then window × 30 frames close it.

    @Test
    fun countsOneBeatPerDipWithinTheWindow() {
        // 3 s windows at 1 Hz: 180 frames close two 90-frame windows of three beats each, giving
        // 60 BPM both times.
        assertEquals(listOf(60, 60), run(3, 1.0, 21 + 180))
    }

    @Test
    fun bpmComesFromTheBeatsTimingForOtherRatesAndWindows() {
        // 2 s at 1.5 Hz is 3 beats, giving 90 BPM; 5 s at 1.2 Hz is 6 beats, giving 72 BPM.
        assertEquals(listOf(90), run(2, 1.5, 21 + 60))
        assertEquals(listOf(72), run(5, 1.2, 21 + 150))
        // Rates that fit no whole number of beats into the window
        assertEquals(84.0, run(2, 1.4, 21 + 5 * 60).last().toDouble(), 2.0)
        // 1.4 Hz is 84 BPM, but that is 2.8 or 4.2 beats per window, so five windows are run and
        // only the last reading is checked, within 2 BPM.
        assertEquals(84.0, run(3, 1.4, 21 + 5 * 90).last().toDouble(), 2.0)
    }

    @Test
    fun noReadingBeforeTheWindowHasPassed() {
        // 149 frames is one short of closing a 5 s window.
        assertEquals(emptyList<Int>(), run(5, 1.0, 21 + 149))
    }

    @Test
    fun implausibleBpmIsDropped() {
        // Readings like these produce no emission at all rather than a clamped value.
        assertEquals(emptyList<Int>(), run(2, 4.0, 21 + 60)) // 240 BPM
        assertEquals(emptyList<Int>(), run(2, 0.0, 21 + 60)) // no pulse: 0 BPM
    }

    @Test
    fun fingerLeavingTheLensResetsTheWindowAndTellsTheListener() {
        controller.sensitivity = 3
        camera.setPreviewCallback(SensitivityFilter(controller))
        // The uncovered frame discards the 60 frames already counted, so after the finger returns
        // the count restarts and the first reading comes only on frame 21 + 90.
        frames.feed(camera, 60) { pulse(1.0) }
        frames.feed(camera, 1) { noFinger() }
        frames.feed(camera, 21 + 89) { pulse(1.0) }
        assertEquals(emptyList<SensorState>(), observer.values())
        frames.feed(camera, 1) { pulse(1.0) }
        assertEquals(listOf(60), observer.values().map { it.a })
        // The listener must receive exactly true, false, true over the run.
        assertEquals(listOf(true, false, true), torch)
    }

    @Test
    fun withoutSensitivityTheDominantFrequencyGivesTheBpm() {
        camera.setPreviewCallback(NoSensitivityFilter(controller))
        // 151 frames at 1.2 Hz give a single emission of 72 BPM, which is 1.2 × 60, using the
        // controller's default sensitivity.
        frames.feed(camera, 151) { pulse(1.2) }
        assertEquals(listOf(72), observer.values().map { it.a })
    }
}
