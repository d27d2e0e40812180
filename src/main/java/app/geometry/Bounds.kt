/*
 * Copies a Rect's four edges into read-only fields so the box can be compared, hashed and printed
 * by value, and turned back into a fresh Rect.
 */
package app.geometry

import android.graphics.Rect

/** A thin rectangular bounding-box wrapper with a height, width and equality check. */
class Bounds(bounds: Rect) {

    val left = bounds.left
    val top = bounds.top
    val right = bounds.right
    val bottom = bounds.bottom

    /**
     * Edges are not reordered, so an inverted rectangle gives a negative height, and the same
     * holds for width.
     */
    fun height(): Int = bottom - top

    fun width(): Int = right - left

    fun toRect() = Rect(left, top, right, bottom)

    override fun equals(other: Any?) = when {
        this === other -> true
        other?.javaClass != Bounds::class.java -> false
        else -> {
            val bounds = other as Bounds
            when {
                left != bounds.left -> false
                top != bounds.top -> false
                right != bounds.right -> false
                else -> bottom == bounds.bottom
            }
        }
    }

    /**
     * Mixes the edges in left, top, right, bottom order with factor 31, over the same fields that
     * equals compares; for (1,2,3,4) this gives 31810.
     */
    override fun hashCode(): Int {
        val leftI = left
        val rightI = leftI * 31 + top
        val leftI2 = rightI * 31 + right
        return leftI2 * 31 + bottom
    }

    override fun toString(): String {
        val sb = StringBuilder().append(Bounds::class.java.simpleName).append(" { [")
        sb.append(left).append(',').append(top).append(',').append(right).append(',')
        sb.append(bottom).append("] }")
        return sb.toString()
    }
}
