/*
 * Handles clicks on the personal information screen, with the behavior picked by the action code
 * given at construction. Save copies the text fields into the activity's shared
 * personalInformation object and persists it in coroutines on the activity's lifecycle scope, and
 * may also record a weight entry. The date field opens a picker whose result goes to
 * PersonalInformationDateListener. The gender choices only change the in-memory gender and then
 * re-check the save button.
 */
package app.heartrate.settings

import android.app.DatePickerDialog
import android.content.Context
import android.view.ContextThemeWrapper
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.lifecycleScope
import com.dalnero.saht.common.model.Gender
import com.dalnero.saht.common.model.WeightEntry
import com.dalnero.saht.setting.view.PersonalInformationActivity
import com.dalnero.saht.R
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One listener for the save button (0), date field (1), male (2) and female (other) choices
public class PersonalInfoClickListener(
    public final val activity: PersonalInformationActivity,
    public val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Save button click
                activity.binding.apply {
                    // Text is trimmed before it is stored, so a weight typed as " 72 " is saved as
                    // "72".
                    activity.personalInformation.name = nameInput.text.toString().trim()
                    activity.personalInformation.height = heightInput.text.toString().trim()
                    activity.personalInformation.weight = weightInput.text.toString().trim()

                    // Save the information, then record the weight if it is a positive number that
                    // differs from the last recorded one
                    activity.lifecycleScope.launch {
                        activity.settingsViewModel.repository.savePersonalInformation(activity.personalInformation)

                        // Only a positive number is recorded: "72.5" gives 72.5, while "", "abc"
                        // or "0" are skipped. The entry is also skipped when it equals the last
                        // one in the returned history, such as 72.5 after 72.5. An empty history
                        // gives null, which never equals a number, so the first valid weight is
                        // inserted.
                        val weightKg = activity.personalInformation.weight.toDoubleOrNull()
                        if (weightKg != null && weightKg > 0 && activity.settingsViewModel.repository.getWeightHistory().lastOrNull()?.weightKg != weightKg) {
                            activity.settingsViewModel.repository.insertWeightEntry(
                                WeightEntry(
                                    weightKg = weightKg,
                                )
                            )
                        }
                    }

                    // Sets the gender and date fields to the values just stored, as loading does,
                    // and disables Save right after saving.
                    activity.apply {
                        selectedGender = personalInformation.gender
                        oldFormatedDate = personalInformation.formatedDate
                        saveButton.isEnabled = false
                    }
                    // Hide keyboard
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // When no view has focus there is no window token to pass, so the keyboard
                    // call is skipped.
                    val currentFocus = activity.currentFocus
                    if (currentFocus != null) {
                        imm.hideSoftInputFromWindow(currentFocus.windowToken, 0)
                    }

                    // Runs on the main thread, saves the same object again, then calls
                    // personalInformationLoadingCoroutine on the activity.
                    activity.lifecycleScope.launch(Dispatchers.Main) {
                        activity.settingsViewModel.repository.savePersonalInformation(activity.personalInformation)
                        activity.personalInformationLoadingCoroutine()
                    }
                }
            }

            1 -> {
                // Date picker click
                activity.binding.apply {
                    // The picker opens on today's date. Calendar.MONTH is zero-based, which is the
                    // form DatePickerDialog expects.
                    val calendar = Calendar.getInstance()
                    val year = calendar.get(Calendar.YEAR)
                    val month = calendar.get(Calendar.MONTH)
                    val day = calendar.get(Calendar.DAY_OF_MONTH)

                    // Dialog theme style resource
                    val datePickerDialog = DatePickerDialog(
                        ContextThemeWrapper(activity, R.style.SettingsDatePickerTheme),
                        PersonalInformationDateListener(activity, dateInput, ageText),
                        year, month, day
                    )
                    // Capping the picker at the current moment keeps future dates from being
                    // chosen.
                    datePickerDialog.datePicker.maxDate = System.currentTimeMillis()
                    datePickerDialog.show()
                }
            }

            2 -> {
                // Male selection
                activity.applyGenderTint(Gender.MALE)
                // The gender changes only in memory here. It is persisted together with the other
                // fields when Save is pressed.
                activity.personalInformation.gender = Gender.MALE
                activity.updateSaveButtonState()
            }

            else -> {
                // Female selection
                activity.applyGenderTint(Gender.FEMALE)
                // Any action other than 0, 1 or 2 reaches this branch, so 3 and any larger value
                // both select female.
                activity.personalInformation.gender = Gender.FEMALE
                activity.updateSaveButtonState()
            }
        }
    }
}
