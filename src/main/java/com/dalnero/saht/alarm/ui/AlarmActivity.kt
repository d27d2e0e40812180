/*
 * Builds its form in code inside the shared settings list layout: a switch and a 24-hour time
 * picker filled from Paper, then a Save button. Saving writes the three Paper keys and then either
 * schedules a daily reminder at the chosen hour and minute or cancels the one with ALARM_ID, and
 * finishes the activity.
 */
package com.dalnero.saht.alarm.ui

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import androidx.appcompat.app.AppCompatActivity
import com.dalnero.saht.R
import com.dalnero.saht.reminder.ReminderScheduler
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import io.paperdb.Paper

/** A daily reminder alarm: on/off and time; Save stores them, (re)schedules and returns RESULT_OK. */
class AlarmActivity : AppCompatActivity() {
    lateinit var enabledSwitch: SwitchMaterial
    lateinit var timePicker: TimePicker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_list)
        findViewById<TextView>(R.id.settingsTitle)!!.text = "Alarm"
        findViewById<View>(R.id.settingsBack)!!.setOnClickListener { finish() }
        val container = findViewById<LinearLayout>(R.id.settingsContainer)!!
        enabledSwitch = SwitchMaterial(this)
        enabledSwitch.text = "Daily reminder"
        // A missing key reads as false, and comparing with true also turns a null read into false.
        enabledSwitch.isChecked = Paper.book().read(KEY_ENABLED, false) == true
        container.addView(enabledSwitch)
        timePicker = TimePicker(this)
        timePicker.setIs24HourView(true)
        // The picker shows 08:00 when nothing is stored, and the elvis covers a null read.
        timePicker.hour = Paper.book().read(KEY_HOUR, 8) ?: 8
        timePicker.minute = Paper.book().read(KEY_MINUTE, 0) ?: 0
        container.addView(timePicker)
        val save = MaterialButton(this)
        save.text = "Save"
        save.setOnClickListener { save() }
        container.addView(save)
    }

    fun save() {
        val enabled = enabledSwitch.isChecked
        // These are the values that onCreate reads back the next time the screen opens.
        Paper.book().write(KEY_ENABLED, enabled)
        Paper.book().write(KEY_HOUR, timePicker.hour)
        Paper.book().write(KEY_MINUTE, timePicker.minute)
        if (enabled) {
            ReminderScheduler.scheduleDaily(this, timePicker.hour, timePicker.minute)
        } else {
            ReminderScheduler.cancel(this, ReminderScheduler.ALARM_ID)
        }
        // RESULT_OK is set whether the reminder was scheduled or cancelled; the back button
        // finishes without setting a result.
        setResult(Activity.RESULT_OK)
        finish()
    }

    companion object {
        const val KEY_ENABLED = "alarm_enabled"
        const val KEY_HOUR = "alarm_hour"
        const val KEY_MINUTE = "alarm_minute"
    }
}
