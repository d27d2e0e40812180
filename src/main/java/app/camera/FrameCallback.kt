package app.camera

import android.view.SurfaceHolder

/** Binds the camera preview to the surface once it exists and restarts it when it changes. */
class FrameCallback(private val controller: CameraController) : SurfaceHolder.Callback {
    override fun surfaceCreated(holder: SurfaceHolder) {
        controller.bindPreview()
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
        controller.startPreview()
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
    }
}
