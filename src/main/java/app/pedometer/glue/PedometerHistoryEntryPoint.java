package app.pedometer.glue;

import com.dalnero.saht.pedometer.view.PedometerHistoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for PedometerHistoryActivity, installed in ActivityComponent. It declares no methods.
 */
@OriginatingElement(topLevelClass = PedometerHistoryActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PedometerHistoryEntryPoint {
}
