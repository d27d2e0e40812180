/*
 * Collects the pedometer source flow only while the view lifecycle is at least STARTED, passing
 * values to the collector.
 */
package app.dashboard.pedometer

import androidx.lifecycle.whenStarted
import collectors.FragmentFlowCollector
import com.dalnero.saht.dashboard.DashboardFragment

internal suspend fun DashboardFragment.startFlows() {
    viewLifecycleOwner.whenStarted {
        pedometerViewModel.source.flow
            .collect(FragmentFlowCollector(1, this@startFlows))
    }
}
