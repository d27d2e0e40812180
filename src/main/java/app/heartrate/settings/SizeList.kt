package app.heartrate.settings

import android.app.Activity
import android.view.View
import android.widget.ImageView

/**
 * Posted 2.4 s after a save (mode 1 pedometer settings, mode 2 personal information): hides the
 * "saved" animation again.
 */
class SizeList(@JvmField val activity: Activity, @JvmField val mode: Int, @JvmField val imageView: ImageView) : Runnable {
    override fun run() {
        imageView.visibility = View.GONE
    }
}
