package app.camera

import kotlin.math.roundToInt

/**
 * Times beats within a window of `controller.sensitivity` seconds: a beat is each time the red
 * level dips below its short rolling mean. When the window has passed and it holds at least two
 * beats, BPM = (beats − 1) × 60000 / (time of the last beat − time of the first); values outside
 * [MIN_BPM]..[MAX_BPM] are dropped, the rest are averaged over the last [SMOOTHING] windows and
 * emitted.
 */
class SensitivityFilter(controller: CameraController) : RedFrameFilter(controller) {
    private val recent = ArrayDeque<Double>()
    private var below: Boolean? = null
    private val beats = ArrayList<Long>()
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
        if (isBelow && below == false) beats.add(nowMs)
        below = isBelow
        val elapsed = nowMs - windowStart
        if (elapsed >= controller.sensitivity * 1000L) {
            val bpm = if (beats.size < 2) 0
                else ((beats.size - 1) * 60000.0 / (beats.last() - beats.first())).roundToInt()
            beats.clear()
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
        beats.clear()
        accepted.clear()
    }

    companion object {
        /** Frames in the rolling mean that a dip is measured against. */
        const val MEAN_FRAMES = 20
        const val SMOOTHING = 3
    }
}
