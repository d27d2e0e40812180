package com.dalnero.saht.setting.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.AppDefaults
import app.heartrate.settings.initViews
import app.setting.data.SettingsViewModel
import com.dalnero.saht.common.model.HeartRateMonitorSensitivity
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import dagger.hilt.android.AndroidEntryPoint
import databinding.HeartRateMonitorSettingsBinding
import kotlinx.coroutines.launch

/** Measuring time and beat sensitivity of the heart-rate monitor; saved to "heart_rate_monitor_settings". */
@AndroidEntryPoint
class HeartRateMonitorSettingsActivity : AppDefaults(4) {
    lateinit var binding: HeartRateMonitorSettingsBinding
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var heartRateMonitorSettings: HeartRateMonitorSettings
    var duration: Int = 30
    var sensitivityLevel: HeartRateMonitorSensitivity = HeartRateMonitorSensitivity.MEDIUM
    val TAG = "HeartRateMonitorSettings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = HeartRateMonitorSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        lifecycleScope.launch { initViews() }
    }
}
