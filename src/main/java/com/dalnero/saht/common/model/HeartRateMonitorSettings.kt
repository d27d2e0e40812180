package com.dalnero.saht.common.model

/** Saved in Paper's "heart_rate_monitor_settings"; duration is in seconds. */
data class HeartRateMonitorSettings(
    var duration: Int = 30,
    var durationUnit: String = "seconds",
    var sensitivityLevel: HeartRateMonitorSensitivity = HeartRateMonitorSensitivity.MEDIUM
)
