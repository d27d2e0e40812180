package com.dalnero.saht.setting.view

import android.app.Activity
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.common.AppDefaults
import dagger.hilt.android.AndroidEntryPoint
import meditation.DialogClickListener
import theme.ThemeManager

/**
 * Theme choice (DialogClickListener kind 2 writes "pref_theme" and recreates this screen); once the
 * theme changed, the screen returns RESULT_OK so the settings tab recreates its activity.
 */
@AndroidEntryPoint
class CustomizationActivity : AppDefaults(3) {
    @JvmField
    var themeChanged = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        themeChanged = savedInstanceState?.getBoolean("themeChanged") ?: false
        if (themeChanged) setResult(Activity.RESULT_OK)
        val container = setUpSettingsScreen("Customization")
        val current = ThemeManager.getTheme(this)
        val density = resources.displayMetrics.density
        for ((key, colors) in ThemeManager.THEMES) {
            val row = LinearLayout(this)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.minimumHeight = (56 * density).toInt()
            row.tag = key
            val swatch = TextView(this)
            swatch.background = GradientDrawable(
                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(colors.first, colors.second)
            )
            row.addView(swatch, LinearLayout.LayoutParams((40 * density).toInt(), (40 * density).toInt()))
            val label = TextView(this)
            label.text = key.replaceFirstChar { it.uppercase() } + if (key == current) "  ✓" else ""
            label.textSize = 16f
            label.setPadding((16 * density).toInt(), 0, 0, 0)
            row.addView(label)
            row.setOnClickListener(DialogClickListener(key, 2, this))
            container.addView(row)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("themeChanged", themeChanged)
    }
}
