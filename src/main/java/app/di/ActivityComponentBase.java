/*
 * Gathers into one abstract type the interfaces an activity-level component must satisfy. These
 * are the app's entry points for the main, heart-rate, pedometer, onboarding and settings screens,
 * plus Hilt's activity component, view-model factory and fragment- and view-builder entry points.
 * It declares no members of its own, and ActivityComponentImpl extends it to supply the bodies.
 */
package app.di;

import app.heartrate.callbacks.HeartRateDetailEntryPoint;
import app.heartrate.callbacks.HeartRateHistoryEntryPoint;
import app.common.MainActivityEntryPoint;
import app.onboarding.OnboardingEntryPoint;
import app.pedometer.glue.PedometerDetailEntryPoint;
import app.pedometer.glue.PedometerHistoryEntryPoint;
import app.heartrate.settings.PedometerSettingsEntryPoint;
import app.heartrate.settings.PersonalInformationEntryPoint;
import app.heartrate.settings.HeartRateMonitorSettingsEntryPoint;
import app.heartrate.settings.CustomizationEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Code that reaches this component through one of these entry-point interfaces depends on that
 * cast succeeding, so dropping an interface from this list breaks that lookup.
 */
public abstract class  ActivityComponentBase implements MainActivityEntryPoint, HeartRateDetailEntryPoint, HeartRateHistoryEntryPoint, OnboardingEntryPoint, PedometerDetailEntryPoint, PedometerHistoryEntryPoint, CustomizationEntryPoint, HeartRateMonitorSettingsEntryPoint, PedometerSettingsEntryPoint, PersonalInformationEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
