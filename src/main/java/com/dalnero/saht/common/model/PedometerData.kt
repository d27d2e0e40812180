package com.dalnero.saht.common.model

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** One pedometer session as saved in Paper's "pedometer_data_list". */
data class PedometerData @JvmOverloads constructor(
    var steps: Int = 0,
    var goal: Int = 0,
    var caloriesBurned: Double = 0.0,
    var distanceMeters: Double = 0.0,
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var totalExerciseDuration: Long = 0L,
    var timestamp: Long = System.currentTimeMillis(),
    var date: String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date(timestamp))
) : Serializable
