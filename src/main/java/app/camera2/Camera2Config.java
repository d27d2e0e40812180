/*
 * Wraps the two constructors that CameraX's Camera2 backend needs as static factories. a builds
 * the use-case config factory from a context, and b builds the device surface manager from the
 * context, the camera limiter and the available camera ids. They share no state, so they can be
 * called in any order.
 */
package app.camera2;

import android.content.Context;

import androidx.camera.camera2.internal.Camera2DeviceSurfaceManager;
import androidx.camera.camera2.internal.Camera2UseCaseConfigFactory;
import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraDeviceSurfaceManager;
import androidx.camera.core.impl.UseCaseConfigFactory;

import java.util.Set;

/** The two factory lambdas of camera-camera2's Camera2Config.defaultConfig() (private there). */
public final class Camera2Config {
    private Camera2Config() {
    }

    public static UseCaseConfigFactory a(Context context) {
        return new Camera2UseCaseConfigFactory(context);
    }

    public static CameraDeviceSurfaceManager b(Context context, Object availableCamerasLimiter, Set<String> availableCameraIds)
            throws InitializationException {
        try {
            return new Camera2DeviceSurfaceManager(context, availableCamerasLimiter, availableCameraIds);
        } catch (CameraUnavailableException e) {
            // Callers of b see only InitializationException: a CameraUnavailableException from the
            // surface manager's constructor is rethrown wrapped, with the original kept as the
            // cause.
            throw new InitializationException(e);
        }
    }
}
