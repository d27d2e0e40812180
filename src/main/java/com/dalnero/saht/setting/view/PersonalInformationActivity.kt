package com.dalnero.saht.setting.view

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.common.AppDefaults
import app.heartrate.settings.PersonalInformationLoadingCoroutine
import app.heartrate.settings.loadPersonalInfo
import app.setting.data.SettingsViewModel
import com.dalnero.saht.common.model.Gender
import com.dalnero.saht.common.model.PersonalInformation
import dagger.hilt.android.AndroidEntryPoint
import databinding.PersonalInformationBinding
import kotlinx.coroutines.launch
import theme.ThemeManager

/** Name, height, weight, birth date (with age) and gender; saved to Paper "personal_information". */
@AndroidEntryPoint
class PersonalInformationActivity : AppDefaults(6) {
    lateinit var binding: PersonalInformationBinding
    lateinit var settingsViewModel: SettingsViewModel
    lateinit var personalInformation: PersonalInformation

    /** The gender and birth date as last saved; the save button is enabled when they differ. */
    var selectedGender: Gender = Gender.MALE
    var oldFormatedDate: String = ""
    val tag = "PersonalInformation"

    companion object {
        @JvmField
        var pickerState = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonalInformationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        settingsViewModel = ViewModelProvider(this)[SettingsViewModel::class.java]
        lifecycleScope.launch { loadPersonalInfo() }
    }

    /** Marks the chosen gender card with the theme colour. */
    fun applyGenderTint(gender: Gender) {
        val selected = ThemeManager.getPrimaryColor(this) and 0x00FFFFFF or 0x40000000
        binding.maleLayout.setBackgroundColor(if (gender == Gender.MALE) selected else Color.TRANSPARENT)
        binding.femaleLayout.setBackgroundColor(if (gender == Gender.FEMALE) selected else Color.TRANSPARENT)
    }

    /** Save is possible when a field differs from what was last saved. */
    fun updateSaveButtonState() {
        val info = personalInformation
        binding.saveButton.isEnabled = binding.nameInput.text.toString().trim() != info.name ||
            binding.heightInput.text.toString().trim() != info.height ||
            binding.weightInput.text.toString().trim() != info.weight ||
            info.gender != selectedGender ||
            info.formatedDate != oldFormatedDate
    }

    fun onPersonalInformationChanged() = updateSaveButtonState()

    /** After a save: shows the "saved" animation and reports the change to the caller. */
    fun personalInformationLoadingCoroutine() {
        setResult(Activity.RESULT_OK)
        PersonalInformationLoadingCoroutine(this, null).invoke(null, null)
    }
}
