/*
 * Shows the onboarding page for choosing a daily step goal, either typed into a field or picked
 * from four chips, and saves it when the page is selected. The binding is built by hand in
 * onCreateView and cleared in onDestroyView, so onViewCreated and onSelected both need a live
 * view. onSelected reads the field on the main thread, then on an IO coroutine loads the pedometer
 * settings through the activity-shared SettingsViewModel, overwrites the goal, saves them and
 * returns to the main thread with the callback.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import com.dalnero.saht.databinding.PageStepGoalOnboardingBinding
import app.setting.data.SettingsViewModel
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.dalnero.saht.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Step Goal collection step.
 * Lets user set daily step count goal manually or select a chip.
 */
class StepGoalFragment : Fragment(), PageSelectionCallback {

    @JvmField
    var binding: PageStepGoalOnboardingBinding? = null
    /**
     * Scoped to the activity, so each request from this activity's fragments yields the same
     * instance; lazy defers requireActivity until first use.
     */
    private val goalState: SettingsViewModel by lazy {
        ViewModelProvider(requireActivity())[SettingsViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.page_step_goal_onboarding, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val chip3 = findRequired<Chip>(R.id.chip10000)
        val chip4 = findRequired<Chip>(R.id.chip15000)
        val chip1 = findRequired<Chip>(R.id.chip5000)
        val chip2 = findRequired<Chip>(R.id.chip7000)
        // Looked up only to fail early when these views are missing; the binding does not keep
        // them.
        findRequired<ChipGroup>(R.id.chipGroupStepGoal)
        val goalInput = findRequired<TextInputEditText>(R.id.etStepGoal)
        findRequired<TextInputLayout>(R.id.tilStepGoal)
        val infoName = findRequired<TextView>(R.id.tvOnboardingTitle)
        findRequired<TextView>(R.id.tvOnboardingNote)
        val infoSub = findRequired<TextView>(R.id.tvOnboardingSubtitle)
        val root = view as ScrollView
        // The argument order is chip3, chip4, chip1, chip2, which are the 10000, 15000, 5000 and
        // 7000 views.
        binding = PageStepGoalOnboardingBinding(root, chip3, chip4, chip1, chip2, goalInput, infoName, infoSub)
        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val b = binding!!

        // Entrance animation for labels
        listOf(b.infoName, b.infoSub).forEach { v ->
            v.alpha = 0f
            v.translationY = 30f
        }
        listOf(b.infoName, b.infoSub).forEachIndexed { index, v ->
            v.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(400)
                .setStartDelay(index * 150L)
                .start()
        }

        // Entrance animation for chips
        listOf(b.chip1, b.chip2, b.chip3, b.chip4).forEach { v ->
            v.alpha = 0f
            v.translationY = 20f
        }
        // Chips appear in ascending goal order from 5000 to 15000; the last one starts after 300 +
        // 3 * 100 = 600 ms.
        listOf(b.chip1, b.chip2, b.chip3, b.chip4).forEachIndexed { index, v ->
            v.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(350)
                .setStartDelay(300 + index * 100L)
                .start()
        }

        // Pre-fill with default goal
        b.goalInput.setText("10000")

        // Set up chip listeners
        b.chip1.setOnClickListener(ChipClickListener(this, 2))
        // The indexes handed to the listeners do not follow chip order: 5000 gets 2, 7000 gets 3,
        // 10000 gets 0 and 15000 gets 1.
        b.chip2.setOnClickListener(ChipClickListener(this, 3))
        b.chip3.setOnClickListener(ChipClickListener(this, 0))
        b.chip4.setOnClickListener(ChipClickListener(this, 1))
    }

    override fun onSelected(callback: CompletionCallback) {
        // Throws unless the view exists when the page is selected.
        val b = binding!!

        // Blank or non-numeric text such as "12,000" falls back to 10000, while " 8000 " trims to
        // 8000.
        val goal = b.goalInput.text?.toString()?.trim()?.toIntOrNull() ?: 10000

        // The goal is read before launching, so the IO block never touches views; the job is tied
        // to the fragment's lifecycle, not the view's.
        lifecycleScope.launch(Dispatchers.IO) {
            // Load, change and save run in sequence, so the other pedometer settings are written
            // back unchanged.
            val settings = goalState.loadPedometerSettings()
            settings.stepGoal = goal
            goalState.repository.savePedometerSettings(settings)

            // Switches back to the main thread to run a block built from the callback.
            @Suppress("UNCHECKED_CAST")
            withContext(Dispatchers.Main, PageAdvanceCoroutine(callback, null) as suspend CoroutineScope.() -> Unit)
        }
    }
}
