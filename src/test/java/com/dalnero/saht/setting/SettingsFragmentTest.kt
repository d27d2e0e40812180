/*
 * Robolectric tests of SettingsFragment inside MainActivity, reached through openSettings, with
 * Paper reset by freshPaper before each test. They check the header built from saved data, the
 * screen each row starts, the sync-id dialog, that a customization result recreates the activity,
 * and the discreet-mode toggle. Export and import go through runDataAction: the data row's list
 * dialog, a confirm dialog, then the document picker's result with a temp file's URI. Results that
 * finish off the main thread are awaited with waitFor on the latest dialog's title, and the Paper
 * keys written before and after are compared.
 */
package com.dalnero.saht.setting

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.dalnero.saht.R
import com.dalnero.saht.alarm.ui.AlarmActivity
import com.dalnero.saht.common.model.Gender
import com.dalnero.saht.common.model.HeartRateMonitorData
import com.dalnero.saht.common.model.PersonalInformation
import com.dalnero.saht.common.model.WeightEntry
import com.dalnero.saht.reminder.WaterReminderSettingsActivity
import com.dalnero.saht.setting.view.*
import io.paperdb.Paper
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import theme.ThemeManager

/** The settings tab inside MainActivity: header, the screen each row opens, backup export and import. */
@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {

    @Before
    fun setUp() = freshPaper()

    @Test
    fun headerShowsSavedNameGenderAndThemeColour() {
        Paper.book().write("personal_information", PersonalInformation(name = "Ada", gender = Gender.FEMALE))
        Paper.book().write("pref_theme", "forest")
        val (activity, fragment) = openSettings()
        val binding = fragment.binding!!
        // The header fills asynchronously, so the test waits for the name before checking the
        // other fields.
        waitFor("name in header") { binding.nameText.text.toString() == "Ada" }
        assertEquals("Ada", binding.nameLabel.text.toString())
        assertEquals("Ada", binding.tvValue1.text.toString())
        // Gender FEMALE picks the female drawable.
        assertEquals(R.drawable.female, shadowOf(binding.genderImage.drawable).createdFromResId)
        // The status bar takes the primary colour of the saved theme, here forest.
        assertEquals(ThemeManager.getPrimaryColor(activity), activity.window.statusBarColor)
    }

    @Test
    fun eachRowOpensItsScreen() {
        val (activity, fragment) = openSettings()
        val b = fragment.binding!!
        // Pairs each row with the screen it should start; pedometer settings and personal
        // information can each be reached from two rows.
        val expected = listOf(
            b.faqRow to FaqActivity::class, b.privacyRow to PrivacyPolicyActivity::class,
            b.dashboardRow to DashboardSettingsActivity::class, b.customizationRow to CustomizationActivity::class,
            b.personalInfoRow to PersonalInformationActivity::class, b.pedometerRow to PedometerSettingsActivity::class,
            b.heartRateRow to HeartRateMonitorSettingsActivity::class, b.navOrderRow to NavOrderActivity::class,
            b.llRow2 to PedometerSettingsActivity::class, b.llRow3 to PersonalInformationActivity::class,
            b.llRow4 to WaterReminderSettingsActivity::class, b.llRow5 to UnitsSettingsActivity::class,
            b.llRow6 to AlarmActivity::class, b.llRow7 to WalletConnectActivity::class,
            b.llRow10 to LanguageSettingsActivity::class
        )
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        for ((row, screen) in expected) {
            row.performClick()
            // Some rows start their screen from the activity and others from the application
            // context, so both are checked, the activity first.
            val started = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
            assertEquals(screen.java.name, started.component!!.className)
        }
        // This row starts PersonalInformationActivity and also finishes the activity.
        b.llRow9.performClick()
        assertEquals(PersonalInformationActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun syncIdRowShowsSavedIdInDialog() {
        Paper.book().write("sync_id", "abc-123")
        val (activity, fragment) = openSettings()
        // With a saved sync_id, the row that otherwise starts WalletConnectActivity shows a dialog
        // with the id and starts nothing.
        fragment.binding!!.llRow7.performClick()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        val message = latestDialog().findViewById<android.widget.TextView>(android.R.id.message)!!.text
        assertTrue(message.contains("abc-123"))
    }

    @Test
    fun customizationResultOkRecreatesTheActivity() {
        val (activity, fragment) = openSettings()
        fragment.binding!!.customizationRow.performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        // A RESULT_OK from customization recreates the activity, so the old instance ends up
        // destroyed.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null)
        idle()
        assertTrue(activity.isDestroyed)
    }

    /** Data row → export or import item → the backup dialog's button → the document picker's result. */
    private fun runDataAction(activity: Activity, fragment: SettingsFragment, item: Int, uri: Uri) {
        // Item 0 is export, which must start CREATE_DOCUMENT; item 1 is import, which must start
        // OPEN_DOCUMENT.
        fragment.binding!!.dataRow.performClick()
        val list = latestDialog()
        assertEquals("Data", list.titleText())
        list.listView.performItemClick(null, item, item.toLong())
        idle()
        // The export or import item first shows a confirm dialog; only its positive button opens
        // the picker.
        latestDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(if (item == 0) Intent.ACTION_CREATE_DOCUMENT else Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    @Test
    fun exportThenImportBringsTheDataBack() {
        // Seeds one value of each kind: personal information, heart-rate list, weight history,
        // theme, a dashboard flag and the nav order.
        Paper.book().write("personal_information", PersonalInformation(name = "Ada", weight = "60"))
        Paper.book().write("heart_rate_monitor_data", arrayListOf(HeartRateMonitorData(bpm = 72, timeStamp = 1000L)))
        Paper.book().write("weight_history", arrayListOf(WeightEntry(60.0, 5L)))
        Paper.book().write("pref_theme", "sunset")
        Paper.book().write("dashboard_show_bmi", false)
        Paper.book().write("pref_nav_order", arrayListOf("settings", "dashboard"))
        val (activity, fragment) = openSettings()
        val file = File.createTempFile("backup", ".json")
        runDataAction(activity, fragment, 0, Uri.fromFile(file))
        waitFor("backup saved") { latestDialog().titleText() == "Backup Saved" }
        // The exported file must contain the saht_backup_version key.
        assertTrue(file.readText().contains("saht_backup_version"))

        // Changes state before importing: one key deleted, one list emptied, the theme changed and
        // a flag removed. Weight history and nav order stay as they were.
        Paper.book().delete("personal_information")
        Paper.book().write("heart_rate_monitor_data", arrayListOf<HeartRateMonitorData>())
        Paper.book().write("pref_theme", "ocean")
        Paper.book().delete("dashboard_show_bmi")
        runDataAction(activity, fragment, 1, Uri.fromFile(file))
        waitFor("restore complete") { latestDialog().titleText() == "Restore Complete" }
        // Every seeded value is back after import, including the ones removed or changed in
        // between.
        assertEquals("Ada", Paper.book().read<PersonalInformation>("personal_information")!!.name)
        assertEquals(72, Paper.book().read<List<HeartRateMonitorData>>("heart_rate_monitor_data")!!.single().bpm)
        assertEquals(60.0, Paper.book().read<List<WeightEntry>>("weight_history")!!.single().weightKg, 0.0)
        assertEquals("sunset", Paper.book().read<String>("pref_theme"))
        assertEquals(false, Paper.book().read<Boolean>("dashboard_show_bmi"))
        assertEquals(listOf("settings", "dashboard"), Paper.book().read<List<String>>("pref_nav_order"))
    }

    @Test
    fun importOfAFileThatIsNoBackupFailsAndChangesNothing() {
        Paper.book().write("pref_theme", "forest")
        Paper.book().write("personal_information", PersonalInformation(name = "Ada"))
        val (activity, fragment) = openSettings()
        // Two bad inputs: JSON without the backup key, and text that is not JSON.
        for (content in listOf("{\"name\": \"not a backup\"}", "plain text, not JSON")) {
            val file = File.createTempFile("other", ".json").apply { writeText(content) }
            runDataAction(activity, fragment, 1, Uri.fromFile(file))
            waitFor("restore failed") { latestDialog().titleText() == "Restore Failed" }
            // Closes the failure dialog before the next round.
            latestDialog().dismiss()
        }
        // Neither failed import changed the saved theme or personal information.
        assertEquals("forest", Paper.book().read<String>("pref_theme"))
        assertEquals("Ada", Paper.book().read<PersonalInformation>("personal_information")!!.name)
    }

    @Test
    fun discreetModeRowTogglesTheSetting() {
        val (_, fragment) = openSettings()
        // The first press stores true and the second stores false, so each press flips the saved
        // value.
        fragment.binding!!.llRow8.performClick()
        assertEquals(true, Paper.book().read<Boolean>("pref_discreet_mode"))
        fragment.binding!!.llRow8.performClick()
        assertEquals(false, Paper.book().read<Boolean>("pref_discreet_mode"))
    }

}
