/*
 * Runs setup for one of several activities when its context becomes available. The integer kind
 * given at construction picks the branch. Ten of the eleven branches cast the held activity to one
 * concrete class. On the first call only, they set its injected flag and fetch its generated
 * component as the matching entry point type. Kind 7 instead prepares the AppCompat delegate: it
 * installs the view factory, consumes the state restored under "androidx:appcompat", and calls the
 * delegate's onCreate with no saved state.
 */
package app.onboarding;

import app.common.AppDefaults;
import app.common.MainActivityEntryPoint;
import app.heartrate.callbacks.HeartRateDetailEntryPoint;
import app.heartrate.callbacks.HeartRateHistoryEntryPoint;
import app.heartrate.settings.CustomizationEntryPoint;
import app.heartrate.settings.HeartRateMonitorSettingsEntryPoint;
import app.heartrate.settings.PedometerSettingsEntryPoint;
import app.heartrate.settings.PersonalInformationEntryPoint;
import app.pedometer.glue.PedometerDetailEntryPoint;
import app.pedometer.glue.PedometerHistoryEntryPoint;

import androidx.appcompat.app.AppCompatDelegate;

import com.dalnero.saht.common.activity.MainActivity;
import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;
import com.dalnero.saht.heartRate.view.HeartRateHistoryActivity;
import com.dalnero.saht.onboarding.OnboardingActivity;
import com.dalnero.saht.pedometer.view.PedometerDetailActivity;
import com.dalnero.saht.pedometer.view.PedometerHistoryActivity;
import com.dalnero.saht.setting.view.CustomizationActivity;
import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity;
import com.dalnero.saht.setting.view.PedometerSettingsActivity;
import com.dalnero.saht.setting.view.PersonalInformationActivity;

import android.content.Context;
import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.internal.UnsafeCasts;

/**
 * The kind must match the activity's runtime class. Every branch except kind 7 casts to one
 * concrete class, so a mismatch throws ClassCastException when the context arrives.
 */
public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * Selects the branch: 0 onboarding, 1 pedometer detail, 2 pedometer history, 3 customization,
     * 4 heart-rate monitor settings, 5 pedometer settings, 6 personal information, 7 AppCompat
     * delegate setup, 8 main, 9 heart-rate detail, and any other value heart-rate history.
     */
    public final int kind;
    /**
     * Held as the shared AppDefaults base so one field serves all eleven branches; each branch
     * narrows it itself.
     */
    public final AppDefaults activity;

    /**
     * Stores both values without checking them against each other, so a mismatched pair only fails
     * once onContextAvailable runs.
     */
    public ActivityInjector(final AppDefaults activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The host context is not read; all work goes through the held activity, and every branch
     * returns without falling through to the next.
     */
    @Override
    public final void onContextAvailable(final Context host) {
        switch (this.kind) {
            case 0: {
                final OnboardingActivity onboardingActivity = (OnboardingActivity) this.activity;
                // The injected flag limits this branch to one run per activity instance. It is set
                // before the component is fetched, so a repeated callback returns at once.
                if (!onboardingActivity.injected) {
                    onboardingActivity.injected = true;
                    // The cast throws ClassCastException if the activity's component does not
                    // implement this entry point interface.
                    final OnboardingEntryPoint entryPoint = (OnboardingEntryPoint) onboardingActivity.generatedComponent();
                    final OnboardingActivity target = (OnboardingActivity) UnsafeCasts.unsafeCast(onboardingActivity);
                    // getClass throws NullPointerException when the component is null and has no
                    // other effect.
                    entryPoint.getClass();
                }
                return;
            }
            case 1: {
                final PedometerDetailActivity pedometerDetailActivity = (PedometerDetailActivity) this.activity;
                if (!pedometerDetailActivity.injected) {
                    pedometerDetailActivity.injected = true;
                    final PedometerDetailEntryPoint entryPoint = (PedometerDetailEntryPoint) pedometerDetailActivity.generatedComponent();
                    final PedometerDetailActivity target = (PedometerDetailActivity) UnsafeCasts.unsafeCast(pedometerDetailActivity);
                    entryPoint.getClass();
                }
                return;
            }
            case 2: {
                // Held as AppDefaults to reach the shared injected flag and component
                // accessor; the cast still requires a PedometerHistoryActivity.
                final AppDefaults pedometerHistoryActivity = (PedometerHistoryActivity) this.activity;
                if (!pedometerHistoryActivity.injected) {
                    pedometerHistoryActivity.injected = true;
                    final PedometerHistoryEntryPoint entryPoint = (PedometerHistoryEntryPoint) pedometerHistoryActivity.generatedComponent();
                    final PedometerHistoryActivity target = (PedometerHistoryActivity) UnsafeCasts.unsafeCast(pedometerHistoryActivity);
                    entryPoint.getClass();
                }
                return;
            }
            case 3: {
                final CustomizationActivity customizationActivity = (CustomizationActivity) this.activity;
                if (!customizationActivity.injected) {
                    customizationActivity.injected = true;
                    final CustomizationEntryPoint entryPoint = (CustomizationEntryPoint) customizationActivity.generatedComponent();
                    final CustomizationActivity target = (CustomizationActivity) UnsafeCasts.unsafeCast(customizationActivity);
                    entryPoint.getClass();
                }
                return;
            }
            case 4: {
                final AppDefaults monitorSettingsActivity = (HeartRateMonitorSettingsActivity) this.activity;
                if (!monitorSettingsActivity.injected) {
                    monitorSettingsActivity.injected = true;
                    final HeartRateMonitorSettingsEntryPoint entryPoint = (HeartRateMonitorSettingsEntryPoint) monitorSettingsActivity.generatedComponent();
                    final HeartRateMonitorSettingsActivity target = (HeartRateMonitorSettingsActivity) UnsafeCasts.unsafeCast(monitorSettingsActivity);
                    entryPoint.getClass();
                }
                return;
            }
            case 5: {
                final AppDefaults pedometerSettingsActivity = (PedometerSettingsActivity) this.activity;
                if (!pedometerSettingsActivity.injected) {
                    pedometerSettingsActivity.injected = true;
                    final PedometerSettingsEntryPoint entryPoint = (PedometerSettingsEntryPoint) pedometerSettingsActivity.generatedComponent();
                    final PedometerSettingsActivity target = (PedometerSettingsActivity) UnsafeCasts.unsafeCast(pedometerSettingsActivity);
                    entryPoint.getClass();
                }
                return;
            }
            case 6: {
                final PersonalInformationActivity personalInformationActivity = (PersonalInformationActivity) this.activity;
                if (!personalInformationActivity.injected) {
                    personalInformationActivity.injected = true;
                    final PersonalInformationEntryPoint entryPoint = (PersonalInformationEntryPoint) personalInformationActivity.generatedComponent();
                    final PersonalInformationActivity target = (PersonalInformationActivity) UnsafeCasts.unsafeCast(personalInformationActivity);
                    entryPoint.getClass();
                }
                return;
            }
            case 7: {
                // Kind 7 needs no concrete activity class; anything extending AppDefaults works.
                final AppDefaults appDefaults = this.activity;
                final AppCompatDelegate delegate = appDefaults.getDelegate();
                // Installing the view factory first lets the AppCompat delegate take part in
                // inflating this activity's views, which AppCompat expects before any layout is
                // inflated.
                delegate.installViewFactory();
                // The bundle stored under this key is taken out of the registry and dropped, and
                // the delegate is then created with null in its place.
                appDefaults.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(null);
                return;
            }
            case 8: {
                final MainActivity mainActivity = (MainActivity) this.activity;
                if (!mainActivity.injected) {
                    mainActivity.injected = true;
                    final MainActivityEntryPoint entryPoint = (MainActivityEntryPoint) mainActivity.generatedComponent();
                    final MainActivity target = (MainActivity) UnsafeCasts.unsafeCast(mainActivity);
                    entryPoint.getClass();
                }
                return;
            }
            case 9: {
                final AppDefaults heartRateDetailActivity = (HeartRateDetailActivity) this.activity;
                if (!heartRateDetailActivity.injected) {
                    heartRateDetailActivity.injected = true;
                    final HeartRateDetailEntryPoint entryPoint = (HeartRateDetailEntryPoint) heartRateDetailActivity.generatedComponent();
                    final HeartRateDetailActivity target = (HeartRateDetailActivity) UnsafeCasts.unsafeCast(heartRateDetailActivity);
                    entryPoint.getClass();
                }
                return;
            }
            // Reached for every kind outside 0 to 9, negative values included. A bad kind
            // therefore shows up here as ClassCastException unless the activity really is a
            // HeartRateHistoryActivity.
            default: {
                final HeartRateHistoryActivity heartRateHistoryActivity = (HeartRateHistoryActivity) this.activity;
                if (!heartRateHistoryActivity.injected) {
                    heartRateHistoryActivity.injected = true;
                    final HeartRateHistoryEntryPoint entryPoint = (HeartRateHistoryEntryPoint) heartRateHistoryActivity.generatedComponent();
                    final HeartRateHistoryActivity target = (HeartRateHistoryActivity) UnsafeCasts.unsafeCast(heartRateHistoryActivity);
                    entryPoint.getClass();
                }
                return;
            }
        }
    }
}
