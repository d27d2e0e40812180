/*
 * Manages one camera preview session and its torch state. bindPreview attaches the surface and
 * previewCallback to the camera, and startPreview then picks a preview size from the screen size
 * and starts the preview with torch flash mode. setTorch only records the state and tells listener
 * when it changes. cleanUp releases the wake lock and the camera. contextRef, cameraHolder,
 * surfaceHolder and previewCallback must be set before the first two calls. frameBuffer
 * subscribers only get items emitted after they subscribe.
 */
package app.camera

import android.content.Context
import android.graphics.Point
import android.hardware.Camera
import android.os.PowerManager
import android.util.DisplayMetrics
import android.view.Display
import android.view.SurfaceHolder
import android.view.WindowManager
import io.reactivex.subjects.PublishSubject
import app.holder.ValueHolder
import java.lang.ref.WeakReference
import kotlin.math.max
import kotlin.math.min

class CameraController {
    @JvmField var surfaceHolder: SurfaceHolder? = null
    @JvmField var listener: ((Boolean) -> Unit)? = null
    @JvmField var contextRef: WeakReference<Context>? = null
    /**
     * setTorch compares against this, so listener fires only on a real change.
     */
    var torchOn: Boolean = false

    @JvmField val frameBuffer: PublishSubject<SensorState> = PublishSubject.create()

    @JvmField var cameraHolder: ValueHolder<Camera>? = null
    @JvmField var surfaceCallback: FrameCallback? = null

    /**
     * Must be assigned before bindPreview runs.
     */
    lateinit var previewCallback: Camera.PreviewCallback
    @JvmField var wakeLock: PowerManager.WakeLock? = null
    var cameraId: Int = -1
    /** Beat window in seconds (the monitor settings' sensitivity); -1 selects NoSensitivityFilter. */
    @JvmField var sensitivity: Int = -1

    val timestamps = LongArray(0)
    val doubles = DoubleArray(0)


    fun setTorch(onOff: Boolean) {
        if (torchOn != onOff) {
            // The listener runs before torchOn is updated. For example, with torchOn false,
            // setTorch(true) calls listener(true), and a second setTorch(true) calls nothing.
            listener?.invoke(onOff)
        }
        torchOn = onOff
    }

    fun bindPreview() {
        try {
            // A null surfaceHolder makes !! throw, and the catch then skips the callback step as
            // well.
            cameraHolder?.let { ch ->
                ch.value?.setPreviewDisplay(surfaceHolder!!)
            }
            cameraHolder?.let { ch ->
                ch.value?.setPreviewCallback(previewCallback)
            }
        } catch (e: Throwable) {
            // Preview setup failures are ignored.
        }
    }

    fun startPreview() {
        val dm = DisplayMetrics()
        // contextRef must hold a live Context here, otherwise the cast of null throws.
        val windowManager = contextRef?.get()
            ?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = windowManager.defaultDisplay
        display.getMetrics(dm)

        val screenWidth = dm.widthPixels
        val screenHeight = dm.heightPixels

        var screenWidthReal = screenWidth
        var screenHeightReal = screenHeight

        try {
            val realSize = Point()
            // getRealSize is looked up at runtime. It reports the full screen, which can be larger
            // than the metrics size because that size leaves out system bars.
            Display::class.java.getMethod("getRealSize", Point::class.java)
                .invoke(display, realSize)
            screenWidthReal = realSize.x
            screenHeightReal = realSize.y
        } catch (e: Exception) {
            // Without getRealSize the display metrics size is used.
        }


        // This makes the edges independent of orientation. For example, 1080x2340 gives 2340 and
        // 1080 in portrait and in landscape.
        val maxSizeEdge = max(screenWidthReal, screenHeightReal)
        val minSizeEdge = min(screenWidthReal, screenHeightReal)

        val parameters = cameraHolder?.value?.parameters
        parameters?.flashMode = Camera.Parameters.FLASH_MODE_TORCH

        parameters?.maxExposureCompensation == parameters?.minExposureCompensation

        parameters?.isAutoExposureLockSupported
        parameters?.isAutoWhiteBalanceLockSupported

        // Smallest supported preview size accepted by the size filter.
        val appropriatePreviewSize = parameters?.supportedPreviewSizes
            ?.asSequence()
            ?.filter(SizeComparator(maxSizeEdge, minSizeEdge))
            ?.fold(null as Camera.Size?) { best, size ->
                when {
                    best == null ->
                        size

                    // The smaller area wins and a tie keeps the earlier size. For example, 640x480
                    // (307200) loses to 320x240 (76800).
                    size.width * size.height < best.width * best.height ->
                        size

                    else ->
                        best
                }
            }

        // If no size passes the filter, the camera keeps its current preview size.
        if (appropriatePreviewSize != null) {
            parameters?.setPreviewSize(
                appropriatePreviewSize.width,
                appropriatePreviewSize.height,
            )
        }

        // getParameters returns a copy, so the torch mode and size only take effect once written
        // back before startPreview.
        cameraHolder?.value?.let { cam -> cam.parameters = parameters }

        cameraHolder?.value?.startPreview()

    }

    /** Ends a run: releases the wake lock and the camera (the torch goes off with it). */
    fun cleanUp() {
        // Releasing a wake lock that is not held throws, hence the isHeld check.
        wakeLock?.let { if (it.isHeld) it.release() }
        wakeLock = null
        cameraHolder?.value?.let { cam ->
            cam.setPreviewCallback(null)
            cam.stopPreview()
            cam.release()
        }
        cameraHolder = null
    }

}
