package app.camera

import kotlin.math.roundToInt

/**
 * Counts beats within a window of `controller.sensitivity` seconds: a beat is each time the red
 * level dips below its short rolling mean. When the window has passed, BPM = beats / elapsed
 * seconds × 60; values outside [MIN_BPM]..[MAX_BPM] are dropped, the rest are averaged over the
 * last [SMOOTHING] windows and emitted.
 */
class SensitivityFilter(controller: CameraController) : RedFrameFilter(controller) {
    private val recent = ArrayDeque<Double>()
    private var below: Boolean? = null
    private var beats = 0
    private var windowStart = 0L
    private val accepted = ArrayDeque<Int>()

    override fun onRed(red: Double, nowMs: Long) {
        if (recent.size < MEAN_FRAMES) {
            recent.addLast(red)
            return
        }
        val isBelow = red < recent.average()
        recent.removeFirst()
        recent.addLast(red)
        if (below == null) {
            // First frame after the rolling mean filled: the window starts here.
            below = isBelow
            windowStart = nowMs
            return
        }
        if (isBelow && below == false) beats++
        below = isBelow
        val elapsed = nowMs - windowStart
        if (elapsed >= controller.sensitivity * 1000L) {
            val bpm = (beats * 60000.0 / elapsed).roundToInt()
            beats = 0
            windowStart = nowMs
            if (bpm in MIN_BPM..MAX_BPM) {
                accepted.addLast(bpm)
                if (accepted.size > SMOOTHING) accepted.removeFirst()
                emit(accepted.average().roundToInt())
            }
        }
    }

    override fun reset() {
        recent.clear()
        below = null
        beats = 0
        accepted.clear()
    }

    companion object {
        /** Frames in the rolling mean that a dip is measured against. */
        const val MEAN_FRAMES = 20
        const val SMOOTHING = 3
    }
}
