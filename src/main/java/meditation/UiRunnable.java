/*
 * Posted UI updates picked by kind: show a count on the breathing screen, open the backup or
 * restore confirmation dialog in settings, or pass a number to a Consumer. value carries the
 * number each action uses.
 */
package meditation;

import androidx.core.util.Consumer;

import app.binding.PedometerDetailBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dalnero.saht.meditation.BreathingExerciseActivity;
import com.dalnero.saht.setting.view.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import settings.DialogActionListener;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final int value;

    /**
     * Arguments are target, value, kind: the second is stored as value and the third as kind.
     */
    public UiRunnable(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.value = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kinds other than 0, 1 and 2 do nothing.
        switch (this.kind) {
            case 0:
                BreathingExerciseActivity breathingExerciseActivity = (BreathingExerciseActivity) this.target;
                PedometerDetailBinding pedometerDetailBinding = breathingExerciseActivity.binding;
                // Shows value as plain decimal text; an unset binding throws
                // UninitializedPropertyAccessException.
                if (pedometerDetailBinding != null) {
                    pedometerDetailBinding.countText.setText(String.valueOf(this.value));
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                // A null binding ends the run without showing a dialog.
                if (settingsFragment.binding == null) {
                    return;
                }
                int i = this.value;
                // value 0 opens the backup dialog and 1 the restore dialog; any other value shows
                // nothing.
                if (i != 0) {
                    if (i == 1) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
                        builder.setTitle("Restore from Backup");
                        builder.setMessage("Restoring will bring back:\n\n• Heart rate session history\n• Daily step counts & pedometer history\n• Personal profile (name, age, height, weight)\n• App settings, theme & dashboard layout\n\nYour current data will be replaced. Choose a valid Sehat backup file (.json) to continue.");
                        builder.setNegativeButton("Cancel", null);
                        // Choose File hands off to DialogActionListener with kind 1; Cancel has no
                        // listener and only closes the dialog.
                        builder.setPositiveButton("Choose File", new DialogActionListener(settingsFragment, 1));
                        builder.show();
                        break;
                    }
                } else {
                    MaterialAlertDialogBuilder builder2 = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
                    builder2.setTitle("Back Up Your Data");
                    builder2.setMessage("Your backup will include:\n\n• Heart rate session history\n• Daily step counts & pedometer history\n• Personal profile (name, age, height, weight)\n• App settings, theme & dashboard layout\n\nThe backup file can be used to restore your data on this or another device.");
                    builder2.setNegativeButton("Cancel", null);
                    // The backup confirmation uses DialogActionListener with kind 2.
                    builder2.setPositiveButton("Back Up", new DialogActionListener(settingsFragment, 2));
                    builder2.show();
                    break;
                }
                break;
            // The int value is boxed to an Integer for the Consumer.
            case 2:
                ((Consumer<Integer>) this.target).accept(this.value);
                break;
        }
    }
}
