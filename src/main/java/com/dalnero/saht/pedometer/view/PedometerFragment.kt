/*
 * Runs the pedometer screen: it starts and stops the step-counting foreground service and keeps
 * the start button and step circle styled to match. onCreateView does most of the wiring. It reads
 * PedometerForegroundService.isRunning to set the view model's enabled flag and initial style,
 * attaches click handlers, and launches collectors tied to the view lifecycle that fill the labels
 * and push settings into the service's static fields. The start button's label doubles as the
 * running state: toggleTracking compares it with the start string, and applyActiveStyle and
 * applyInactiveStyle are the only places that set it. onResume reconciles the button and view
 * model with the service flag again, since the service keeps running while this screen is away.
 */
package com.dalnero.saht.pedometer.view

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import app.common.InjectableFragment
import app.pedometer.glue.MultiLongClickListener
import app.pedometer.glue.PedometerStatsCollector
import app.pedometer.glue.onCreateSettingsCoroutine
import app.pedometer.glue.startedLifecycleCoroutine
import app.pedometer.glue.viewLifecycleCoroutine
import app.setting.data.SettingsViewModel
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.dalnero.saht.R
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.pedometer.service.PedometerForegroundService
import dagger.hilt.android.AndroidEntryPoint
import databinding.PedometerFragmentBinding
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import pedometerdetail.PedometerDetailViewModel
import util.PedometerFormatter

@AndroidEntryPoint
class PedometerFragment : InjectableFragment() {

    val logTag = "PedometerFragment"

    /** The current view's binding, set in onCreateView. */
    lateinit var binding: PedometerFragmentBinding
    /**
     * Fragment-scoped view model holding the enabled flag, the step and sensor flows, sensor
     * errors and the nowPaused flag that the lifecycle block below maintains.
     */
    lateinit var pedometerViewModel: PedometerDetailViewModel
    /**
     * Supplies settingsUiState, is reloaded on every resume, and receives the step count added to
     * the lifetime total on reset.
     */
    lateinit var settingsViewModel: SettingsViewModel

    @JvmField val requestCode = 123
    @JvmField val pedometerMode = 1

    // cached settings, kept up to date by the settings observer
    lateinit var pedometerSettings: PedometerSettings
    /**
     * Set only by the banner's dismiss button; once true, the banner stays hidden for this
     * fragment instance even while battery optimization is still active, because nothing resets
     * it.
     */
    private var batteryPromptDismissed = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = PedometerFragmentBinding.inflate(inflater, container, false)

        pedometerViewModel =
            ViewModelProvider(this)[PedometerDetailViewModel::class.java]

        settingsViewModel =
            ViewModelProvider(this)[SettingsViewModel::class.java]

        // Load the saved settings
        lifecycleScope.launch { onCreateSettingsCoroutine(this@PedometerFragment) }

        // restore button state if service already running
        val wasEnabled = pedometerViewModel.pedometerEnabled.value
        val isRunning = PedometerForegroundService.isRunning
        // The enabled flag is updated in a coroutine, but the style is applied right away so the
        // button label, which toggleTracking reads, is correct before any tap.
        lifecycleScope.launch { pedometerViewModel.setPedometerEnabled(isRunning) }
        if (isRunning) {
            applyActiveStyle()
        } else {
            applyInactiveStyle()
        }

        // Circle appearance
        val circleStroke = (2 * resources.displayMetrics.density).toInt()
        val circleBg = binding.stepsCircle.background
        // Only a GradientDrawable has setStroke, so other background types keep their look; the 2
        // dp width becomes pixels by density, e.g. 2 × 3.0 = 6 px.
        if (circleBg is GradientDrawable) {
            circleBg.setStroke(
                circleStroke,
                PedometerFormatter.getPrimaryColor(requireContext())
            )
        }

        // Tapping the button or the circle runs the same toggle, so both reflect and flip the same
        // label-based state.
        binding.startButton.setOnClickListener { toggleTracking() }
        binding.startButton.setOnLongClickListener(MultiLongClickListener(1, this))
        binding.stepsCircle.setOnClickListener { toggleTracking() }
        binding.stepsCircle.setOnLongClickListener(MultiLongClickListener(1, this))
        binding.historyButton.setOnClickListener {
            startActivity(Intent(requireContext(), PedometerHistoryActivity::class.java))
        }

        binding.resetButton.setOnClickListener { resetHistory() }
        binding.infoText.setOnClickListener {
            findNavController().navigate(R.id.action_nav_pedometer_to_nav_about)
        }

        // sensor type
        viewLifecycleOwner.lifecycleScope.launch {
            // Every collector below runs in the view lifecycle scope, so it is cancelled in
            // onDestroyView and never writes to a binding whose view has gone.
            pedometerViewModel.sensorTypeLabel.collect { label ->
                binding.sensorTypeText.text = label
            }
        }

        // steps
        viewLifecycleOwner.lifecycleScope.launch {
            pedometerViewModel.steps.collect { value ->
                binding.stepsText.text = value.toString()
            }
        }

        // settings (sensitivity, daily goal) → notify foreground service + remember locally
        viewLifecycleOwner.lifecycleScope.launch {
            // Each settings emission replaces the cached copy and overwrites the service's
            // companion fields, so the latest emission wins; pedometerSettings throws if it is
            // read before the first emission arrives.
            settingsViewModel.settingsUiState.collect { ui ->
                val s = ui.data
                pedometerSettings = s
                PedometerForegroundService.stepsSensitivity = s.sensitivityLevel
                PedometerForegroundService.stepsTotalGoal = s.stepGoal
            }
        }

        // goal label, start button and live statistics filled by the glue
        viewLifecycleOwner.lifecycleScope.launch { viewLifecycleCoroutine(this@PedometerFragment) }
        viewLifecycleOwner.lifecycleScope.launch { startedLifecycleCoroutine(this@PedometerFragment) }
        val repository = pedometerViewModel.repository
        // Each statistics flow gets its own collector, told apart by the index 0 to 3 in the order
        // steps, calories, distance and duration.
        viewLifecycleOwner.lifecycleScope.launch { repository.stepsFlow.collect(PedometerStatsCollector(this@PedometerFragment, 0)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.caloriesFlow.collect(PedometerStatsCollector(this@PedometerFragment, 1)) }
        viewLifecycleOwner.lifecycleScope.launch { repository.distanceFlow.collect(PedometerStatsCollector(this@PedometerFragment, 2)) }
        viewLifecycleOwner.lifecycleScope.launch {
            // The duration flow holds milliseconds; the time label takes seconds.
            repository.totalExerciseDurationFlow.map { it / 1000 }.collect(PedometerStatsCollector(this@PedometerFragment, 3))
        }

        // track when the screen is active vs paused/stopped
        viewLifecycleOwner.lifecycleScope.launch {
            // The block starts each time the view reaches STARTED and is cancelled when the view
            // drops below it, so nowPaused is false exactly while the screen is started.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                pedometerViewModel.nowPaused = false
                try {
                    // Suspends until the lifecycle cancels the block, so the finally clause is the
                    // point where the pause is recorded.
                    awaitCancellation()
                } finally {
                    pedometerViewModel.nowPaused = true
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            pedometerViewModel.sensorErrors.collect { message ->
                Toast.makeText(
                    requireContext(),
                    message,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }

        // battery-optimization banner
        updateBatteryBanner()

        // Runs after the error collector has been launched, clearing any error left from an
        // earlier session.
        lifecycleScope.launch { pedometerViewModel.clearSensorError() }

        return binding.root
    }

    private fun requestBatteryExemption() {
        val intent =
            Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS).apply {
                // The package: URI tells the system settings screen which app the exemption
                // request is for.
                data = Uri.parse("package:${requireContext().packageName}")
            }
        startActivity(intent)
    }

    private fun updateBatteryBanner() {
        // The card shows only when the app is still battery-optimized and the user has not
        // dismissed it this session.
        val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
        val ignoring = pm.isIgnoringBatteryOptimizations(requireContext().packageName)
        val show = !ignoring && !batteryPromptDismissed
        binding.batteryCard.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            binding.allowBatteryButton.setOnClickListener { requestBatteryExemption() }
            // Setting the flag and then re-running the check is what hides the card.
            binding.dismissBatteryButton.setOnClickListener { batteryPromptDismissed = true; updateBatteryBanner() }
        }
    }

    /** Starts or stops step counting depending on the start button's label. */
    fun toggleTracking() {
        // The running state is read from the button's visible label, which applyActiveStyle and
        // applyInactiveStyle set from the same string resources.
        if (binding.startButton.text.toString() == getString(R.string.start)) {
            // The style is flipped first, so a second tap sees the stop label even if the dialog
            // is still open.
            applyActiveStyle()
            // Ask for a battery-optimization exemption if it has not been granted yet.
            val pm = requireContext().getSystemService(Context.POWER_SERVICE) as PowerManager
            if (!pm.isIgnoringBatteryOptimizations(requireContext().packageName)) {
                // The dialog only offers the exemption; the service is started below whatever the
                // user answers.
                val dialog = MaterialAlertDialogBuilder(requireContext())
                dialog.setTitle("Keep pedometer running")
                dialog.setMessage(
                    "To count steps reliably while the screen is off, allow Sehat to run without battery restrictions. Tap \"Allow\" and disable battery optimization for Sehat."
                )
                dialog.setPositiveButton("Allow") { _, _ ->
                    requestBatteryExemption()
                }
                dialog.setNegativeButton("Not now", null)
                dialog.show()
            }

            val intent = Intent(requireContext(), PedometerForegroundService::class.java)
            val context = requireContext()
            // From Android O a background start must go through startForegroundService, and the
            // service must then call startForeground promptly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
            lifecycleScope.launch { pedometerViewModel.start() }
        } else {
            applyInactiveStyle()
            stopPedometerService()
            lifecycleScope.launch { pedometerViewModel.stop() }
        }
    }

    fun stopPedometerService() {
        // The flag update runs in a coroutine, while the service stop is requested synchronously.
        lifecycleScope.launch { pedometerViewModel.setPedometerEnabled(false) }
        requireContext().stopService(Intent(requireContext(), PedometerForegroundService::class.java))
    }

    private fun applyActiveStyle() {
        val btn = binding.startButton
        val bg = PedometerFormatter.getSecondaryColor(requireContext())
        val stroke = PedometerFormatter.getPrimaryColor(requireContext())
        btn.text = getString(R.string.stop)
        btn.backgroundTintList = ColorStateList.valueOf(bg)
        // mutate gives this drawable its own state, so changing the stroke does not alter other
        // users of circle_bg; the width 8 is in raw pixels, not dp.
        val circle = requireContext().getDrawable(R.drawable.circle_bg)!!.mutate() as GradientDrawable
        circle.setStroke(8, stroke)
        binding.circleContainer.background = circle
    }

    fun applyInactiveStyle() {
        val btn = binding.startButton
        btn.text = getString(R.string.start)
        btn.backgroundTintList = ColorStateList.valueOf(PedometerFormatter.getPrimaryColor(requireContext()))
        val circle = requireContext().getDrawable(R.drawable.circle_bg)!!.mutate() as GradientDrawable
        // The inactive ring uses the primary_btn_color resource, while the active ring takes its
        // colour from PedometerFormatter.
        circle.setStroke(8, requireContext().getColor(R.color.primary_btn_color))
        binding.circleContainer.background = circle
    }

    /**
     * Example: with 4200 steps on the service, the history total grows by 4200, the current value
     * becomes 0 and the offset grows by 4200.
     */
    private fun resetHistory() {
        // Preserve the full lifetime total before resetting today's count.
        val cur = PedometerForegroundService.steps
        lifecycleScope.launch {
            settingsViewModel.addToTotalHistory(cur)
            pedometerViewModel.setCurrentValue(0)
        }
        // Adds the count at reset time to the service's offset, so counting starts
        // again from zero without losing the lifetime total; the value is read before the
        // coroutine runs, so steps taken meanwhile are not added to history.
        PedometerForegroundService.stepsComputation += cur
    }

    override fun onResume() {
        super.onResume()
        val service = PedometerForegroundService.isRunning
        // Restyles only when the service flag and the view model flag disagree, e.g. when the
        // service was stopped while this screen was paused.
        if (service != pedometerViewModel.pedometerEnabled.value) {
            lifecycleScope.launch { pedometerViewModel.setPedometerEnabled(service) }
            if (service) {
                applyActiveStyle()
            } else {
                applyInactiveStyle()
            }
        }
        // Restarting an already-running service does not create a second instance; it only
        // delivers another start command to the existing one.
        if (service) {
            val context = requireContext()
            val intent = Intent(requireContext(), PedometerForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        }
        // Re-checked on every resume, because the user may have just granted the exemption in
        // system settings.
        updateBatteryBanner()
        // Settings are reloaded each time the screen returns, so changes made on other screens
        // reach this fragment.
        lifecycleScope.launch { settingsViewModel.loadSettings() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
