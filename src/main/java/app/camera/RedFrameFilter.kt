package app.camera

import android.hardware.Camera
import android.os.SystemClock

/**
 * Turns each NV21 preview frame into its mean red level. A lens covered by a torch-lit finger
 * reads strongly red; anything else counts as "no finger" and resets the filter. Time comes from
 * SystemClock.elapsedRealtime(), the clock that the main looper (and CountDownTimer) runs on.
 */
abstract class RedFrameFilter(@JvmField val controller: CameraController) : Camera.PreviewCallback {
    private var width = 0
    private var height = 0

    override fun onPreviewFrame(data: ByteArray?, camera: Camera?) {
        if (data == null || camera == null) return
        if (width == 0) {
            val size = camera.parameters.previewSize
            width = size.width
            height = size.height
        }
        val (red, green) = meanRedGreen(data, width, height)
        if (red < MIN_FINGER_RED || red < FINGER_RED_OVER_GREEN * green) {
            controller.setTorch(false)
            reset()
            return
        }
        controller.setTorch(true)
        onRed(red, SystemClock.elapsedRealtime())
    }

    /** One red sample of a frame with a finger on the lens, taken at [nowMs]. */
    protected abstract fun onRed(red: Double, nowMs: Long)

    /** Forgets the samples collected so far (the finger left the lens). */
    protected abstract fun reset()

    protected fun emit(bpm: Int) {
        controller.frameBuffer.onNext(SensorState(bpm, SensorMode.ON))
    }

    companion object {
        const val MIN_FINGER_RED = 100.0
        const val FINGER_RED_OVER_GREEN = 2.0
        const val MIN_BPM = 30
        const val MAX_BPM = 220

        /** Mean red and green (0..255) of an NV21 frame (BT.601 YUV to RGB, per pixel). */
        @JvmStatic
        fun meanRedGreen(data: ByteArray, width: Int, height: Int): Pair<Double, Double> {
            val frameSize = width * height
            var redSum = 0L
            var greenSum = 0L
            for (j in 0 until height) {
                val uvRow = frameSize + (j shr 1) * width
                for (i in 0 until width) {
                    val y = ((data[j * width + i].toInt() and 0xff) - 16).coerceAtLeast(0) * 1192
                    val uv = uvRow + (i and 1.inv())
                    val v = (data[uv].toInt() and 0xff) - 128
                    val u = (data[uv + 1].toInt() and 0xff) - 128
                    redSum += (y + 1634 * v).coerceIn(0, 262143) shr 10
                    greenSum += (y - 833 * v - 400 * u).coerceIn(0, 262143) shr 10
                }
            }
            return Pair(redSum.toDouble() / frameSize, greenSum.toDouble() / frameSize)
        }
    }
}
