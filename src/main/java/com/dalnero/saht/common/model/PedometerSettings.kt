package com.dalnero.saht.common.model

/** Saved in Paper's "pedometer_settings". */
data class PedometerSettings(
    var stepGoal: Int = 10000,
    var stepGoalUnit: String = "steps",
    var sensitivityLevel: PedometerSensitivity = PedometerSensitivity.LOW
)
