package meditation;

import app.onboarding.PermissionFragment;
import onboarding.WelcomeDialogListener;
import app.onboarding.WelcomeFragment;

import app.pedometer.glue.DismissClickListener;
import app.pedometer.glue.HistoryViewHolder;

import heartrate.HeartRateViewHolder;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Parcelable;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.dalnero.saht.dashboard.DashboardFragment;
import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;
import com.dalnero.saht.pedometer.view.PedometerDetailActivity;
import com.dalnero.saht.pedometer.view.PedometerHistoryActivity;
import com.dalnero.saht.setting.view.DashboardSettingsActivity;
import com.dalnero.saht.setting.view.FaqActivity;
import com.dalnero.saht.setting.view.NavOrderActivity;
import com.dalnero.saht.setting.view.PrivacyPolicyActivity;

import g1.v_2;

import java.io.Serializable;

import viewbinding.PermissionBinding;

// Several unrelated click handlers share this class; kind selects which one runs.
public final class DetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DetailClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        int i = 0;
        switch (this.kind) {
            case 0:
                ((SoundAdapter) obj).onAddClick.invoke();
                return;
            case 1:
                V1.c_2 permissionList = new V1.c_2(10);
                int i2 = Build.VERSION.SDK_INT;
                if (i2 >= 29) {
                    permissionList.add("android.permission.ACTIVITY_RECOGNITION");
                }
                if (i2 >= 33) {
                    permissionList.add("android.permission.POST_NOTIFICATIONS");
                }
                permissionList.f();
                permissionList.h = true;
                long j = permissionList.g;
                if (j <= 0) {
                    permissionList = V1.c_2.i_2;
                }
                if (!permissionList.isEmpty()) {
                    ((PermissionFragment) obj).permissionLauncher.a(permissionList.toArray(new String[0]));
                    return;
                }
                return;
            case 2:
                WelcomeFragment welcomeFragment = (WelcomeFragment) obj;
                if (welcomeFragment.binding != null) {
                    R0.b_2 dialogBuilder = new R0.b_2(welcomeFragment.requireContext());
                    ((h.b_2) dialogBuilder.g).d = "Restore from Backup";
                    ((h.b_2) dialogBuilder.g).f = "Restoring will bring back:\n\n\u2022 Heart rate session history\n\u2022 Daily step counts & pedometer history\n\u2022 Personal profile (name, age, height, weight)\n\u2022 App settings, theme & dashboard layout\n\nChoose a Sehat backup file (.json) to continue.";
                    dialogBuilder.d("Cancel", null);
                    dialogBuilder.e("Choose File", new WelcomeDialogListener(i, welcomeFragment));
                    dialogBuilder.c();
                    return;
                }
                return;
            case 3:
                PedometerDetailActivity pedometerDetailActivity = (PedometerDetailActivity) obj;
                C.c_2 sheetBinding = C.c_2.x(LayoutInflater.from(pedometerDetailActivity));
                Dialog dialog = new Dialog(pedometerDetailActivity, 2131886373);
                dialog.requestWindowFeature(1);
                dialog.setContentView((LinearLayout) sheetBinding.b);
                dialog.setCancelable(true);
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams attributes = window.getAttributes();
                    attributes.width = -1;
                    attributes.height = -2;
                    attributes.gravity = 80;
                    attributes.windowAnimations = 2131887219;
                    window.setAttributes(attributes);
                    ((AppCompatButton) sheetBinding.c).setOnClickListener(new DismissClickListener(dialog, i));
                    ((MaterialButton) sheetBinding.d).setOnClickListener(new DialogClickListener(pedometerDetailActivity, 1, dialog));
                    dialog.show();
                    return;
                }
                return;
            case 4:
                PermissionBinding permissionBinding = ((PedometerHistoryActivity) obj).binding;
                if (permissionBinding != null) {
                    ((Chip) permissionBinding.chip).setChecked(true);
                    return;
                } else {
                    h2.i.l("binding");
                    throw null;
                }
            case 5:
                HistoryViewHolder historyViewHolder = (HistoryViewHolder) obj;
                int position = historyViewHolder.b();
                Context context = historyViewHolder.a.getContext();
                Intent intent = new Intent(context, PedometerDetailActivity.class);
                intent.putExtra("pedometerData", (Serializable) historyViewHolder.adapter.items.get(position));
                intent.putExtra("position", String.valueOf(position));
                context.startActivity(intent);
                return;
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
                Navigation.a((NavDirections) obj, view);
                return;
            case 10:
                com.google.android.material.datepicker.o_2 datePicker = (com.google.android.material.datepicker.o_2) obj;
                datePicker.U.setEnabled(datePicker.m().d());
                datePicker.S.toggle();
                if (datePicker.H != 1) {
                    i = 1;
                }
                datePicker.H = i;
                datePicker.t(datePicker.S);
                datePicker.r();
                return;
            case 11:
                g1.c_2 clearTextDelegate = (g1.c_2) obj;
                EditText editText = clearTextDelegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextDelegate.q();
                    return;
                }
                return;
            case 12:
                ((g1.i) obj).u();
                return;
            case 13:
                v_2 passwordDelegate = (v_2) obj;
                TextView textView = passwordDelegate.f;
                if (textView != null) {
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.f;
                    if (textView2 == null || !(textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        passwordDelegate.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    } else {
                        passwordDelegate.f.setTransformationMethod(null);
                    }
                    if (selectionEnd >= 0) {
                        passwordDelegate.f.setSelection(selectionEnd);
                    }
                    passwordDelegate.q();
                    return;
                }
                return;
            case 14:
                DashboardFragment dashboardFragment = (DashboardFragment) obj;
                Context dashboardContext = dashboardFragment.requireContext();
                dashboardFragment.startActivity(new Intent(dashboardContext, DashboardSettingsActivity.class));
                return;
            case 15:
                HeartRateViewHolder heartRateViewHolder = (HeartRateViewHolder) obj;
                int position2 = heartRateViewHolder.b();
                if (position2 != -1) {
                    Context context2 = heartRateViewHolder.a.getContext();
                    Intent intent2 = new Intent(context2, HeartRateDetailActivity.class);
                    intent2.putExtra("heartRateData", (Parcelable) heartRateViewHolder.adapter.items.get(position2));
                    intent2.putExtra("position", String.valueOf(position2));
                    context2.startActivity(intent2);
                    return;
                }
                return;
            default:
                HeartRateDetailActivity heartRateDetailActivity = (HeartRateDetailActivity) obj;
                C.c_2 sheetBinding2 = C.c_2.x(LayoutInflater.from(heartRateDetailActivity));
                Dialog dialog2 = new Dialog(heartRateDetailActivity, 2131886373);
                dialog2.requestWindowFeature(1);
                dialog2.setContentView((LinearLayout) sheetBinding2.b);
                dialog2.setCancelable(true);
                Window window2 = dialog2.getWindow();
                if (window2 != null) {
                    WindowManager.LayoutParams attributes2 = window2.getAttributes();
                    attributes2.width = -1;
                    attributes2.height = -2;
                    attributes2.gravity = 80;
                    attributes2.windowAnimations = 2131887219;
                    window2.setAttributes(attributes2);
                    ((AppCompatButton) sheetBinding2.c).setOnClickListener(new DismissClickListener(dialog2, 1));
                    ((MaterialButton) sheetBinding2.d).setOnClickListener(new DialogClickListener(heartRateDetailActivity, 4, dialog2));
                    dialog2.show();
                    return;
                }
                return;
        }
    }
}
