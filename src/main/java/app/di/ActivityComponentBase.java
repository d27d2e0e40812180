package app.di;

import callbacks.HeartRateActivityEntryPoint;
import app.heartrate.callbacks.HeartRateHistoryEntryPoint;
import entry.HostActivityEntryPoint;
import app.onboarding.OnboardingEntryPoint;
import screens.ScreenActivityEntryPoint;
import screens.ScreenHostEntryPoint;
import app.heartrate.settings.PedometerSettingsEntryPoint;
import app.heartrate.settings.PersonalInformationEntryPoint;
import settings.SettingsActivityEntryPoint;
import settings.SettingsEntryPoint;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * Gathers every activity entry point the activity component must satisfy. Each interface added
 * here needs matching methods in ActivityComponentImpl.
 */
public abstract class  ActivityComponentBase implements HostActivityEntryPoint, HeartRateActivityEntryPoint, HeartRateHistoryEntryPoint, OnboardingEntryPoint, ScreenActivityEntryPoint, ScreenHostEntryPoint, SettingsEntryPoint, SettingsActivityEntryPoint, PedometerSettingsEntryPoint, PersonalInformationEntryPoint, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
}
