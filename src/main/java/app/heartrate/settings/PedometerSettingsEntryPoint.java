/*
 * A Hilt entry point installed in the activity component for PedometerSettingsActivity. It
 * declares no methods and only ties that activity to Hilt's generated code.
 */
package app.heartrate.settings;

import com.dalnero.saht.setting.view.PedometerSettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = PedometerSettingsActivity.class)
@GeneratedEntryPoint
public interface PedometerSettingsEntryPoint {
}
