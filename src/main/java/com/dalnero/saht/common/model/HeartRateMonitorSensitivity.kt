package com.dalnero.saht.common.model

/** The beat window in seconds; seek-bar positions 0/1/2. */
enum class HeartRateMonitorSensitivity(val value: Int) {
    LOW(2),
    MEDIUM(3),
    HIGH(5)
}
