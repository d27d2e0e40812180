/*
 * Robolectric tests that open each settings screen, work its views as a user would, and then check
 * what the screen wrote to the Paper book and the result code it set. For reminders they also
 * check the alarms and the notification produced. setUp wipes the book before every test, so
 * values read back come only from that test's actions, apart from the onboarding flag written by
 * freshPaper. Where a result lands later, the tests poll with waitFor. Elsewhere they check right
 * after a click or an idle.
 */
package com.dalnero.saht.setting

import android.app.Activity
import android.app.AlarmManager
import android.app.DatePickerDialog
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalnero.saht.R
import com.dalnero.saht.alarm.ui.AlarmActivity
import com.dalnero.saht.common.model.Gender
import com.dalnero.saht.common.model.HeartRateMonitorSensitivity
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.common.model.WeightEntry
import com.dalnero.saht.reminder.ReminderReceiver
import com.dalnero.saht.reminder.WaterReminderSettingsActivity
import com.dalnero.saht.setting.view.*
import com.google.android.material.switchmaterial.SwitchMaterial
import io.paperdb.Paper
import java.util.Calendar
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What each settings screen saves. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {

    @Before
    fun setUp() = freshPaper()

    /**
     * The non-null assertion fails the test at once if the layout has no settingsContainer;
     * several screens are reached through tagged children of this container.
     */
    private fun container(activity: Activity) = activity.findViewById<LinearLayout>(R.id.settingsContainer)!!

    @Test
    fun personalInformationSavesProfileAndOneWeightEntryPerNewWeight() {
        val activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        val b = activity.binding
        // The age text being filled marks the stored profile as loaded, and the test waits for it
        // before editing any field.
        waitFor("profile loaded") { b.ageText.text.startsWith("Your age is") }
        // On an empty book Save starts disabled.
        assertFalse(b.saveButton.isEnabled)
        b.nameInput.setText("Ada")
        b.heightInput.setText("170")
        b.weightInput.setText("60")
        b.femaleLayout.performClick()
        b.saveButton.performClick()
        // The weight history is written later, so the test polls until it holds exactly one entry
        // rather than reading right after the click.
        waitFor("weight entry") { Paper.book().read<List<WeightEntry>>("weight_history")?.size == 1 }
        // Waiting for the animation lets the save run to its end before the profile and the result
        // code are read.
        waitFor("saved animation") { b.animationView.visibility == View.VISIBLE }
        val saved = Paper.book().read<PersonalInformation>("personal_information")!!
        // Height and weight are stored as the typed strings, not as numbers.
        assertEquals(listOf("Ada", "170", "60", Gender.FEMALE), listOf(saved.name, saved.height, saved.weight, saved.gender))
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)

        // Saving again with the same weight adds no second entry to the weight chart.
        b.nameInput.setText("Ada L.")
        b.saveButton.performClick()
        // The test polls on the new name because the first save already left a non-null profile
        // behind.
        waitFor("second save") { Paper.book().read<PersonalInformation>("personal_information")!!.name == "Ada L." }
        // Nothing signals that no further entry will come, so the test idles 20 times with 10 ms
        // sleeps, about 200 ms, to let any stray write land before counting.
        repeat(20) { idle(); Thread.sleep(10) }
        assertEquals(1, Paper.book().read<List<WeightEntry>>("weight_history")!!.size)
    }

    @Test
    fun birthDateGivesAgeCountedByMonthAndDay() {
        val activity = Robolectric.buildActivity(PersonalInformationActivity::class.java).setup().get()
        waitFor("profile loaded") { activity.binding.ageText.text.startsWith("Your age is") }
        val today = Calendar.getInstance()
        // Opens the date dialog from the date field, sets the given date, confirms with the
        // positive button and idles so the age text updates.
        fun pick(cal: Calendar) {
            activity.binding.dateInput.performClick()
            val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
            dialog.updateDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))
            dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
            idle()
        }
        // A birth date exactly 30 years before today gives age 30.
        pick((today.clone() as Calendar).apply { add(Calendar.YEAR, -30) })
        assertEquals("Your age is 30", activity.binding.ageText.text.toString())
        assertEquals("30", activity.personalInformation.age)
        // One day later means the 30th birthday is tomorrow, so the age drops to 29. This shows
        // the age counts month and day, not only the difference in years.
        pick((today.clone() as Calendar).apply { add(Calendar.YEAR, -30); add(Calendar.DAY_OF_YEAR, 1) })
        assertEquals("Your age is 29", activity.binding.ageText.text.toString())
        // A date change alone is enough to enable Save.
        assertTrue(activity.binding.saveButton.isEnabled)
    }

    @Test
    fun pedometerSettingsSavesGoalAndSensitivity() {
        val activity = Robolectric.buildActivity(PedometerSettingsActivity::class.java).setup().get()
        val b = activity.binding
        // On an empty book the goal field shows 10000, and reaching that value means the settings
        // have loaded.
        waitFor("settings loaded") { b.stepGoalInput.text.toString() == "10000" }
        b.fourthButton.performClick()
        // Seek bar progress 2 is saved as HIGH, and after the fourth and fifth buttons the saved
        // goal is 15000.
        b.sensitivitySeekBar.progress = 2
        b.fifthButton.performClick()
        waitFor("settings saved") { Paper.book().read<PedometerSettings>("pedometer_settings") != null }
        val saved = Paper.book().read<PedometerSettings>("pedometer_settings")!!
        assertEquals(15000, saved.stepGoal)
        assertEquals(PedometerSensitivity.HIGH, saved.sensitivityLevel)
    }

    @Test
    fun heartRateMonitorSettingsSavesDurationAndSensitivity() {
        val activity = Robolectric.buildActivity(HeartRateMonitorSettingsActivity::class.java).setup().get()
        val b = activity.binding
        // On an empty book the duration shows 30 and the sensitivity progress is 1.
        waitFor("settings loaded") { b.etDuration.text.toString() == "30" }
        assertEquals(1, b.seekBarSensitivity.progress)
        // The third preset leads to a saved duration of 45, and progress 0 is saved as LOW.
        b.btnPresetThird.performClick()
        b.seekBarSensitivity.progress = 0
        b.btnSave.performClick()
        waitFor("settings saved") { Paper.book().read<HeartRateMonitorSettings>("heart_rate_monitor_settings") != null }
        val saved = Paper.book().read<HeartRateMonitorSettings>("heart_rate_monitor_settings")!!
        assertEquals(45, saved.duration)
        assertEquals(HeartRateMonitorSensitivity.LOW, saved.sensitivityLevel)
    }

    @Test
    fun customizationSavesThemeAndReturnsOk() {
        // The controller is kept so the activity can be fetched again after the click.
        val controller = Robolectric.buildActivity(CustomizationActivity::class.java).setup()
        container(controller.get()).findViewWithTag<View>("sunset").performClick()
        idle()
        assertEquals("sunset", Paper.book().read<String>("pref_theme"))
        // controller.get() is read again so the theme flag and RESULT_OK are checked on whatever
        // activity the controller holds after the theme change.
        val recreated = controller.get()
        assertTrue(recreated.themeChanged)
        assertEquals(Activity.RESULT_OK, shadowOf(recreated).resultCode)
    }

    @Test
    fun dashboardSettingsWritesTheCardSwitch() {
        val activity = Robolectric.buildActivity(DashboardSettingsActivity::class.java).setup().get()
        val bmi = container(activity).findViewWithTag<SwitchMaterial>("dashboard_show_bmi")
        // With no stored value the BMI card switch starts checked.
        assertTrue(bmi.isChecked)
        bmi.performClick()
        // The click writes to Paper at once, with no idle or wait needed.
        assertEquals(false, Paper.book().read<Boolean>("dashboard_show_bmi"))
    }

    @Test
    fun navOrderWritesTheDraggedOrder() {
        val activity = Robolectric.buildActivity(NavOrderActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.settingsRecycler)!!
        assertEquals(5, recycler.adapter!!.itemCount)
        // Moving item 0 to position 1 swaps the first two entries, so heartRate now leads
        // dashboard. saveOrder is called directly instead of through a drag.
        activity.moveItem(0, 1)
        activity.saveOrder()
        assertEquals(
            listOf("heartRate", "dashboard", "meditation", "pedometer", "settings"),
            Paper.book().read<List<String>>("pref_nav_order")
        )
    }

    @Test
    fun faqAnswerOpensAndCloses() {
        val activity = Robolectric.buildActivity(FaqActivity::class.java).setup().get()
        val recycler = activity.findViewById<RecyclerView>(R.id.settingsRecycler)!!
        // The recycler is measured and laid out by hand at 320 by 2000 px so that getChildAt(0)
        // returns a bound row.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 320, 2000)
        val row = recycler.getChildAt(0)
        val answer = row.findViewById<View>(R.id.itemSummary)!!
        // Each click toggles the answer: the first shows it and the second hides it with GONE.
        row.performClick()
        assertEquals(View.VISIBLE, answer.visibility)
        row.performClick()
        assertEquals(View.GONE, answer.visibility)
    }

    @Test
    fun unitsLanguageAndSyncIdAreSavedAndShownAgain() {
        val units = Robolectric.buildActivity(UnitsSettingsActivity::class.java).setup().get()
        // Clicking the radio button saves at once and sets RESULT_OK; a fresh instance must then
        // read the value back and check imperial.
        container(units).findViewWithTag<RadioButton>("imperial").performClick()
        assertEquals("imperial", Paper.book().read<String>("pref_units"))
        assertEquals(Activity.RESULT_OK, shadowOf(units).resultCode)
        val again = Robolectric.buildActivity(UnitsSettingsActivity::class.java).setup().get()
        assertTrue(container(again).findViewWithTag<RadioButton>("imperial").isChecked)

        // Choosing a language changes the JVM-wide default locale, so the old one is kept here and
        // restored after the check for the tests that follow.
        val locale = Locale.getDefault()
        val language = Robolectric.buildActivity(LanguageSettingsActivity::class.java).setup().get()
        container(language).findViewWithTag<RadioButton>("de").performClick()
        assertEquals("de", Paper.book().read<String>("pref_language"))
        assertEquals("de", Locale.getDefault().language)
        Locale.setDefault(locale)

        val wallet = Robolectric.buildActivity(WalletConnectActivity::class.java).setup().get()
        wallet.idInput.setText("sync-42")
        // The third child of the container saves the typed id. It is chosen by position, so
        // reordering the layout breaks this step.
        container(wallet).getChildAt(2).performClick()
        assertEquals("sync-42", Wallet.getId(wallet))
        assertEquals(Activity.RESULT_OK, shadowOf(wallet).resultCode)
    }

    @Test
    fun remindersAreSavedScheduledAndPosted() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The shadow records every alarm set, so intervals can be checked right after save with no
        // waiting.
        val alarms = shadowOf(context.getSystemService(Context.ALARM_SERVICE) as AlarmManager)
        val water = Robolectric.buildActivity(WaterReminderSettingsActivity::class.java).setup().get()
        // The views are set directly and save() is called instead of clicking. The third radio
        // button of the interval group stands for 3 hours.
        water.enabledSwitch.isChecked = true
        (water.intervalGroup.getChildAt(2) as RadioButton).isChecked = true
        water.save()
        assertEquals(true, Paper.book().read<Boolean>("water_reminder_enabled"))
        assertEquals(3, Paper.book().read<Int>("water_reminder_interval"))
        // 3 hours is 3 × INTERVAL_HOUR = 10,800,000 ms, the repeat interval of the next alarm.
        assertEquals(3 * AlarmManager.INTERVAL_HOUR, alarms.nextScheduledAlarm!!.interval)

        val alarm = Robolectric.buildActivity(AlarmActivity::class.java).setup().get()
        alarm.enabledSwitch.isChecked = true
        alarm.timePicker.hour = 7
        alarm.save()
        assertEquals(7, Paper.book().read<Int>("alarm_hour"))
        assertEquals(Activity.RESULT_OK, shadowOf(alarm).resultCode)
        // any() is used because the water reminder's alarm is in the same list as the daily one.
        assertTrue(alarms.scheduledAlarms.any { it.interval == AlarmManager.INTERVAL_DAY })

        // The receiver is called directly with only a title extra, as an alarm would deliver it.
        ReminderReceiver().onReceive(context, Intent().putExtra(ReminderReceiver.EXTRA_TITLE, "Time to drink water"))
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // single() fails on zero or on several notifications, so exactly one must have been
        // posted.
        assertNotNull(shadowOf(manager).allNotifications.single())
    }
}
