package app.pedometer.glue;

import com.dalnero.saht.pedometer.view.PedometerDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for PedometerDetailActivity, installed in ActivityComponent. It declares no methods.
 */
@OriginatingElement(topLevelClass = PedometerDetailActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PedometerDetailEntryPoint {
}
