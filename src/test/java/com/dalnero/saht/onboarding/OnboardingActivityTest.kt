/*
 * Robolectric tests that take OnboardingActivity through a first-time user's path. They cover the
 * four-page pager with back and next buttons and dot indicators, the welcome page's animation and
 * both backup-restore paths, the permission request, the personal-info and step-goal saves, and
 * the hand-off to MainActivity. start pauses the Choreographer, wipes the Paper book and launches
 * the activity, so every test begins on page 0 with empty storage. Page changes are advanced with
 * settle, which feeds fake time 16 ms at a time, while saves and restores finish on IO threads and
 * are awaited with waitFor. The Paper keys onboarding_complete, personal_information and
 * pedometer_settings are the shared state the assertions read.
 */
package com.dalnero.saht.onboarding

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.setting.data.BackupHelper
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.model.Gender
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/** Onboarding as a first-time user goes through it. */
@RunWith(RobolectricTestRunner::class)
class OnboardingActivityTest {

    /**
     * Rebuilt in start before every test, so no test sees another's page position or dialogs.
     */
    private lateinit var activity: OnboardingActivity

    @Before
    fun start() {
        // The welcome image bounces forever: frames must wait for the clock, or idle() never ends.
        ShadowChoreographer.setPaused(true)
        // Destroying the book removes every key, including onboarding_complete and any saved
        // settings, before the activity reads them.
        Paper.book().destroy()
        activity = Robolectric.buildActivity(OnboardingActivity::class.java).setup().get()
        // The default 1500 ms runs 1500 / 16 = 93 steps of 16 ms, that is 1488 ms of frames,
        // enough for the first page to lay out.
        settle()
    }

    /** Runs the clock frame by frame: one idleFor runs just one frame of a paused Choreographer. */
    private fun settle(ms: Long = 1500) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** Idles the main looper until [done] holds (saves and restores run on IO threads). */
    private fun waitFor(what: String, done: () -> Boolean) {
        // At most 300 rounds with a 10 ms sleep, about 3 s of wall time plus idling. Idling comes
        // before the check, so results posted back from IO threads are delivered before done is
        // asked.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    /**
     * The pager's current position, 0 to 3.
     */
    private val page get() = activity.binding.viewPager.currentItem
    /**
     * Looks a page's fragment up by the tag "f" followed by its position; the caller picks the
     * fragment type.
     */
    private fun <T : Fragment> page(n: Int): T {
        @Suppress("UNCHECKED_CAST")
        return activity.supportFragmentManager.findFragmentByTag("f$n") as T
    }

    private fun next() {
        activity.binding.btnNext.performClick()
        settle()
    }

    /**
     * Collects the text of every TextView in a view tree, depth first, so a dialog's title or
     * message can be found without knowing its view ids.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /**
     * The three signs that onboarding ended: the Paper flag, MainActivity as the next started
     * activity, and this activity finishing.
     */
    private fun assertFinished() {
        // The default false makes a missing flag fail as false rather than null.
        assertEquals(true, Paper.book().read("onboarding_complete", false))
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun job1_backAndNextMoveThroughTheFourPagesWithIndicatorsAndButtons() {
        val dots = activity.binding.indicators
        assertEquals(4, activity.binding.viewPager.adapter!!.itemCount)
        // INVISIBLE rather than GONE keeps the back button's space on the first page.
        assertEquals(View.INVISIBLE, activity.binding.btnBack.visibility)
        // The current page's dot is fully opaque; the later check at index 3 shows the others are
        // dimmed.
        assertEquals(1f, dots.getChildAt(0).alpha)
        val shown = mutableListOf(page<Fragment>(0).javaClass.simpleName)
        // Three presses move from page 0 to 3 and record the fragment class shown at each step.
        repeat(3) {
            next()
            shown += page<Fragment>(page).javaClass.simpleName
        }
        assertEquals(listOf("WelcomeFragment", "PermissionFragment", "PersonalInfoFragment", "StepGoalFragment"), shown)
        // Only the shown page is resumed; its neighbour is held at STARTED.
        assertEquals(Lifecycle.State.RESUMED, page<Fragment>(3).lifecycle.currentState)
        // The page just left stays created but is only STARTED, while the shown page is RESUMED.
        assertEquals(Lifecycle.State.STARTED, page<Fragment>(2).lifecycle.currentState)
        assertEquals(View.VISIBLE, activity.binding.btnBack.visibility)
        // On the last page the next button reads Finish.
        assertEquals("Finish", activity.binding.btnNext.text.toString())
        assertEquals(1f, dots.getChildAt(3).alpha)
        assertTrue(dots.getChildAt(0).alpha < 1f)
        // Back from page 3 lands on page 2, and the button text returns to Next.
        activity.binding.btnBack.performClick()
        settle()
        assertEquals(2, page)
        assertEquals("Next", activity.binding.btnNext.text.toString())
    }

    @Test
    fun job2_welcomeAnimatesAndBothRestorePathsOpenTheJsonPicker() {
        val welcome = page<app.onboarding.WelcomeFragment>(0).requireView()
        val image = welcome.findViewById<View>(R.id.ivWelcomeImage)!!
        // After 700 ms of frames the image has moved upward, so translationY is negative.
        settle(700)
        assertTrue(image.translationY < 0f)

        // Get Started on the welcome page opens the JSON document picker directly.
        welcome.findViewById<View>(R.id.btnGetStarted)!!.performClick()
        assertPickerOpened()

        // The restore hint asks first through a "Restore from Backup" dialog; its positive button
        // opens the same picker.
        welcome.findViewById<View>(R.id.tvRestoreHint)!!.performClick()
        settle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertTrue(dialog.window!!.decorView.texts().contains("Restore from Backup"))
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertPickerOpened()
    }

    /**
     * Takes the next start-for-result and checks that it is OPEN_DOCUMENT limited to the single
     * JSON MIME type. It returns the intent so the caller can answer it.
     */
    private fun assertPickerOpened(): Intent {
        val intent = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, intent.action)
        assertEquals(listOf("application/json"), intent.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
        return intent
    }

    /**
     * Writes content to a temp file, starts a restore from the welcome button and answers the
     * picker with the file's URI and RESULT_OK. It returns the button because a failed restore
     * enables it again.
     */
    private fun restoreFrom(content: String): View {
        val file = File.createTempFile("backup", ".json").apply { writeText(content) }
        val button = page<Fragment>(0).requireView().findViewById<View>(R.id.btnGetStarted)!!
        button.performClick()
        val picker = assertPickerOpened()
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        return button
    }

    @Test
    fun job3_aGoodBackupIsRestoredAndFinishesOnboarding() {
        // A backup must carry the BackupHelper.MARKER key; the pedometer settings in it are
        // written to Paper, and onboarding finishes.
        restoreFrom("""{"${BackupHelper.MARKER}":1,"pedometer_settings":{"stepGoal":12345,"stepGoalUnit":"steps","sensitivityLevel":"HIGH"}}""")
        waitFor("restore") { activity.isFinishing }
        assertEquals(12345, Paper.book().read<PedometerSettings>("pedometer_settings")!!.stepGoal)
        assertFinished()
    }

    @Test
    fun job3_aFileThatIsNotABackupShowsRestoreFailedAndGivesTheButtonBack() {
        val button = restoreFrom("not a backup")
        // The button becoming enabled again is the signal that the failed restore has finished.
        waitFor("restore failure") { button.isEnabled }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.window!!.decorView.texts().contains("Restore Failed"))
        assertFalse(activity.isFinishing)
        // A failed restore writes no onboarding_complete flag, so reading it gives null.
        assertNull(Paper.book().read<Boolean>("onboarding_complete"))
    }

    @Test
    fun job4_grantButtonAsksForBothPermissionsAndHidesOnceGranted() {
        // One press moves from the welcome page to the permission page.
        next()
        val button = page<Fragment>(1).requireView().findViewById<View>(R.id.grantPermissionButton)!!
        assertEquals(View.VISIBLE, button.visibility)
        button.performClick()
        val request = shadowOf(activity).lastRequestedPermission
        // Both permissions are asked for in one request, in this order.
        val wanted = arrayOf(Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.POST_NOTIFICATIONS)
        assertEquals(wanted.toList(), request.requestedPermissions.toList())
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).grantPermissions(*wanted)
        // IntArray(2) is all zeros, which is PERMISSION_GRANTED for both entries. The application
        // was granted them first, so later permission checks also see them.
        activity.onRequestPermissionsResult(request.requestCode, wanted, IntArray(2))
        settle()
        assertEquals(View.GONE, button.visibility)
    }

    @Test
    fun job5_personalInfoIsSavedAndABlankNameSavesNothing() {
        // Passing the personal-info page with empty fields must leave personal_information
        // unsaved.
        next()
        next()
        next()
        assertEquals(3, page)
        assertNull(Paper.book().read<PersonalInformation>("personal_information"))

        activity.binding.btnBack.performClick()
        settle()
        val view = page<Fragment>(2).requireView()
        fun field(id: Int) = view.findViewById<TextView>(id)!!
        // The name has spaces around it and is expected to be saved trimmed as "Dana". Height and
        // weight are kept as the typed strings.
        field(R.id.etName).text = " Dana "
        field(R.id.etHeight).text = "170"
        field(R.id.etWeight).text = "64.5"
        view.findViewById<View>(R.id.cardGenderFemale)!!.performClick()
        // The save runs before the pager moves, so reaching page 3 marks its completion.
        activity.binding.btnNext.performClick()
        waitFor("personal info save") { page == 3 }
        val saved = Paper.book().read<PersonalInformation>("personal_information")!!
        assertEquals(listOf("Dana", "170", "64.5"), listOf(saved.name, saved.height, saved.weight))
        assertEquals(Gender.FEMALE, saved.gender)
    }

    @Test
    fun job6_chipsFillTheGoalAndTheLastNextSavesItThenFinishes() {
        next()
        next()
        next()
        val view = page<Fragment>(3).requireView()
        // Each chip replaces the goal field's text, so the last chip pressed (5000) is the one
        // saved.
        view.findViewById<View>(R.id.chip15000)!!.performClick()
        assertEquals("15000", view.findViewById<TextView>(R.id.etStepGoal)!!.text.toString())
        view.findViewById<View>(R.id.chip5000)!!.performClick()
        assertEquals("5000", view.findViewById<TextView>(R.id.etStepGoal)!!.text.toString())
        activity.binding.btnNext.performClick()
        waitFor("step goal save") { activity.isFinishing }
        assertEquals(5000, Paper.book().read<PedometerSettings>("pedometer_settings")!!.stepGoal)
    }

    @Test
    fun job7_finishingMarksOnboardingDoneSoMainActivityStays() {
        next()
        next()
        next()
        activity.binding.btnNext.performClick()
        waitFor("finish") { activity.isFinishing }
        assertFinished()
        // With onboarding_complete set, a newly launched MainActivity is expected not to finish.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
    }
}
