package app.heartrate.settings;

import com.dalnero.saht.setting.view.CustomizationActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for CustomizationActivity, installed in ActivityComponent. It declares no methods.
 */
@OriginatingElement(topLevelClass = CustomizationActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface CustomizationEntryPoint {
}
