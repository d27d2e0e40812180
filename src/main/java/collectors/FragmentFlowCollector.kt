package collectors

import com.dalnero.saht.dashboard.DashboardFragment
import kotlinx.coroutines.flow.FlowCollector
import java.text.NumberFormat
import java.util.Locale

/** Collector of a dashboard flow; kind 1: the live step count, written into the steps card. */
class FragmentFlowCollector(private val kind: Int, private val fragment: DashboardFragment) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val steps = (value as? Number)?.toInt() ?: return
                val binding = fragment.binding ?: return
                binding.stepCountText.text = NumberFormat.getNumberInstance(Locale.US).format(steps)
                binding.stepProgress.progress = steps
            }
        }
    }
}
