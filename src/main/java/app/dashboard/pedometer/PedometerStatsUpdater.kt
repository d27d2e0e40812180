/*
 * Loads the pedometer summary off the main thread, then fills up to three dashboard sections
 * chosen by the flags. Distance and calories each get an initial 7-unit range and a period
 * dropdown whose listener keeps the loaded list. The activity summary is computed directly from
 * entries of the last 30 days. When the load yields nothing, no section is touched, and each
 * section rechecks the view binding before writing.
 */
package app.dashboard.pedometer

import android.widget.ArrayAdapter
import com.dalnero.saht.dashboard.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardFragment.updateStats(
    showDistance: Boolean,
    showCalories: Boolean,
    showActivitySummary: Boolean
) {
    // Reading runs on the IO dispatcher; a null result becomes an empty list, which skips every
    // section below.
    val data = withContext(Dispatchers.IO) {
        loadPedometerSummary()
    } ?: emptyList()
    if (data.isNotEmpty() && binding != null) {
        if (showDistance) {
            setDistanceRange(data, 7)
            // Copying the binding into a local lets the null check hold for the whole block
            // instead of re-reading the fragment property.
            val binding = binding
            if (binding != null) {
                val items = listOf("Weekly", "Monthly", "3 Months", "6 Months", "Custom")
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, items)
                binding.distancePeriodDropdown.apply {
                    setAdapter(adapter)
                    setOnItemClickListener(
                        DropdownClickListener(
                            this@updateStats, data, items, 1
                        )
                    )
                }
            }
        }
        if (showCalories) {
            setCaloriesRange(data, 7)
            val binding = binding
            if (binding != null) {
                val items = listOf("Weekly", "Monthly", "3 Months", "6 Months", "Custom")
                val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, items)
                binding.caloriesPeriodDropdown.apply {
                    setAdapter(adapter)
                    setOnItemClickListener(
                        DropdownClickListener(
                            this@updateStats, data, items, 0
                        )
                    )
                }
            }
        }
        if (showActivitySummary) {
            val binding = binding
            if (binding != null) {
                // The Long literal keeps the product in Long: 30 days is 2,592,000,000 ms, above
                // Int's maximum of 2,147,483,647.
                val thirtyDaysAgo = System.currentTimeMillis() - (30 * 24 * 60 * 60 * 1000L)
                val recent = data.filter { it.timestamp >= thirtyDaysAgo }
                if (recent.isEmpty()) {
                    binding.exerciseMinutesText.setText("0")
                    binding.activeDaysText.setText("No data in the last 30 days")
                } else {
                    var total = 0L
                    for (d in recent) total += d.totalExerciseDuration
                    // average exercise minutes per day over the 30-day window
                    total = Math.round(total / 60000.0 / 30.0).toInt().toLong()
                    binding.exerciseMinutesText.setText(total.toString())
                    // Several entries sharing a date count as one active day.
                    binding.activeDaysText.setText("${recent.map { it.date }.distinct().size} active days in the last 30 days")
                }
            }
        }
    }
}
