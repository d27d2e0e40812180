package com.dalnero.saht.heartRate.data

/** State of the heart-rate screens. */
sealed class HeartRateUiState {
    object Initial : HeartRateUiState()
}
