package com.dalnero.saht.heartRate

import android.hardware.Camera
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import kotlin.math.PI
import kotlin.math.roundToLong
import kotlin.math.sin

/**
 * NV21 frames as a camera would give them: a fingertip lit by the torch (red hue, brightness
 * pulsing sinusoidally at [hz]) or an uncovered lens (dark, no red), delivered at [fps] while the
 * main looper's clock advances by the frame interval.
 */
class Frames(private val width: Int, private val height: Int, private val fps: Int = 30) {
    private var index = 0L

    fun pulse(hz: Double): ByteArray {
        val y = (100 + 20 * sin(2 * PI * hz * index / fps)).toInt().toByte()
        return frame(y, 200.toByte())
    }

    fun noFinger(): ByteArray = frame(16, 128.toByte())

    private fun frame(y: Byte, v: Byte): ByteArray {
        val data = ByteArray(width * height * 3 / 2) { y }
        for (i in width * height until data.size step 2) {
            data[i] = v
            data[i + 1] = 128.toByte()
        }
        return data
    }

    /** Advances the clock to the next frame's time. */
    fun tick() {
        val now = (index * 1000.0 / fps).roundToLong()
        index++
        val next = (index * 1000.0 / fps).roundToLong()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(next - now))
    }

    /** Feeds [count] frames made by [make] to [camera]'s preview callback. */
    fun feed(camera: Camera, count: Int, make: Frames.() -> ByteArray) {
        repeat(count) {
            shadowOf(camera).invokePreviewCallback(make())
            tick()
        }
    }
}
