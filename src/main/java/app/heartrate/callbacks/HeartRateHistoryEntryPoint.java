package app.heartrate.callbacks;

import com.dalnero.saht.heartRate.view.HeartRateHistoryActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point installed in the activity component for HeartRateHistoryActivity. It
 * declares no accessors, so it exposes no bindings by itself.
 */
@OriginatingElement(topLevelClass = HeartRateHistoryActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface HeartRateHistoryEntryPoint {
}
