/*
 * Launches MainActivity on its meditation tab under Robolectric and checks the sound list,
 * playback through MeditationService, the session timer, and adding or removing a user's own
 * sound. launch idles the main looper after setup. The row helpers measure and lay out the
 * RecyclerView before every lookup so that view holders exist for the positions asked for. Paper
 * is wiped and onboarding marked done before each test; within a test the stored sounds persist,
 * so a later launch reads what an earlier one saved.
 */
package com.dalnero.saht.meditation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dalnero.saht.databinding.ItemSoundMeditationBinding
import com.dalnero.saht.R
import com.dalnero.saht.common.activity.MainActivity
import com.dalnero.saht.common.model.Sound
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The meditation tab as MainActivity shows it. */
@RunWith(RobolectricTestRunner::class)
class MeditationFragmentTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun onboarded() {
        Paper.book().destroy()
        Paper.book().write("onboarding_complete", true)
    }

    private fun launch(): ActivityController<MainActivity> {
        val intent = Intent(app, MainActivity::class.java).putExtra("navigate_to", "meditation")
        val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return controller
    }

    /**
     * The cast fails if the last fragment in the nav host is anything other than
     * MeditationFragment.
     */
    private fun MainActivity.meditation(): MeditationFragment {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return host.childFragmentManager.fragments.last() as MeditationFragment
    }

    private fun MeditationFragment.list(): RecyclerView = binding!!.soundList

    /**
     * Exact 480 × 2000 measure specs give the list room for every row used here;
     * findViewHolderForAdapterPosition returns null for a position that was not laid out, and the
     * !! then throws.
     */
    private fun MeditationFragment.row(position: Int): View {
        val list = list()
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 2000)
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Each call lays out the list again and binds the row's view afresh, so the text and the
     * marker reflect the current adapter state.
     */
    private fun MeditationFragment.rowText(position: Int) = ItemSoundMeditationBinding.bind(row(position)).soundName.text.toString()
    private fun MeditationFragment.marked(position: Int) = ItemSoundMeditationBinding.bind(row(position)).playingText.visibility == View.VISIBLE

    @Test
    fun listShowsBundledSoundsAndAddRow() {
        val fragment = launch().get().meditation()
        // Three bundled tones plus the add row, and no row is marked as playing before any tap.
        assertEquals(4, fragment.list().adapter!!.itemCount)
        assertEquals(listOf("Low Tone", "Mid Tone", "High Tone", "Add your own sound"), (0..3).map { fragment.rowText(it) })
        assertEquals("10:00", fragment.binding!!.timerText.text.toString())
        assertFalse((0..3).any { fragment.marked(it) })
    }

    @Test
    fun tapPlaysThroughServiceAndTapAgainStops() {
        val fragment = launch().get().meditation()
        // Tapping a tone must start MeditationService with that tone's raw resource in
        // EXTRA_RES_ID, mark the row and start the fragment's timer.
        fragment.row(1).performClick()
        val started = shadowOf(app).nextStartedService
        assertEquals(MeditationService::class.java.name, started.component!!.className)
        assertEquals(R.raw.meditation_tone_mid, started.getIntExtra(MeditationService.EXTRA_RES_ID, 0))
        assertTrue(fragment.marked(1))
        assertTrue(shadowOf(fragment.timer!!).hasStarted())

        // Tapping the same row again stops the service and clears both the playing sound and the
        // timer.
        fragment.row(1).performClick()
        assertEquals(MeditationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(fragment.marked(1))
        assertNull(fragment.playingSound)
        assertNull(fragment.timer)
    }

    @Test
    fun timerShowsMinutesAndSecondsAndEndsSession() {
        val fragment = launch().get().meditation()
        fragment.row(0).performClick()
        val timer = fragment.timer!!
        // 599,000 ms left is shown as 09:59; 65,400 ms, which is 65.4 s, is shown as 01:05.
        shadowOf(timer).invokeTick(599_000)
        assertEquals("09:59", fragment.binding!!.timerText.text.toString())
        shadowOf(timer).invokeTick(65_400)
        assertEquals("01:05", fragment.binding!!.timerText.text.toString())
        // Finishing resets the display to the full 10:00, stops the service and unmarks the row.
        shadowOf(timer).invokeFinish()
        assertEquals("10:00", fragment.binding!!.timerText.text.toString())
        assertEquals(MeditationService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        assertFalse(fragment.marked(0))
    }

    @Test
    fun stopBroadcastFromServiceClearsSession() {
        val fragment = launch().get().meditation()
        fragment.row(2).performClick()
        // setPackage limits the broadcast to this app; idling delivers it on the main looper,
        // after which the session must be cleared just as a second tap clears it.
        app.sendBroadcast(Intent(MeditationService.ACTION_PLAYBACK_STOPPED).setPackage(app.packageName))
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(fragment.playingSound)
        assertNull(fragment.timer)
        assertFalse(fragment.marked(2))
    }

    @Test
    fun ownSoundIsAddedKeptAndRemovedByLongPress() {
        val activity = launch().get()
        val fragment = activity.meditation()
        // The add row asks for any audio through ACTION_OPEN_DOCUMENT, and the result is fed back
        // with a content URI.
        fragment.row(3).performClick()
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.action)
        assertEquals("audio/*", request.intent.type)
        val uri = Uri.parse("content://media/external/audio/media/42")
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        shadowOf(Looper.getMainLooper()).idle()
        // The new sound takes position 3 under the name 42, and the add row moves to position 4.
        assertEquals("42", fragment.rowText(3))
        assertEquals("Add your own sound", fragment.rowText(4))

        // kept across a restart
        val again = launch().get().meditation()
        // The second launch reads the stored sound back as Sound("42", 0, uri).
        assertEquals(Sound("42", 0, uri.toString()), again.adapter.items[3])

        // long press: a built-in sound stays, the own sound goes (from Paper too)
        again.row(0).performLongClick()
        // Only the user's own sound is removed; itemCount counts the add row, so 3 sounds show as
        // 4 rows, and a fresh launch holds 3 sounds in adapter.items.
        again.row(3).performLongClick()
        assertEquals(4, again.list().adapter!!.itemCount)
        assertEquals(3, launch().get().meditation().adapter.items.size)
    }
}
