package app.heartrate.settings;

import com.dalnero.saht.setting.view.HeartRateMonitorSettingsActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for HeartRateMonitorSettingsActivity, installed in ActivityComponent. It declares no methods.
 */
@OriginatingElement(topLevelClass = HeartRateMonitorSettingsActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface HeartRateMonitorSettingsEntryPoint {
}
