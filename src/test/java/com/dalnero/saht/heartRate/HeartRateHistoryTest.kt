/*
 * Seeds Paper with three heart-rate records that are 20 days old, 3 days old and current, then
 * checks HeartRateHistoryActivity under Robolectric. The first test filters the shown list with
 * the week, today and date-range choices. The second test opens a row's detail screen, deletes
 * that record, and checks both the stored list and a reopened history. Both tests open the
 * activity through openHistory, which waits for the records to load, and they read what is shown
 * from the adapter's items.
 */
package com.dalnero.saht.heartRate

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.core.util.Pair
import app.heartrate.callbacks.HeartRateHistoryCallback
import com.dalnero.saht.R
import com.dalnero.saht.common.model.HeartRateMonitorData
import com.dalnero.saht.heartRate.view.HeartRateDetailActivity
import com.dalnero.saht.heartRate.view.HeartRateHistoryActivity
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

/** The history list with its filters, and the detail screen's delete. */
@RunWith(RobolectricTestRunner::class)
class HeartRateHistoryTest {
    /**
     * Captured once, so the records and the range passed to the callback share one reference time.
     */
    private val now = System.currentTimeMillis()
    private val day = 24L * 60 * 60 * 1000
    /**
     * Stored oldest first; the history shows them newest first, as 140, 95, 62.
     */
    private val records = listOf(
        HeartRateMonitorData(62, now - 20 * day, "Resting"),
        HeartRateMonitorData(95, now - 3 * day, "Walking"),
        HeartRateMonitorData(140, now, "Running"),
    )

    @Before
    fun setUp() {
        Paper.book().destroy()
        // Destroys and then rewrites the book, so each test starts from exactly these three
        // records.
        Paper.book().write("heart_rate_monitor_data", ArrayList(records))
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
            idle()
        }
    }

    private fun openHistory(): HeartRateHistoryActivity {
        val activity = Robolectric.buildActivity(HeartRateHistoryActivity::class.java).setup().get()
        // The records may not be loaded when setup returns, so this polls until the activity's
        // list is filled.
        waitFor { activity.heartRateHistory.isNotEmpty() }
        return activity
    }

    private fun shownBpm(activity: HeartRateHistoryActivity) = activity.adapter.items.map { it.bpm }

    @Test
    fun historyListsTheRecordsAndTheChipsFilterThem() {
        val activity = openHistory()
        assertEquals(listOf(140, 95, 62), shownBpm(activity))
        // The week chip keeps the record 3 days old and the one at now and drops the 20-day
        // record; the today chip then keeps only the record at now.
        activity.findViewById<View>(R.id.chipWeek)!!.performClick()
        assertEquals(listOf(140, 95), shownBpm(activity))
        activity.findViewById<View>(R.id.chipToday)!!.performClick()
        assertEquals(listOf(140), shownBpm(activity))

        // Dismissing the range picker without a choice must return the checked chip to the default
        // one.
        activity.findViewById<View>(R.id.chipSelectedDate)!!.performClick()
        idle()
        val picker = activity.supportFragmentManager.findFragmentByTag("heartRateDateRange") as MaterialDatePicker<*>
        picker.dismiss()
        idle()
        assertTrue(activity.binding.defaultChip.isChecked)

        // Applies a range from 21 to 10 days ago through the callback directly; only the record 20
        // days old falls inside it.
        HeartRateHistoryCallback(activity, 1).invoke(Pair(now - 21 * day, now - 10 * day))
        assertEquals(listOf(62), shownBpm(activity))
    }

    @Test
    fun rowOpensTheDetailWhoseDeleteRemovesTheRecord() {
        val history = openHistory()
        // Measuring with 0, which is MeasureSpec.UNSPECIFIED with no size, and laying out at 320 ×
        // 400 makes the RecyclerView create child views; the first child is then the newest
        // record, records[2].
        history.binding.recyclerView.measure(0, 0)
        history.binding.recyclerView.layout(0, 0, 320, 400)
        history.binding.recyclerView.getChildAt(0).performClick()
        val intent: Intent = shadowOf(history).nextStartedActivity
        assertEquals(HeartRateDetailActivity::class.java.name, intent.component!!.className)

        // Builds the detail screen from the intent the row started, which must carry that record.
        val detail = Robolectric.buildActivity(HeartRateDetailActivity::class.java, intent).setup().get()
        assertEquals(records[2], detail.heartRateData)
        detail.findViewById<View>(R.id.heartRateDetailDelete)!!.performClick()
        // Confirms the delete in the dialog it raises; the activity finishes once the record is
        // removed, so the test waits for that.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirmButton)!!.performClick()
        waitFor { detail.isFinishing }
        val left = Paper.book().read<List<HeartRateMonitorData>>("heart_rate_monitor_data")!!
        // The stored list keeps its oldest-first order minus the deleted record, while a fresh
        // history shows the rest newest first.
        assertEquals(listOf(62, 95), left.map { it.bpm })

        assertEquals(listOf(95, 62), shownBpm(openHistory()))
    }
}
