/*
 * Robolectric tests of the pedometer history list and the detail screen, both reading sessions
 * that session() builds and that are seeded under pedometer_data_list. History lists sessions
 * newest first, and a row opens the detail screen with that session as a serializable extra. A
 * date range is applied through PedometerSettingsHandler, whose end date is pushed to the last
 * millisecond of its day; cancelling the picker returns to the All chip. The detail screen formats
 * the session's fields and deletes it after the confirm dialog.
 */
package com.dalnero.saht.pedometer

import android.content.Intent
import android.view.View
import androidx.core.util.Pair
import app.pedometer.glue.PedometerSettingsHandler
import com.dalnero.saht.R
import com.dalnero.saht.common.model.PedometerData
import com.dalnero.saht.pedometer.view.PedometerDetailActivity
import com.dalnero.saht.pedometer.view.PedometerHistoryActivity
import com.google.android.material.datepicker.MaterialDatePicker
import io.paperdb.Paper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class PedometerHistoryDetailTest {

    @Before
    fun setUp() = freshPaper()

    @Test
    fun historyListsSessionsAndRowOpensDetail() {
        // Two sessions with timestamps 1000 ms and 2000 ms.
        Paper.book().write("pedometer_data_list", arrayListOf(session(1000, 1_000L), session(2000, 2_000L)))
        val activity = Robolectric.buildActivity(PedometerHistoryActivity::class.java).setup().get()
        val list = activity.binding.recyclerView
        waitUntil("rows") { list.adapter!!.itemCount == 2 && list.findViewHolderForAdapterPosition(0) != null }
        // Row 0 holds the later session (2000 steps), which shows the newest-first order.
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(PedometerDetailActivity::class.java.name, opened.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(2000, (opened.getSerializableExtra("pedometerData") as PedometerData).steps)
    }

    @Test
    fun dateChipOpensRangePickerAndRangeEndsAtEndOfDay() {
        // Timestamps on either side of 86 400 000 ms: the last millisecond before that mark and
        // the mark itself.
        Paper.book().write("pedometer_data_list", arrayListOf(session(1, 86_399_999L), session(2, 86_400_000L)))
        val activity = Robolectric.buildActivity(PedometerHistoryActivity::class.java).setup().get()
        waitUntil("loaded") { activity.pedometerDataList.size == 2 }

        activity.binding.chipSelectedDate.performClick()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("pedometer_range") is MaterialDatePicker<*>)

        // Stands in for the picker's positive result, with start and end both set to 0.
        PedometerSettingsHandler(1, activity).invoke(Pair(0L, 0L))
        // An end of 0 becomes 0 + 86 400 000 − 1 = 86 399 999. Only the session at exactly that
        // timestamp stays in range; the one at 86 400 000 falls outside.
        assertEquals(86_399_999L, activity.endDate)
        val adapter = activity.binding.recyclerView.adapter as app.pedometer.glue.HistoryAdapter
        assertEquals(listOf(1), adapter.items.map { it.steps })

        // Cancelling the picker goes back to the "All" chip, which lists every session again
        val picker = activity.supportFragmentManager.findFragmentByTag("pedometer_range") as MaterialDatePicker<*>
        picker.requireView().findViewById<View>(com.google.android.material.R.id.cancel_button)!!.performClick()
        assertTrue(activity.binding.chip.isChecked)
        // Cancelling restores both sessions, newest first.
        assertEquals(listOf(2, 1), adapter.items.map { it.steps })
    }

    @Test
    fun detailShowsSessionAndDeletesItAfterConfirm() {
        // Calendar months start at 0, so 4 is May. 14:05 is expected to show as 02:05 PM.
        val start = Calendar.getInstance().apply { set(2024, 4, 6, 14, 5, 0) }.timeInMillis
        // The session ends 1 800 000 ms after its start, so its duration reads 00:30:00.
        val shown = session(1234, start + 1_800_000).apply { startTime = start }
        Paper.book().write("pedometer_data_list", arrayListOf(session(9, 5L), shown))
        val intent = Intent(context(), PedometerDetailActivity::class.java).putExtra("pedometerData", shown)
        val activity = Robolectric.buildActivity(PedometerDetailActivity::class.java, intent).setup().get()
        fun text(id: Int) = activity.findViewById<android.widget.TextView>(id)!!.text.toString()
        assertEquals("1,234 steps", text(R.id.steps))
        assertEquals("10,000 steps", text(R.id.goal))
        // session() stores 152.5 kcal and 1234 m; these show as 153 kcal and 1.23 km.
        assertEquals("153 kcal", text(R.id.calories))
        assertEquals("1.23 km", text(R.id.distance))
        assertEquals("00:30:00", text(R.id.duration))
        assertEquals("02:05 PM", text(R.id.startTime))

        activity.findViewById<View>(R.id.deleteButton)!!.performClick()
        // Delete opens a dialog whose own confirm button performs the removal.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        waitUntil("finished") { activity.isFinishing }
        // Only the shown session is removed; the one with timestamp 5 stays.
        assertEquals(listOf(9), savedSessions().map { it.steps })
    }
}
