package com.dalnero.saht.setting.view

import android.app.Activity
import android.os.Bundle
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import io.paperdb.Paper

/** Metric or imperial units, saved to Paper "pref_units" as soon as one is picked. */
class UnitsSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = setUpSettingsScreen("Units")
        val current = Paper.book().read(KEY, "metric") ?: "metric"
        val group = RadioGroup(this)
        UNITS.forEach { (key, label) ->
            val button = RadioButton(this)
            button.id = android.view.View.generateViewId()
            button.text = label
            button.tag = key
            group.addView(button)
            if (key == current) button.isChecked = true
            button.setOnCheckedChangeListener { _, checked ->
                if (checked) {
                    Paper.book().write(KEY, key)
                    setResult(Activity.RESULT_OK)
                }
            }
        }
        container.addView(group)
    }

    companion object {
        const val KEY = "pref_units"
        val UNITS = listOf("metric" to "Metric (kg, cm, km)", "imperial" to "Imperial (lb, in, mi)")
    }
}
