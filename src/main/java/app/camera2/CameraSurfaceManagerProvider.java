/*
 * Supplies CameraX with a camera device surface manager by handing each newInstance call to
 * Camera2Config.b. It passes on the context, the camera limiter object and the set of available
 * camera IDs, and returns whatever that call builds.
 */
package app.camera2;

import android.content.Context;

import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;

import java.util.Set;

public final class CameraSurfaceManagerProvider implements CameraDeviceSurfaceManager.Provider {
    @Override
    public final CameraDeviceSurfaceManager newInstance(Context context,
                                                  Object availableCamerasLimiter,
                                                  Set<String> availableCameraIds)
            throws InitializationException {
        return Camera2Config.b(context, availableCamerasLimiter, availableCameraIds);
    }
}
