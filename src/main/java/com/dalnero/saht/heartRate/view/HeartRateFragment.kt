/*
 * Heart-rate tab built on a camera measurement: onCreateView wires the two buttons and asks for
 * camera permission, and onResume reloads the saved monitor settings. Stop helpers tear down the
 * camera frames, the countdown, the pulse animation, the keep-screen-on flag and the no-finger
 * timeout. saveResult averages the collected entries into one BPM, showResult turns it into a
 * fresh record with a zone label, and saveHeartRateData opens the dialog that stores it.
 * measuring, the handler with its pending runnable, and the disposables are shared state that the
 * stop paths reset.
 */
package com.dalnero.saht.heartRate.view

import android.Manifest
import android.animation.Animator
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.camera.CameraController
import app.common.InjectableFragment
import app.heartrate.callbacks.ChipTextListener
import app.heartrate.callbacks.DialogActionListener
import app.heartrate.callbacks.HeartRateButtonListener
import app.heartrate.callbacks.SaveRecordClickListener
import app.setting.data.SettingsViewModel
import chips.ChipViews
import com.dalnero.saht.R
import com.dalnero.saht.common.model.HeartRateMonitorData
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.databinding.FragmentHeartRateBinding
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import dagger.hilt.android.AndroidEntryPoint
import heartrate.viewmodel.HeartRateViewModel
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import meditation.ActionRunnable
import typetokens.ActivityStyle
import util.PedometerFormatter
import kotlin.math.roundToInt

/**
 * The heart-rate tab: Measure opens the camera with the torch, the live BPM and chart follow the
 * finger's pulse, a countdown of the configured duration ends the run and the save dialog stores
 * the result with an activity tag.
 */
@AndroidEntryPoint
class HeartRateFragment : InjectableFragment() {

    /**
     * Log tag; logTag holds the same string.
     */
    @JvmField val tag = "HeartRateFragment"
    @JvmField val logTag = tag

    /**
     * Cleared in onDestroyView, so every later access goes through ?. or an early return.
     */
    @JvmField var binding: FragmentHeartRateBinding? = null
    @JvmField val readings = ArrayList<Entry>()
    /**
     * saveResult writes bpm into this object, then showResult replaces the whole object with a new
     * record.
     */
    @JvmField var heartRateMonitorData = HeartRateMonitorData()
    /**
     * Defaults apply until onResume's load finishes.
     */
    @JvmField var settings = HeartRateMonitorSettings()
    /** The running countdown. */
    @JvmField var u: CountDownTimer? = null
    /** True from the first reading until the measurement stops. */
    @JvmField var measuring = false
    /**
     * Main-thread handler that posts y; both stop paths remove it.
     */
    @JvmField val x = Handler(Looper.getMainLooper())
    /** Ends the measurement after five seconds without a finger. */
    @JvmField val y = ActionRunnable(29, this)
    /**
     * Null when no camera frames are subscribed; releaseCamera disposes it and clears it.
     */
    @JvmField var disposables: CompositeDisposable? = null
    @JvmField var pulseAnimator: Animator? = null
    /** The camera of the current (or last) measurement. */
    @JvmField var controller: CameraController? = null

    /**
     * Set in onCreateView; any use before that throws UninitializedPropertyAccessException.
     */
    lateinit var heartRateViewModel: HeartRateViewModel
    lateinit var settingsViewModel: SettingsViewModel

    /**
     * Registered while the fragment is being constructed, as the Activity Result API requires
     * before the fragment is created; a refusal opens the explanation dialog.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (!granted) showPermissionDialog()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentHeartRateBinding.inflate(inflater, container, false)
        binding = b
        // Scoped to the fragment, so the view models outlive each view and survive configuration
        // changes.
        heartRateViewModel = ViewModelProvider(this)[HeartRateViewModel::class.java]
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        b.b.setOnClickListener(HeartRateButtonListener(this, 0))
        b.c.setOnClickListener(HeartRateButtonListener(this, 1))
        // Asks only when the permission is not yet granted; the answer arrives in
        // cameraPermission's callback.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            cameraPermission.launch(Manifest.permission.CAMERA)
        }
        return b.getRoot()
    }

    override fun onResume() {
        super.onResume()
        // Settings may have changed on the monitor settings screen.
        lifecycleScope.launch { settings = settingsViewModel.loadHeartRateSettings() }
    }

    override fun onDestroyView() {
        // Tears down while binding is still set, so the helpers can still reset the views; binding
        // is cleared last, before super.
        stopMonitoring()
        cancelCountdown()
        stopPulseAnimation()
        binding = null
        super.onDestroyView()
    }

    private fun showPermissionDialog() {
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.heart_rate_camera_permission_title)
            .setMessage(R.string.heart_rate_camera_permission_message)
            .setPositiveButton(R.string.heart_rate_open_settings, DialogActionListener(this, 0))
            .setNegativeButton(R.string.heart_rate_close, DialogActionListener(this, 1))
            .show()
    }

    /** Plots the readings of this run. */
    fun r(lineChart: LineChart) {
        // Copying readings gives the chart a snapshot, so entries added later do not alter the
        // shown data set.
        val dataSet = LineDataSet(ArrayList(readings), getString(R.string.label_steps))
        dataSet.setColor(PedometerFormatter.getPrimaryColor(requireContext()))
        dataSet.setDrawValues(false)
        // Replaces the chart's data entirely on each call; invalidate triggers the redraw.
        lineChart.data = LineData(dataSet)
        lineChart.invalidate()
    }

    /** Disposes the frames (which releases the camera), and leaves the measuring state. */
    fun stopMonitoring() {
        releaseCamera()
        // activity is null once the fragment is detached, and then the flag clear is skipped.
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.e?.visibility = View.GONE
        measuring = false
        // Drops a pending no-finger timeout so it cannot fire after the stop.
        x.removeCallbacks(y)
    }

    fun resetMeasureButton() {
        val b = binding ?: return
        b.b.text = getString(R.string.measure)
        // Clears any tint set on the button.
        b.b.backgroundTintList = null
    }

    fun cancelCountdown() {
        // Calling it again does nothing, since u is null after the first call.
        u?.cancel()
        u = null
    }

    fun stopPulseAnimation() {
        pulseAnimator?.cancel()
        pulseAnimator = null
        // Resets any scale the animation left mid-pulse.
        binding?.g?.let {
            it.scaleX = 1f
            it.scaleY = 1f
        }
    }

    /** Shows the final BPM; the result becomes a new record stamped now. */
    fun showResult() {
        // bpm is read first because the record is replaced. For example, bpm 72 gives a new record
        // with bpm 72, the current time, an empty activity and whatever zone label ActivityStyle
        // returns for 72, or null.
        val bpm = heartRateMonitorData.bpm
        heartRateMonitorData = HeartRateMonitorData(
            bpm = bpm,
            timeStamp = System.currentTimeMillis(),
            zone = ActivityStyle.getStyle(requireContext(), bpm)?.label,
        )
        binding?.g?.text = "$bpm ${getString(R.string.label_steps)}"
    }

    /** Opens the save dialog for [data]: the chips fill the tag, Save stores it. */
    fun saveHeartRateData(context: Context, data: HeartRateMonitorData) {
        Log.d(tag, "showSaveBPMRecordDialog: $data")
        // The dialog content is inflated fresh on each call, so every dialog gets its own chips.
        val views = ChipViews.inflate(LayoutInflater.from(context))
        // create rather than show, so the listeners are attached before the dialog appears; show
        // comes last.
        val dialog = AlertDialog.Builder(context).setView(views.root).create()
        views.firstChip.setOnClickListener(ChipTextListener(views, 0))
        views.secondChip.setOnClickListener(ChipTextListener(views, 1))
        views.thirdChip.setOnClickListener(ChipTextListener(views, 2))
        views.fourthChip.setOnClickListener(ChipTextListener(views, 3))
        views.saveButton.setOnClickListener(SaveRecordClickListener(views, this, dialog, data))
        dialog.show()
    }

    // The no-finger job's steps (ActionRunnable): the same stop as the countdown's end.

    fun stopMeasurement() {
        // Unlike stopMonitoring, it leaves the frame subscriptions alone and also resets the
        // button and the pulse animation.
        measuring = false
        x.removeCallbacks(y)
        resetMeasureButton()
        stopPulseAnimation()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        binding?.e?.visibility = View.GONE
    }

    fun stopTimer() = cancelCountdown()

    fun turnOffFlash() {
        // Nothing to do without a controller or without a camera in its holder.
        val camera = controller?.cameraHolder?.value ?: return
        // Legacy Camera parameters must be read, changed and written back for the flash change to
        // take effect.
        val parameters = camera.parameters
        parameters.flashMode = Camera.Parameters.FLASH_MODE_OFF
        camera.parameters = parameters
    }

    fun resetProgress() {
        binding?.f?.let {
            // Back to zero and hidden until the next first reading.
            it.progress = 0
            it.visibility = View.GONE
        }
    }

    fun releaseCamera() {
        // Disposed and then dropped, so a later call does nothing.
        disposables?.dispose()
        disposables = null
    }

    /** Ends with the mean of the readings taken so far as the result. */
    fun saveResult(context: Context, readings: List<Entry>) {
        // With no readings there is no average, so no record is made and no dialog opens.
        if (readings.isEmpty()) return
        // The mean of the entries' y values, rounded to the nearest int: 70, 72 and 75 average
        // 72.33 and give 72, while 72.5 gives 73.
        heartRateMonitorData.bpm = readings.map { it.y }.average().roundToInt()
        // showResult copies this bpm into a new record before the dialog opens with it.
        showResult()
        saveHeartRateData(context, heartRateMonitorData)
    }
}
