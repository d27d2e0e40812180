package com.dalnero.saht.common.model

/** One weight measurement in Paper's "weight_history". */
data class WeightEntry(
    val weightKg: Double,
    val timestamp: Long = System.currentTimeMillis()
)
