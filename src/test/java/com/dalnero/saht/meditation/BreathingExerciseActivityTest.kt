/*
 * Launches BreathingExerciseActivity under Robolectric with the paused main looper, and walks one
 * session by advancing the looper clock in whole seconds. Animator durations are scaled to zero
 * before each test, so after each advance the status, count and cycle labels show the state
 * reached at that second. The same start button stops the session, after which further time
 * changes nothing. The close button finishes the activity.
 */
package com.dalnero.saht.meditation

import android.animation.ValueAnimator
import android.os.Looper
import android.view.View
import app.binding.PedometerDetailBinding
import com.dalnero.saht.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The breathing exercise's phases, counts, cycles, stop and close. */
@RunWith(RobolectricTestRunner::class)
class BreathingExerciseActivityTest {

    /** The circles' animations end at once: a running animation keeps the paused looper busy forever. */
    @Before
    fun noAnimations() = ValueAnimator.setDurationScale(0f)

    /**
     * Status, count and cycle labels, compared as one list at each step.
     */
    private fun PedometerDetailBinding.labels() =
        listOf(statusText.text.toString(), countText.text.toString(), cycleText.text.toString())

    /**
     * Moves the paused main looper's clock forward, running every task that falls due within that
     * time.
     */
    private fun advance(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    @Test
    fun startRunsPhasesAndCyclesStopResetsCloseFinishes() {
        assertEquals(2131820784, R.string.breathing_title)
        assertEquals(2131820792, R.string.breathing_title_running)
        val activity = Robolectric.buildActivity(BreathingExerciseActivity::class.java).setup().get()
        val b = activity.binding
        assertEquals("Ready", b.statusText.text.toString())

        b.startButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(activity.getString(R.string.breathing_title_running), b.titleText.text.toString())
        // Each phase counts down from 4 once per second: Hold comes at 4 s, Breathe Out at 8 s,
        // and at 12 s cycle 2 starts with Breathe In.
        assertEquals(listOf("Breathe In", "4", "Cycle 1"), b.labels())
        advance(1)
        assertEquals(listOf("Breathe In", "3", "Cycle 1"), b.labels())
        advance(3)
        assertEquals(listOf("Hold", "4", "Cycle 1"), b.labels())
        advance(4)
        assertEquals(listOf("Breathe Out", "4", "Cycle 1"), b.labels())
        advance(4)
        assertEquals(listOf("Breathe In", "4", "Cycle 2"), b.labels())

        // A second click on the start button stops the session and restores the idle title and
        // labels.
        b.startButton.performClick()
        assertEquals(activity.getString(R.string.breathing_title), b.titleText.text.toString())
        assertEquals(listOf("Ready", ""), b.labels().take(2))
        assertEquals(View.INVISIBLE, b.cycleText.visibility)
        // Ten more seconds leave the labels unchanged, and the outer circle is back at scale 0.3.
        advance(10)
        assertEquals("Ready", b.statusText.text.toString())
        assertEquals(0.3f, b.outerCircle.scaleX, 0.01f)

        b.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
