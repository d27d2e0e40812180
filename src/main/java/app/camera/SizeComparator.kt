package app.camera

import android.hardware.Camera

/** Accepts preview sizes (landscape, width >= height) that fit the screen's long and short edges. */
class SizeComparator(private val maxEdge: Int, private val minEdge: Int) : (Camera.Size) -> Boolean {
    override fun invoke(size: Camera.Size): Boolean = size.width <= maxEdge && size.height <= minEdge
}
