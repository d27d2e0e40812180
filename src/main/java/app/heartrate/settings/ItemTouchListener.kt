/*
 * Reacts only to ACTION_DOWN and hands the bound holder to the adapter's listener, so the drag
 * begins at once; with no listener the touch does nothing.
 */
package app.heartrate.settings

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View

/** Touching a tab row's drag handle starts dragging that row. */
class ItemTouchListener(@JvmField val adapter: ItemAdapter, @JvmField val holder: ItemViewHolder) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            adapter.listener?.startDrag(holder)
        }
        // False leaves the event unconsumed for the view's own handling.
        return false
    }
}
