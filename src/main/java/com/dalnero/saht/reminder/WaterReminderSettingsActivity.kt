package com.dalnero.saht.reminder

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.dalnero.saht.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import io.paperdb.Paper

/** Water reminder on/off and its interval; Save stores them and (re)schedules the reminder. */
class WaterReminderSettingsActivity : AppCompatActivity() {
    lateinit var enabledSwitch: SwitchMaterial
    lateinit var intervalGroup: RadioGroup

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_list)
        findViewById<android.widget.TextView>(R.id.settingsTitle)!!.text = "Water reminder"
        findViewById<View>(R.id.settingsBack)!!.setOnClickListener { finish() }
        val container = findViewById<android.widget.LinearLayout>(R.id.settingsContainer)!!
        enabledSwitch = SwitchMaterial(this)
        enabledSwitch.text = "Remind me to drink water"
        enabledSwitch.isChecked = Paper.book().read(KEY_ENABLED, false) == true
        container.addView(enabledSwitch)
        val interval = Paper.book().read(KEY_INTERVAL, 2) ?: 2
        intervalGroup = RadioGroup(this)
        INTERVALS.forEach { hours ->
            val button = RadioButton(this)
            button.id = View.generateViewId()
            button.text = if (hours == 1) "Every hour" else "Every $hours hours"
            button.tag = hours
            intervalGroup.addView(button)
            if (hours == interval) button.isChecked = true
        }
        container.addView(intervalGroup)
        val save = MaterialButton(this)
        save.text = "Save"
        save.setOnClickListener { save() }
        container.addView(save)
    }

    fun save() {
        val checked = intervalGroup.findViewById<RadioButton>(intervalGroup.checkedRadioButtonId)
        val hours = checked?.tag as? Int ?: 2
        val enabled = enabledSwitch.isChecked
        Paper.book().write(KEY_ENABLED, enabled)
        Paper.book().write(KEY_INTERVAL, hours)
        if (enabled) ReminderScheduler.scheduleWater(this, hours) else ReminderScheduler.cancel(this, ReminderScheduler.WATER_ID)
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val KEY_ENABLED = "water_reminder_enabled"
        const val KEY_INTERVAL = "water_reminder_interval"
        val INTERVALS = listOf(1, 2, 3)
    }
}
