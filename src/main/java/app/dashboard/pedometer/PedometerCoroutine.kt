package app.dashboard.pedometer

import com.dalnero.saht.dashboard.DashboardFragment

private suspend fun DashboardFragment.loadPedometerSummary() =
    pedometerViewModel.load()
