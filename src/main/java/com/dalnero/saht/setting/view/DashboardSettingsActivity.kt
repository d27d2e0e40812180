package com.dalnero.saht.setting.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.setting.data.BackupHelper
import com.google.android.material.switchmaterial.SwitchMaterial
import io.paperdb.Paper

/** One switch per dashboard card; each writes its "dashboard_show_*" key (default shown). */
class DashboardSettingsActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = setUpSettingsScreen("Dashboard settings")
        BackupHelper.DASHBOARD_KEYS.zip(LABELS).forEach { (key, label) ->
            val switch = SwitchMaterial(this)
            switch.text = label
            switch.tag = key
            switch.isChecked = Paper.book().read(key, true) != false
            switch.setOnCheckedChangeListener { _, checked -> Paper.book().write(key, checked) }
            container.addView(switch)
        }
    }

    companion object {
        /** In the order of BackupHelper.DASHBOARD_KEYS. */
        val LABELS = listOf(
            "Steps", "Heart rate", "BMI", "Weekly chart", "Heart-rate zones", "Distance", "Calories",
            "Active duration", "BPM by activity", "Peak BPM", "Recovery", "Correlation",
            "Weekly summary", "Records", "Insights"
        )
    }
}
