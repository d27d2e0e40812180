/*
 * Checks the activity typed into a save dialog and, when it is not blank, records it and starts
 * saving a heart-rate record in the background before closing the dialog. A blank entry leaves the
 * dialog open with an error on the field, so nothing is saved until the user enters text.
 */
package app.heartrate.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnero.saht.common.model.HeartRateMonitorData;
import com.dalnero.saht.heartRate.view.HeartRateFragment;

import chips.ChipViews;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SaveRecordClickListener implements View.OnClickListener {
    public final ChipViews binding;
    public final HeartRateFragment fragment;
    public final Dialog dialog;
    public final HeartRateMonitorData monitorData;

    public SaveRecordClickListener(ChipViews chipViews, HeartRateFragment heartRateFragment, Dialog dialog, HeartRateMonitorData monitorData) {
        this.binding = chipViews;
        this.fragment = heartRateFragment;
        this.dialog = dialog;
        this.monitorData = monitorData;
    }

    @Override
    public final void onClick(View view) {
        ChipViews chipViews = this.binding;
        TextInputEditText textInputEditText = (TextInputEditText) chipViews.input;
        HeartRateFragment fragment = this.fragment;
        // Surrounding whitespace is dropped first, so an entry of only spaces counts as blank.
        CharSequence trimmedValue = StringsKt.trim((CharSequence) String.valueOf(textInputEditText.getText())).toString();
        Log.d(fragment.tag, "showSaveBPMRecordDialog: activityPerformed: " + ((Object) trimmedValue));
        if (StringsKt.isBlank(trimmedValue)) {
            ((TextInputEditText) chipViews.input).setError("Please provide valid activity");
            return;
        }
        HeartRateMonitorData monitorData = fragment.heartRateMonitorData;
        monitorData.setActivityPerformed(trimmedValue.toString());
        Log.d(fragment.tag, "showSaveBPMRecordDialog: heart rate data -> " + monitorData);
        // The coroutine is given the data object passed to the constructor and runs on the IO
        // dispatcher within the fragment's lifecycle scope.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveRecordCoroutine(fragment, this.monitorData, null));
        // Dismissal happens right after the launch, without waiting for the save to finish.
        this.dialog.dismiss();
    }
}
