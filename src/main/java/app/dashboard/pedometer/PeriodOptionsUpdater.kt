/*
 * Loads the pedometer summary on the IO dispatcher, stores it on the fragment, sets an initial
 * 7-unit steps range and attaches the steps period dropdown with its selection listener.
 */
package app.dashboard.pedometer

import android.widget.ArrayAdapter
import com.dalnero.saht.dashboard.DashboardFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DashboardFragment.updatePeriodOptions() {
    val loadResult = withContext(Dispatchers.IO) {
        loadPedometerSummary()
    }
    // The data is stored even when the view is gone; a null load becomes an empty list.
    pedometerData = loadResult ?: emptyList()
    if (binding != null) {
        setStepsRange(7)
        val binding = binding ?: return
        val items = listOf("Weekly", "Monthly", "3 Months", "6 Months", "Custom")
        val adapter = ArrayAdapter(requireContext(), android.R.layout.simple_dropdown_item_1line, items)
        binding.stepsPeriodDropdown.apply {
            setAdapter(adapter)
            setOnItemClickListener(
                PeriodSelectListener(this@updatePeriodOptions, items)
            )
        }
    }
}
