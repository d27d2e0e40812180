package com.dalnero.saht.setting.view

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalnero.saht.R
import com.google.android.material.button.MaterialButton

/**
 * Shows activity_settings_list (a back button, a title and a list area) and returns its container;
 * with [recycler] the RecyclerView is shown instead of the scrolling container.
 */
internal fun Activity.setUpSettingsScreen(
    title: String,
    back: View.OnClickListener? = null,
    recycler: Boolean = false
): LinearLayout {
    setContentView(R.layout.activity_settings_list)
    findViewById<TextView>(R.id.settingsTitle)!!.text = title
    findViewById<MaterialButton>(R.id.settingsBack)!!.setOnClickListener(back ?: View.OnClickListener { finish() })
    if (recycler) {
        findViewById<View>(R.id.settingsScroll)!!.visibility = View.GONE
        findViewById<RecyclerView>(R.id.settingsRecycler)!!.visibility = View.VISIBLE
    }
    return findViewById<LinearLayout>(R.id.settingsContainer)!!
}

/** A plain text line added to a settings screen. */
internal fun LinearLayout.addText(text: CharSequence, sizeSp: Float = 15f): TextView =
    TextView(context).also {
        it.text = text
        it.textSize = sizeSp
        it.setPadding(0, 8, 0, 8)
        addView(it)
    }
