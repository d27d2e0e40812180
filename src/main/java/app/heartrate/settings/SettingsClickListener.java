/*
 * One click listener class serves several settings entries and chooses its action by type. Codes 0
 * to 6 open FaqActivity, PrivacyPolicyActivity, DashboardSettingsActivity, CustomizationActivity,
 * PersonalInformationActivity, PedometerSettingsActivity and HeartRateMonitorSettingsActivity.
 * Code 7 opens the system notification settings for this app. Any other code shows a Data dialog
 * with export and import choices. CustomizationActivity is launched through the fragment's
 * thirdResultLauncher so its result returns to the fragment; the other screens use plain
 * startActivity.
 */
package app.heartrate.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dalnero.saht.setting.view.CustomizationActivity;
import com.dalnero.saht.setting.view.DashboardSettingsActivity;
import com.dalnero.saht.setting.view.FaqActivity;
import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity;
import com.dalnero.saht.setting.view.PedometerSettingsActivity;
import com.dalnero.saht.setting.view.PersonalInformationActivity;
import com.dalnero.saht.setting.view.PrivacyPolicyActivity;
import com.dalnero.saht.setting.view.SettingsFragment;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class SettingsClickListener implements View.OnClickListener {
    // Selects which settings entry this listener opens.
    public final int type;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int i) {
        this.type = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onClick(View view) {
        // Each branch returns, so exactly one action runs per click.
        int i = this.type;
        SettingsFragment settingsFragment = this.fragment;
        FragmentActivity activity;
        switch (i) {
            case 0:
                activity = settingsFragment.getActivity();
                settingsFragment.startActivity(new Intent(activity, FaqActivity.class));
                return;
            case 1:
                activity = settingsFragment.getActivity();
                settingsFragment.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                return;
            case 2:
                activity = settingsFragment.getActivity();
                settingsFragment.startActivity(new Intent(activity, DashboardSettingsActivity.class));
                return;
            case 3:
                // Goes through the launcher instead of startActivity so that
                // CustomizationActivity's result comes back; the launcher must be registered
                // before the click.
                ActivityResultLauncher<Intent> resultLauncher = settingsFragment.thirdResultLauncher;
                activity = settingsFragment.getActivity();
                resultLauncher.launch(new Intent(activity, CustomizationActivity.class));
                return;
            case 4:
                activity = settingsFragment.getActivity();
                settingsFragment.startActivity(new Intent(activity, PersonalInformationActivity.class));
                return;
            case 5:
                activity = settingsFragment.getActivity();
                settingsFragment.startActivity(new Intent(activity, PedometerSettingsActivity.class));
                return;
            case 6:
                activity = settingsFragment.getActivity();
                settingsFragment.startActivity(new Intent(activity, HeartRateMonitorSettingsActivity.class));
                return;
            case 7:
                // API 26 and above have a notification settings screen for a single app, keyed by
                // the package-name extra. Older versions fall back to the app details screen,
                // addressed by a package: URI.
                int i2 = Build.VERSION.SDK_INT;
                Intent intent;
                if (i2 >= 26) {
                    intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    intent.putExtra("android.provider.extra.APP_PACKAGE", settingsFragment.requireContext().getPackageName());
                } else {
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", settingsFragment.requireContext().getPackageName(), null));
                }
                // When nothing on the device handles the intent, the click does nothing instead of
                // throwing ActivityNotFoundException.
                if (intent.resolveActivity(settingsFragment.requireContext().getPackageManager()) != null) {
                    settingsFragment.requireContext().startActivity(intent);
                    return;
                }
                return;
            default:
                // The dialog passes the tapped index to DataChoiceListener, so the order matters:
                // 0 is export and 1 is import.
                String[] strArr = {"Export data", "Import data"};
                Context context = settingsFragment.requireContext();
                MaterialAlertDialogBuilder materialAlertBuilder = new MaterialAlertDialogBuilder(context);
                materialAlertBuilder.setTitle("Data");
                DataChoiceListener dataChoiceListener = new DataChoiceListener(settingsFragment, 0);
                materialAlertBuilder.setItems(strArr, dataChoiceListener);
                materialAlertBuilder.show();
                return;
        }
    }
}
