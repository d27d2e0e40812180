/*
 * Dismiss handler for a dialog on the history screen. If no range start has been stored, it checks
 * the default chip again so the chip group falls back to its default selection.
 */
package app.heartrate.callbacks;

import android.content.DialogInterface;

import com.google.android.material.chip.Chip;
import com.dalnero.saht.heartRate.view.HeartRateHistoryActivity;

import databinding.ActivityHistoryBinding;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryDismissListener implements DialogInterface.OnDismissListener {
    public final HeartRateHistoryActivity activity;

    public HistoryDismissListener(HeartRateHistoryActivity heartRateHistoryActivity) {
        this.activity = heartRateHistoryActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        HeartRateHistoryActivity heartRateHistoryActivity = this.activity;
        // A startDate of 0 means no range has been stored. Any other value leaves the chip
        // selection untouched.
        if (heartRateHistoryActivity.startDate == 0) {
            ActivityHistoryBinding activityHistoryBinding = heartRateHistoryActivity.binding;
            if (activityHistoryBinding != null) {
                ((Chip) activityHistoryBinding.defaultChip).setChecked(true);
            } else {
                // Always throws, so the throw after it is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
