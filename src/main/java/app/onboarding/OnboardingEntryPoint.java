/*
 * Empty entry point installed in the activity component; ActivityInjector casts the onboarding
 * activity's component to it.
 */
package app.onboarding;

import com.dalnero.saht.onboarding.OnboardingActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OnboardingActivity.class)
@GeneratedEntryPoint
public interface OnboardingEntryPoint {}
