package app.heartrate.callbacks;

import android.app.Dialog;
import android.util.Log;
import android.view.View;

import androidx.lifecycle.c0_2;

import com.google.android.material.textfield.TextInputEditText;
import com.dalnero.saht.common.model.HeartRateMonitorData;
import com.dalnero.saht.heartRate.view.HeartRateFragment;

import app.binding.ChipViews;
import app.coroutines.CoroutineLaunchers;
import app.dispatchers.DefaultDispatcher;
import app.text.TextHelper;

/**
 * Checks the activity text, then saves in the background and closes the dialog. A blank entry
 * keeps the dialog open.
 */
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
        TextInputEditText textInputEditText = (TextInputEditText) chipViews.e;
        HeartRateFragment fragment = this.fragment;
        // Trimming first makes whitespace-only input count as blank.
        CharSequence trimmedValue = TextHelper.trim(String.valueOf(textInputEditText.getText())).toString();
        Log.d(fragment.l, "showSaveBPMRecordDialog: activityPerformed: " + ((Object) trimmedValue));
        // Blank input sets an error on the field and returns, so nothing is saved and the dialog
        // stays open.
        if (TextHelper.isBlank(trimmedValue)) {
            ((TextInputEditText) chipViews.e).setError("Please provide valid activity");
            return;
        }
        HeartRateMonitorData monitorData = fragment.q;
        monitorData.setActivityPerformed(trimmedValue.toString());
        Log.d(fragment.l, "showSaveBPMRecordDialog: heart rate data -> " + monitorData);
        // The dialog is dismissed right after the launch, without waiting for the save to finish.
        CoroutineLaunchers.launch(c0_2.f(fragment), DefaultDispatcher.h, new SaveRecordCoroutine(fragment, this.monitorData, null), 2);
        this.dialog.dismiss();
    }
}
