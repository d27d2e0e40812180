package app.pedometer.service;

import com.dalnero.saht.common.model.PedometerData;
import com.dalnero.saht.pedometer.service.PedometerForegroundService;

import g2.a_2;

/**
 * Returns a new PedometerData with zero counts, using the current time for both timestamps.
 */
public final class PedometerDataFactory implements a_2 {
    @Override
    public final Object invoke() {
        boolean isRunning = PedometerForegroundService.isRunning;
        // Mask 192 leaves the two trailing long fields at their default values.
        return new PedometerData(0, 0, 0.0d, 0.0d, System.currentTimeMillis(), System.currentTimeMillis(), 0L, 0L, 192, null);
    }
}
