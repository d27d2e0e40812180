package com.dalnero.saht.meditation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.binding.PedometerDetailBinding
import com.dalnero.saht.R
import meditation.ActionRunnable
import meditation.BreathingClickListener
import meditation.UiRunnable

/**
 * Guided breathing: start runs the phases in cycles, counting down each phase's seconds while
 * the circles grow or shrink; stop resets the screen to "Ready"; close leaves.
 */
class BreathingExerciseActivity : AppCompatActivity() {

    /** One step of a breath: its label, length and the circles' target scale. */
    data class Phase(val label: String, val seconds: Int, val scale: Float)

    lateinit var binding: PedometerDetailBinding

    lateinit var phases: List<Phase>

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmField
    var running = false

    @JvmField
    var phaseIndex = 0

    @JvmField
    var cycleIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PedometerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        phases = listOf(
            Phase("Breathe In", 4, 1.0f),
            Phase("Hold", 4, 1.0f),
            Phase("Breathe Out", 4, 0.3f)
        )
        binding.titleText.setText(R.string.breathing_title)
        binding.statusText.setText(R.string.breathing_ready)
        binding.countText.text = ""
        binding.cycleText.visibility = View.INVISIBLE
        binding.startButton.setOnClickListener(BreathingClickListener(this, 1))
        binding.closeButton.setOnClickListener(BreathingClickListener(this, 0))
    }

    /** Shows the current phase, counts its seconds down and queues the step to the next phase. */
    fun scheduleNextPhase() {
        val phase = phases[phaseIndex]
        binding.statusText.text = phase.label
        val millis = phase.seconds * 1000L
        binding.outerCircle.animate().scaleX(phase.scale).scaleY(phase.scale).setDuration(millis).start()
        binding.innerCircle.animate().scaleX(phase.scale).scaleY(phase.scale).setDuration(millis).start()
        for (second in 0 until phase.seconds) {
            handler.postDelayed(UiRunnable(this, phase.seconds - second, 0), second * 1000L)
        }
        handler.postDelayed(ActionRunnable(0, this), millis)
    }

    override fun onDestroy() {
        running = false
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object {
        const val STABILITY = 0
    }
}
