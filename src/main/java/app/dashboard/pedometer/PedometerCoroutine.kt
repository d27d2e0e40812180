/*
 * Suspends until the pedometer view model's load finishes and returns its result.
 */
package app.dashboard.pedometer

import com.dalnero.saht.dashboard.DashboardFragment

internal suspend fun DashboardFragment.loadPedometerSummary() =
    pedometerViewModel.load()
