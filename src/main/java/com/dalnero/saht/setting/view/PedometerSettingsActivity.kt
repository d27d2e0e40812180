package com.dalnero.saht.setting.view

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.AppDefaults
import app.heartrate.settings.PedometerViewsInitializer
import app.setting.data.SettingsViewModel
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.common.model.PedometerSettings
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityBinding
import kotlinx.coroutines.launch

/** Daily step goal (presets or typed) and step sensitivity; saved to Paper "pedometer_settings". */
@AndroidEntryPoint
class PedometerSettingsActivity : AppDefaults(5) {
    lateinit var binding: ActivityBinding
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var pedometerSettings: PedometerSettings
    var stepGoal: Int = 10000
    var sensitivity: PedometerSensitivity = PedometerSensitivity.LOW
    val TAG = "PedometerSettings"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        lifecycleScope.launch { PedometerViewsInitializer(this@PedometerSettingsActivity).initViews() }
    }
}
