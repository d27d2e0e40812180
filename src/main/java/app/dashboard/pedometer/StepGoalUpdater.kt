/*
 * Applies the saved step goal as the progress bar maximum and shows it with US digit grouping,
 * e.g. "/ 10,000".
 */
package app.dashboard.pedometer

import com.dalnero.saht.dashboard.DashboardFragment
import java.text.NumberFormat
import java.util.Locale

internal suspend fun DashboardFragment.updateStepGoal() {
    val settings = settingsViewModel.loadPedometerSettings()
    binding?.stepProgress?.max = settings.stepGoal
    binding?.stepGoalText?.text = "/ " + try {
        NumberFormat.getNumberInstance(Locale.US).format(settings.stepGoal)
    } catch (e: Exception) {
        "Invalid Input"
    }
}
