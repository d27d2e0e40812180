/*
 * Shows a single pedometer record on screen. onCreate inflates the view binding, gets the view
 * model and reads the record from the "pedometerData" intent extra. When the record is present,
 * each field is formatted and written into its view; when it is absent, the views keep their
 * layout defaults. The back button only finishes the activity, and the delete button is handed to
 * a DetailClickListener built with this activity.
 */
package com.dalnero.saht.pedometer.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.common.AppDefaults
import com.dalnero.saht.common.model.PedometerData
import dagger.hilt.android.AndroidEntryPoint
import meditation.DetailClickListener
import pedometerdetail.PedometerDetailViewModel
import util.PedometerFormatter
import databinding.PedometerDetailBinding
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

@AndroidEntryPoint
class PedometerDetailActivity : AppDefaults(1) {
    private lateinit var binding: PedometerDetailBinding
    lateinit var viewModel: PedometerDetailViewModel
    /**
     * Null until onCreate reads the extra, and stays null if the extra is missing or is not a
     * PedometerData, because the safe cast yields null instead of throwing.
     */
    var pedometerData: PedometerData? = null

    @JvmField val tag = "PedometerDetailActivity"

    companion object {
        const val INSTANCE = 0
    }

    /**
     * Covers the deprecated single-argument getSerializableExtra call below.
     */
    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PedometerDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this)[PedometerDetailViewModel::class.java]

        pedometerData = intent.getSerializableExtra("pedometerData") as? PedometerData

        if (pedometerData != null) {
            // The epoch-millisecond timestamp is converted in the device's default zone, so the
            // same record can show a different day on a device set to another time zone.
            val dateTime = LocalDateTime.ofInstant(
                Instant.ofEpochMilli(pedometerData!!.timestamp),
                ZoneId.systemDefault()
            )

            // Format date and time
            val dateTimeString = dateTime.format(DateTimeFormatter.ofPattern("EEE, MMM dd, yyyy", Locale.getDefault()))
            binding.date.text = dateTimeString

            val formattedSteps = "${PedometerFormatter.formatSteps(pedometerData!!.steps)} steps"
            binding.steps.text = formattedSteps

            val formattedGoal = "${PedometerFormatter.formatSteps(pedometerData!!.goal)} steps"
            binding.goal.text = formattedGoal

            // Math.round rounds half up, so 12.5 calories shows as "13 kcal".
            val formattedCalories = "${Math.round(pedometerData!!.caloriesBurned).toInt()} kcal"
            binding.calories.text = formattedCalories

            val formattedDistance = PedometerFormatter.formatDistance(pedometerData!!.distanceMeters)
            binding.distance.text = formattedDistance

            val formattedDuration = PedometerFormatter.formatDuration(pedometerData!!.totalExerciseDuration)
            binding.duration.text = formattedDuration

            // "hh:mm a" is a 12-hour clock with a marker, so 14:05 local time shows as "02:05 PM",
            // with the marker text depending on the locale.
            val startTimeFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val formattedStartTime = startTimeFormatter.format(Date(pedometerData!!.startTime))
            binding.startTime.text = formattedStartTime

            val endTimeFormatter = SimpleDateFormat("hh:mm a", Locale.getDefault())
            val formattedEndTime = endTimeFormatter.format(Date(pedometerData!!.endTime))
            binding.endTime.text = formattedEndTime

        }

        binding.button.setOnClickListener { finish() }
        // Delete asks in a bottom sheet first; confirming deletes by timestamp and closes.
        binding.deleteButton.setOnClickListener(DetailClickListener(3, this))
    }
}
