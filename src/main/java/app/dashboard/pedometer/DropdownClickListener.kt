/*
 * Reacts to a choice in the calories or distance period dropdown. A preset label redraws the chart
 * for that many days, while any other label opens the date-range picker and draws the chosen
 * window. kind picks which of the fragment's range fields and draw methods are used, and the
 * matching key names the chart's entry in customWindows.
 */
package app.dashboard.pedometer

import android.view.View
import android.widget.AdapterView
import com.dalnero.saht.common.model.PedometerData
import com.dalnero.saht.dashboard.DashboardFragment

/** Period dropdown of the calories (kind 0) or distance (kind 1) chart. */
class DropdownClickListener(
    private val fragment: DashboardFragment,
    private val data: List<PedometerData>,
    private val items: List<String>,
    private val kind: Int
) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        // Null for any label that is not a preset, including "Custom", which takes the picker
        // branch.
        val days = periodDays(items[position])
        val key = if (kind == 0) "calories" else "distance"
        if (days != null) {
            // Kept, so that the intraday collector redraws this period when new data arrives.
            if (kind == 0) fragment.caloriesRange = days else fragment.distanceRange = days
            // A preset replaces any custom window stored for this chart.
            fragment.customWindows.remove(key)
            if (kind == 0) fragment.setCaloriesRange(data, days) else fragment.setDistanceRange(data, days)
        } else {
            fragment.pickDateRange { from, to, range ->
                if (kind == 0) fragment.caloriesRange = range else fragment.distanceRange = range
                // For example, picking two days stores from as local midnight of day one and to as
                // one millisecond before midnight after day two, with range 2.
                fragment.customWindows[key] = from to to
                if (kind == 0) fragment.drawCaloriesChart(data, from, to, range)
                else fragment.drawDistanceChart(data, from, to, range)
            }
        }
    }
}
