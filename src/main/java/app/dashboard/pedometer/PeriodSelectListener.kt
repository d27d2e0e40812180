package app.dashboard.pedometer

import android.view.View
import android.widget.AdapterView
import com.dalnero.saht.dashboard.DashboardFragment
import com.google.android.material.datepicker.MaterialDatePicker
import java.util.Calendar
import java.util.TimeZone

/** Days of the preset periods of the dashboard dropdowns; null for "Custom". */
internal fun periodDays(label: String): Int? = when (label) {
    "Weekly" -> 7
    "Monthly" -> 30
    "3 Months" -> 90
    "6 Months" -> 180
    else -> null
}

/**
 * Shows a date-range picker; onPicked gets local midnight of the first day, the end of the last day
 * and the number of days (both included).
 */
internal fun DashboardFragment.pickDateRange(onPicked: (from: Long, to: Long, days: Int) -> Unit) {
    val picker = MaterialDatePicker.Builder.dateRangePicker().setTitleText("Select range").build()
    picker.addOnPositiveButtonClickListener { selection ->
        val first = selection.first ?: return@addOnPositiveButtonClickListener
        val last = selection.second ?: first
        // The picker gives UTC midnights of the chosen days; charts work in local days.
        fun localDay(utcMillis: Long): Calendar {
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = utcMillis }
            return Calendar.getInstance().apply {
                clear()
                set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
            }
        }
        val from = localDay(first).timeInMillis
        val to = localDay(last).apply { add(Calendar.DAY_OF_YEAR, 1) }.timeInMillis - 1
        val days = ((last - first) / (24 * 60 * 60 * 1000L)).toInt() + 1
        onPicked(from, to, days)
    }
    picker.show(childFragmentManager, "dashboard_date_range")
}

/** Period dropdown of the steps history chart. */
class PeriodSelectListener(
    private val fragment: DashboardFragment,
    private val items: List<String>
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val days = periodDays(items[position])
        if (days != null) {
            // Kept, so that the step-history collector redraws this period when new data arrives.
            fragment.selectedRange = days
            fragment.customWindows.remove("steps")
            fragment.setStepsRange(days)
        } else {
            fragment.pickDateRange { from, to, range ->
                fragment.selectedRange = range
                fragment.customWindows["steps"] = from to to
                fragment.drawStepsChart(from, to, range)
            }
        }
    }
}
