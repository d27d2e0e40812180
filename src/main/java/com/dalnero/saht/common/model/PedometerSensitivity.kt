/*
 * Three pedometer sensitivity levels, as kept in the pedometer settings.
 */
package com.dalnero.saht.common.model

enum class PedometerSensitivity {
    LOW,
    MEDIUM,
    HIGH
}
