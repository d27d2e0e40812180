package app.setting.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalnero.saht.common.model.Gender
import com.dalnero.saht.common.model.HeartRateMonitorSensitivity
import com.dalnero.saht.common.model.HeartRateMonitorSettings
import com.dalnero.saht.common.model.PedometerSensitivity
import com.dalnero.saht.common.model.PedometerSettings
import com.dalnero.saht.common.model.PersonalInformation
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SettingsViewModel @Inject constructor(
    @JvmField val settingRepository: SettingRepository
) : ViewModel() {

    private val mutablePersonalInformation = MutableLiveData<PersonalInformation?>()
    val personalInformation: LiveData<PersonalInformation?>
        get() = mutablePersonalInformation

    private val mutablePedometerSettings = MutableLiveData<PedometerSettings?>()
    val pedometerSettings: LiveData<PedometerSettings?>
        get() = mutablePedometerSettings

    private val mutableHeartRateSettings = MutableLiveData<HeartRateMonitorSettings?>()

    suspend fun loadPersonalInformation(): PersonalInformation {
        val informationSettings = settingRepository.loadPersonalInformation()
        val defaultValue = PersonalInformation(
            name = "",
            gender = Gender.MALE,
            date = "",
            heightUnit = "cm",
            height = "",
            weightUnit = "kg",
            weight = 0,
            bpValue1 = 0,
            bpValue2 = 0,
            diseaseStatus = "",
            occupation = ""
        )
        val result = informationSettings ?: defaultValue
        mutablePersonalInformation.postValue(result)
        return result
    }

    suspend fun loadPedometerSettings(): PedometerSettings {
        val settings = settingRepository.loadPedometerSettings()
        val defaultValue = PedometerSettings(
            stepGoal = 10000,
            stepGoalUnit = "steps",
            sensitivityLevel = PedometerSensitivity.LOW
        )
        val result = settings ?: defaultValue
        mutablePedometerSettings.postValue(result)
        return result
    }

    suspend fun loadHeartRateSettings(): HeartRateMonitorSettings {
        val settings = settingRepository.loadHeartRateSettings()
        val defaultValue =  HeartRateMonitorSettings(
            monitoringInterval = 30,
            durationUnit = "seconds",
            sensitivityLevel = HeartRateMonitorSensitivity.MEDIUM
        )
        val result = settings ?: defaultValue
        mutableHeartRateSettings.postValue(result)
        return result
    }

}
