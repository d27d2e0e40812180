/*
 * Routes taps from many screens through one View.OnClickListener, with kind picking the branch and
 * target cast to the object that branch acts on. Branches forward to a sound adapter callback,
 * request runtime permissions, show a restore-from-backup dialog, check a history chip, open
 * detail screens for tapped list rows, finish settings screens, navigate, or open dashboard
 * settings. The two confirm-sheet branches build the same bottom sheet; its cancel button goes to
 * DismissClickListener and its confirm button to DialogClickListener, which runs the actual
 * confirm work. Kinds without their own case fall into the default heart-rate sheet branch.
 */
package meditation;

import app.onboarding.PermissionFragment;
import onboarding.WelcomeDialogListener;
import app.onboarding.WelcomeFragment;

import app.pedometer.glue.DismissClickListener;
import app.heartrate.callbacks.HeartRateViewHolder;
import app.pedometer.glue.HistoryViewHolder;

import binding.ConfirmSheetBinding;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.dalnero.saht.dashboard.DashboardFragment;
import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;
import com.dalnero.saht.pedometer.view.PedometerDetailActivity;
import com.dalnero.saht.pedometer.view.PedometerHistoryActivity;
import com.dalnero.saht.setting.view.DashboardSettingsActivity;
import com.dalnero.saht.setting.view.FaqActivity;
import com.dalnero.saht.setting.view.NavOrderActivity;
import com.dalnero.saht.setting.view.PrivacyPolicyActivity;

import java.io.Serializable;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import com.dalnero.saht.databinding.PedometerHistoryBinding;
import com.dalnero.saht.R;

// Several unrelated click handlers share this class; kind selects which one runs.
public final class DetailClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 9, 14 and 15 have cases, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The screen, holder, adapter or NavDirections that the chosen branch casts and acts on.
     */
    public final Object target;

    public DetailClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // Stays 0 and is passed on as the kind for WelcomeDialogListener in kind 2 and for
        // DismissClickListener in kind 3.
        int i = 0;
        switch (this.kind) {
            // Forwards the tap to the sound adapter's add callback without inspecting the view.
            case 0:
                ((SoundAdapter) obj).onAddClick.invoke();
                return;
            case 1:
                // The capacity only pre-sizes the list; at most two permissions are ever added.
                ArrayList<String> permissionList = new ArrayList<>(10);
                int i2 = Build.VERSION.SDK_INT;
                // ACTIVITY_RECOGNITION is a runtime permission from API 29 and POST_NOTIFICATIONS
                // from API 33. On API 31 only the first is requested; on API 28 the list stays
                // empty.
                if (i2 >= 29) {
                    permissionList.add("android.permission.ACTIVITY_RECOGNITION");
                }
                if (i2 >= 33) {
                    permissionList.add("android.permission.POST_NOTIFICATIONS");
                }
                // An empty list skips the launcher entirely, so older devices see no permission
                // prompt.
                if (!permissionList.isEmpty()) {
                    ((PermissionFragment) obj).permissionLauncher.launch(permissionList.toArray(new String[0]));
                    return;
                }
                return;
            case 2:
                WelcomeFragment welcomeFragment = (WelcomeFragment) obj;
                // When get_binding() returns null the tap does nothing and no dialog is built.
                if (welcomeFragment.get_binding() != null) {
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(welcomeFragment.requireContext());
                    dialogBuilder.setTitle("Restore from Backup");
                    dialogBuilder.setMessage("Restoring will bring back:\n\n\u2022 Heart rate session history\n\u2022 Daily step counts & pedometer history\n\u2022 Personal profile (name, age, height, weight)\n\u2022 App settings, theme & dashboard layout\n\nChoose a Sehat backup file (.json) to continue.");
                    dialogBuilder.setNegativeButton("Cancel", null);
                    // "Choose File" hands the fragment to WelcomeDialogListener with kind 0;
                    // "Cancel" has no listener and only closes the dialog.
                    dialogBuilder.setPositiveButton("Choose File", new WelcomeDialogListener(i, welcomeFragment));
                    dialogBuilder.show();
                    return;
                }
                return;
            case 3:
                PedometerDetailActivity pedometerDetailActivity = (PedometerDetailActivity) obj;
                // Builds a confirmation bottom sheet: a title-less dialog, full width, wrapped
                // height, anchored to the bottom with the sheet animation.
                ConfirmSheetBinding sheetBinding = ConfirmSheetBinding.inflate(LayoutInflater.from(pedometerDetailActivity));
                Dialog dialog = new Dialog(pedometerDetailActivity, R.style.ConfirmSheetDialog);
                // Feature 1 is Window.FEATURE_NO_TITLE, which must be requested before
                // setContentView or the request fails.
                dialog.requestWindowFeature(1);
                dialog.setContentView(sheetBinding.getRoot());
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                // Without a window the sheet is neither styled nor shown, so the tap has no
                // effect.
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    // -1 is MATCH_PARENT, -2 is WRAP_CONTENT and 80 is Gravity.BOTTOM.
                    attributes.width = -1;
                    attributes.height = -2;
                    attributes.gravity = 80;
                    attributes.windowAnimations = R.style.ConfirmSheetAnimation;
                    window.setAttributes(attributes);
                    // Cancel dismisses through DismissClickListener kind 0; confirm goes to
                    // DialogClickListener kind 1, which launches the pedometer confirm work and
                    // then dismisses the dialog.
                    sheetBinding.cancelButton.setOnClickListener(new DismissClickListener(dialog, i));
                    sheetBinding.confirmButton.setOnClickListener(new DialogClickListener(pedometerDetailActivity, 1, dialog));
                    dialog.show();
                    return;
                }
                return;
            case 4:
                // binding is set later in the activity's lifecycle; a tap before that throws
                // UninitializedPropertyAccessException instead of a NullPointerException.
                PedometerHistoryBinding pedometerHistoryBinding = ((PedometerHistoryActivity) obj).binding;
                if (pedometerHistoryBinding != null) {
                    pedometerHistoryBinding.chip.setChecked(true);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 5:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) obj;
                int position = historyViewHolder.getBindingAdapterPosition();
                // No position while the list is updating: the tap is dropped.
                if (position == -1) {
                    return;
                }
                Context context = historyViewHolder.itemView.getContext();
                Intent intent = new Intent(context, PedometerDetailActivity.class);
                // The row's item goes as a Serializable extra and its position as a String.
                // Tapping the third row sends "2".
                intent.putExtra("pedometerData", (Serializable) historyViewHolder.adapter.items.get(position));
                intent.putExtra("position", String.valueOf(position));
                context.startActivity(intent);
                return;
            // Kinds 6, 7 and 8 close their settings screen by finishing the activity.
            case 6:
                ((FaqActivity) obj).finish();
                return;
            case 7:
                ((NavOrderActivity) obj).finish();
                return;
            case 8:
                ((PrivacyPolicyActivity) obj).finish();
                return;
            case 9:
                // target must be NavDirections; the NavController is found by walking up from the
                // tapped view.
                Navigation.findNavController(view).navigate((NavDirections) obj);
                return;
            case 14:
                // Opens DashboardSettingsActivity, using the fragment's context for the intent.
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                Context dashboardContext = dashboardFragment.requireContext();
                dashboardFragment.startActivity(new Intent(dashboardContext, DashboardSettingsActivity.class));
                return;
            case 15:
                HeartRateViewHolder heartRateViewHolder = (HeartRateViewHolder) obj;
                int position2 = heartRateViewHolder.getBindingAdapterPosition();
                // Same as kind 5 for heart-rate rows: the item goes as a Parcelable, and a tap
                // with no adapter position (-1) is dropped.
                if (position2 != -1) {
                    Context context2 = heartRateViewHolder.itemView.getContext();
                    Intent intent2 = new Intent(context2, HeartRateDetailActivity.class);
                    intent2.putExtra("heartRateData", (Parcelable) heartRateViewHolder.adapter.items.get(position2));
                    intent2.putExtra("position", String.valueOf(position2));
                    context2.startActivity(intent2);
                    return;
                }
                return;
            default:
                // The heart-rate confirm sheet is built like kind 3, but cancel uses
                // DismissClickListener kind 1 and confirm uses DialogClickListener kind 4, which
                // reaches that class's default heart-rate branch.
                HeartRateDetailActivity heartRateDetailActivity = (HeartRateDetailActivity) obj;
                ConfirmSheetBinding sheetBinding2 = ConfirmSheetBinding.inflate(LayoutInflater.from(heartRateDetailActivity));
                Dialog dialog2 = new Dialog(heartRateDetailActivity, R.style.ConfirmSheetDialog);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView(sheetBinding2.getRoot());
                dialog2.setCancelable(true);
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    WindowManager.LayoutParams attributes2 = window2.getAttributes();
                    attributes2.width = -1;
                    attributes2.height = -2;
                    attributes2.gravity = 80;
                    attributes2.windowAnimations = R.style.ConfirmSheetAnimation;
                    window2.setAttributes(attributes2);
                    sheetBinding2.cancelButton.setOnClickListener(new DismissClickListener(dialog2, 1));
                    sheetBinding2.confirmButton.setOnClickListener(new DialogClickListener(heartRateDetailActivity, 4, dialog2));
                    dialog2.show();
                    return;
                }
                return;
        }
    }
}
