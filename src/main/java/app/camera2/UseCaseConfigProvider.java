/*
 * Supplies CameraX with a use-case configuration factory, built on each call by Camera2Config.a
 * from the given context.
 */
package app.camera2;

import android.content.Context;

import androidx.camera.core.impl.UseCaseConfigFactory;

public final class UseCaseConfigProvider implements UseCaseConfigFactory.Provider {
    @Override
    public final UseCaseConfigFactory newInstance(Context context) {
        return Camera2Config.a(context);
    }
}
