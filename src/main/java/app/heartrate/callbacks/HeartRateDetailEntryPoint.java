/*
 * Declares an empty Hilt entry point, installed in the activity component and tied to
 * HeartRateDetailActivity, that exposes no bindings.
 */
package app.heartrate.callbacks;

import com.dalnero.saht.heartRate.view.HeartRateDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = HeartRateDetailActivity.class)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface HeartRateDetailEntryPoint {
}
