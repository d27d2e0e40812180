/*
 * An empty Hilt entry point, installed in ServiceComponent and tied to PedometerForegroundService
 * by its annotations; it declares no methods of its own.
 */
package app.pedometer.service;

import com.dalnero.saht.pedometer.service.PedometerForegroundService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ServiceComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = PedometerForegroundService.class)
public interface PedometerServiceEntryPoint {
}
