/*
 * Handles a date picked on the personal information screen. onDateSet formats the date into the
 * text field and works out the age in whole years against today. It shows that age, then writes
 * the formatted date, day, month, year and age into the activity's PersonalInformation. Last it
 * calls onPersonalInformationChanged. The activity's personalInformation must be assigned before a
 * date is picked.
 */
package app.heartrate.settings;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnero.saht.common.model.PersonalInformation;
import com.dalnero.saht.setting.view.PersonalInformationActivity;

import kotlin.jvm.internal.Intrinsics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public final class PersonalInformationDateListener implements DatePickerDialog.OnDateSetListener {
    public final PersonalInformationActivity activity;
    public final TextInputEditText dateInput;
    public final TextView ageText;

    public PersonalInformationDateListener(PersonalInformationActivity personalInformationActivity, TextInputEditText textInputEditText, TextView textView) {
        this.activity = personalInformationActivity;
        this.dateInput = textInputEditText;
        this.ageText = textView;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        int pickerState = PersonalInformationActivity.pickerState;
        PersonalInformationActivity activity = this.activity;
        activity.getClass();
        Calendar selected = Calendar.getInstance();
        // The month is 0-based, as both DatePicker and Calendar use it; the time of day stays at
        // the current time.
        selected.set(year, month, dayOfMonth);
        // The pattern uses the device locale; for example, 5 March 2000 becomes "05 Mar 2000" in
        // English.
        String formatted = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(selected.getTime());
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        this.dateInput.setText(formatted);
        Calendar today = Calendar.getInstance();
        // In the checks below, Calendar field 1 is YEAR, 2 is MONTH and 5 is DAY_OF_MONTH.
        Calendar birthDate = Calendar.getInstance();
        birthDate.set(year, month, dayOfMonth);
        // Year difference, minus one if this year's birthday hasn't been reached yet.
        int age = today.get(1) - birthDate.get(1);
        // Month and day comparison, so leap years do not shift the birthday by a day.
        if (today.get(2) < birthDate.get(2) || (today.get(2) == birthDate.get(2) && today.get(5) < birthDate.get(5))) {
            // For example, with today 10 March 2025 and a birth date of 20 March 2000, the years
            // give 25; the months match and 10 is less than 20, so the age is 24.
            age--;
        }
        String ageLabel = "Your age is " + age;
        this.ageText.setText(ageLabel);
        PersonalInformation information = activity.personalInformation;
        // The field is re-read and checked before each write. A null personalInformation throws
        // UninitializedPropertyAccessException at the first write, after the text views were
        // already updated.
        if (information == null) {
            Intrinsics.throwUninitializedPropertyAccessException("personalInformation");
            throw null;
        }
        information.setFormatedDate(formatted);
        PersonalInformation information1 = activity.personalInformation;
        if (information1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("personalInformation");
            throw null;
        }
        information1.setSelectedDay(dayOfMonth);
        PersonalInformation information2 = activity.personalInformation;
        if (information2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("personalInformation");
            throw null;
        }
        // Stored 0-based as received from the picker, so March is stored as 2.
        information2.setSelectedMonth(month);
        PersonalInformation information3 = activity.personalInformation;
        if (information3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("personalInformation");
            throw null;
        }
        information3.setSelectedYear(year);
        PersonalInformation information4 = activity.personalInformation;
        if (information4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("personalInformation");
            throw null;
        }
        // The age is stored as text; a date later than today gives zero or a negative number,
        // which is stored unchanged.
        information4.setAge(String.valueOf(age));
        // Called only after every field is written, so the activity sees the whole update at once.
        activity.onPersonalInformationChanged();
    }
}
