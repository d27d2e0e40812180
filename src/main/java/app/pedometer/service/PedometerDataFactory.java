package app.pedometer.service;

import com.dalnero.saht.common.model.PedometerData;
import com.dalnero.saht.pedometer.service.PedometerForegroundService;

import kotlin.jvm.functions.Function0;

/**
 * Returns a new PedometerData with zero counts, using the current time for both timestamps.
 */
public final class PedometerDataFactory implements Function0 {
    @Override
    public final Object invoke() {
        boolean isRunning = PedometerForegroundService.isRunning;
        // The @JvmOverloads constructor leaves the trailing fields at their default values.
        return new PedometerData(0, 0, 0.0d, 0.0d, System.currentTimeMillis(), System.currentTimeMillis());
    }
}
