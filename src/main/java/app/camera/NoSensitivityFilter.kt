package app.camera

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * Without a sensitivity (-1): collects [SAMPLE_WINDOW_MS] of red samples, then emits the BPM of
 * the signal's dominant frequency, scanned 1 BPM apart over [MIN_BPM]..[MAX_BPM] with a DFT at the
 * frames' own times.
 */
class NoSensitivityFilter(controller: CameraController) : RedFrameFilter(controller) {
    private val times = ArrayList<Long>()
    private val reds = ArrayList<Double>()

    override fun onRed(red: Double, nowMs: Long) {
        times.add(nowMs)
        reds.add(red)
        if (nowMs - times[0] < SAMPLE_WINDOW_MS) return
        val mean = reds.average()
        var bestBpm = 0
        var bestPower = -1.0
        for (bpm in MIN_BPM..MAX_BPM) {
            val omega = 2 * PI * bpm / 60000.0
            var re = 0.0
            var im = 0.0
            for (k in reds.indices) {
                val phase = omega * (times[k] - times[0])
                re += (reds[k] - mean) * cos(phase)
                im -= (reds[k] - mean) * sin(phase)
            }
            val power = re * re + im * im
            if (power > bestPower) {
                bestPower = power
                bestBpm = bpm
            }
        }
        reset()
        emit(bestBpm)
    }

    override fun reset() {
        times.clear()
        reds.clear()
    }

    companion object {
        const val SAMPLE_WINDOW_MS = 5000L
    }
}
