/*
 * Supplies CameraX with its camera factory. Each newInstance call builds a new
 * Camera2CameraFactory and passes every argument straight through unchanged: the context, the
 * thread configuration, the camera selector, the start time, the CameraX configuration and the
 * stream-spec calculator. Any InitializationException from that constructor reaches the caller
 * unchanged.
 */
package app.camera2;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2CameraFactory;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.CameraXConfig;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraFactory;
import androidx.camera.core.impl.CameraThreadConfig;
import androidx.camera.core.internal.StreamSpecsCalculator;

public final class CameraFactoryProvider implements CameraFactory.Provider {
    @Override
    public final CameraFactory newInstance(Context context, CameraThreadConfig threadConfig,
                                     CameraSelector cameraSelector, long currentTimeMillis, CameraXConfig cameraXConfig,
                                     StreamSpecsCalculator streamSpecsCalculator) throws InitializationException {
        return new Camera2CameraFactory(context, threadConfig, cameraSelector, currentTimeMillis, cameraXConfig,
                streamSpecsCalculator);
    }
}
