package app.heartrate.settings

import android.util.Log
import com.dalnero.saht.setting.view.PersonalInformationActivity

public suspend fun PersonalInformationActivity.loadPersonalInfo() {
    // Load personal information
    personalInformation = settingsViewModel.loadPersonalInformation()
    selectedGender = personalInformation.gender
    oldFormatedDate = personalInformation.formatedDate

    val name = personalInformation.name
    val gender = personalInformation.gender
    val height = personalInformation.height
    val weight = personalInformation.weight
    val formatedDate = personalInformation.formatedDate
    val age = personalInformation.age
    Log.d(tag, "personalInformation: $personalInformation")

    // Fill edit texts with personal information
    binding.apply {
        nameInput.setText(name)

        // Fill gender information
        applyGenderTint(gender)

        heightInput.setText(height)
        weightInput.setText(weight)
        dateInput.setText(formatedDate)
        ageText.text = "Your age is $age"

        // Add text change listener to name, height, and weight EditTexts
        val textWatcher = StepGoalTextWatcher(this@loadPersonalInfo, 2)

        nameInput.addTextChangedListener(textWatcher)
        heightInput.addTextChangedListener(textWatcher)
        weightInput.addTextChangedListener(textWatcher)

        // Set listener for Save button
        saveButton.setOnClickListener(PersonalInfoClickListener(this@loadPersonalInfo, 0))

        // Set listener for date input field
        dateInput.setOnClickListener(PersonalInfoClickListener(this@loadPersonalInfo, 1))

        // Set listener for gender selection
        maleLayout.setOnClickListener(PersonalInfoClickListener(this@loadPersonalInfo, 2))
        femaleLayout.setOnClickListener(PersonalInfoClickListener(this@loadPersonalInfo, 3))
    }
}
