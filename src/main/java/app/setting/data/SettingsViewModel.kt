/*
 * Holds the settings screens' state. It loads personal information, pedometer settings and
 * heart-rate settings through SettingRepository, falls back to fixed defaults when the repository
 * returns null, and publishes each result to LiveData. Pedometer settings are also mirrored into a
 * StateFlow. Saving personal information writes through the repository before observers are told.
 * Discreet mode and the lifetime step total skip the repository and go straight to Paper's default
 * book. refreshAll launches a reload in viewModelScope that pauseSync can cancel, while the other
 * loaders are suspend calls that callers must run from a coroutine.
 */
package app.setting.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import android.content.Context
import io.paperdb.Paper
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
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

    /**
     * Written only with postValue, so updates reach observers asynchronously on the main thread,
     * whichever thread the caller resumed on.
     */
    private val mutablePersonalInformation = MutableLiveData<PersonalInformation?>()
    val personalInformation: LiveData<PersonalInformation?>
        get() = mutablePersonalInformation

    private val mutablePedometerSettings = MutableLiveData<PedometerSettings?>()
    val pedometerSettings: LiveData<PedometerSettings?>
        get() = mutablePedometerSettings

    /**
     * Receives each result of loadHeartRateSettings, defaults included.
     */
    private val mutableHeartRateSettings = MutableLiveData<HeartRateMonitorSettings?>()

    /** Other names in the tree for [settingRepository]. */
    val repository: SettingRepository get() = settingRepository
    val settingsRepository: SettingRepository get() = settingRepository

    /** The profile name shown on the settings screen, from [personalInformation]. */
    val dataLiveData: LiveData<ProfileData> = personalInformation.map { ProfileData(it?.name ?: "") }

    /**
     * Starts from a no-argument PedometerSettings until loadPedometerSettings replaces it, so
     * early collectors see that value first.
     */
    private val mutableSettingsUiState = MutableStateFlow(SettingsUiState(PedometerSettings()))
    /** The saved pedometer settings as a flow (the pedometer screen pushes them to its service). */
    val settingsUiState: StateFlow<SettingsUiState> get() = mutableSettingsUiState

    private var refreshJob: Job? = null

    suspend fun loadData(context: Context): PersonalInformation = loadPersonalInformation()

    /** Reloads what the settings screen shows. */
    fun refreshAll() {
        // Each call overwrites refreshJob, so pauseSync can cancel only the most recently launched
        // reload.
        refreshJob = viewModelScope.launch { loadPersonalInformation() }
    }

    /** Stops a reload that is still running. */
    fun pauseSync() {
        refreshJob?.cancel()
    }

    /** Flips Paper "pref_discreet_mode" and returns the new value. */
    fun toggleDiscreetMode(): Boolean {
        // A missing or null entry counts as false, so the first toggle stores and returns true.
        val enabled = Paper.book().read("pref_discreet_mode", false) != true
        Paper.book().write("pref_discreet_mode", enabled)
        return enabled
    }

    suspend fun updatePersonalInfo(personalInformation: PersonalInformation) {
        settingRepository.savePersonalInformation(personalInformation)
        // Observers are updated only after the save returns; if the save throws, nothing is
        // posted.
        mutablePersonalInformation.postValue(personalInformation)
    }

    suspend fun load(): PedometerSettings = loadPedometerSettings()
    suspend fun loadSettings(): PedometerSettings = loadPedometerSettings()
    suspend fun refresh(): PedometerSettings = loadPedometerSettings()
    suspend fun fetchSettings(): HeartRateMonitorSettings = loadHeartRateSettings()

    /** Adds steps to the lifetime total kept in Paper "total_steps_history". */
    suspend fun addToTotalHistory(steps: Int) {
        // A null read falls back to 0L; e.g. a stored 500 plus steps 20 writes 520.
        val total = Paper.book().read("total_steps_history", 0L) ?: 0L
        Paper.book().write("total_steps_history", total + steps)
    }

    suspend fun loadPersonalInformation(): PersonalInformation {
        val informationSettings = settingRepository.loadPersonalInformation()
        val defaultValue = PersonalInformation(
            name = "",
            gender = Gender.MALE,
            date = "",
            heightUnit = "cm",
            height = "",
            weightUnit = "kg",
            weight = "",
            bpValue1 = 0,
            bpValue2 = 0,
            diseaseStatus = "",
            occupation = ""
        )
        // With nothing saved, the profile is blank text with cm and kg units, MALE and both
        // blood-pressure values at 0.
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
        // With nothing saved, callers get a 10000-step goal at LOW sensitivity.
        val result = settings ?: defaultValue
        mutablePedometerSettings.postValue(result)
        // The StateFlow is set directly, so its new value is visible at once, unlike the LiveData
        // posted just above.
        mutableSettingsUiState.value = SettingsUiState(result)
        return result
    }

    suspend fun loadHeartRateSettings(): HeartRateMonitorSettings {
        val settings = settingRepository.loadHeartRateSettings()
        val defaultValue =  HeartRateMonitorSettings(
            duration = 30,
            durationUnit = "seconds",
            sensitivityLevel = HeartRateMonitorSensitivity.MEDIUM
        )
        // With nothing saved, this is a 30-second duration at MEDIUM sensitivity.
        val result = settings ?: defaultValue
        mutableHeartRateSettings.postValue(result)
        return result
    }

}

/** What the settings screen's profile row shows. */
data class ProfileData(val profileName: String)

/** Pedometer settings as the pedometer screen collects them. */
data class SettingsUiState(val data: PedometerSettings)
