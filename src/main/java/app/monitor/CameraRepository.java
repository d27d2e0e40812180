/*
 * Checks that a camera provider is given, then records the simple name of CameraRepository as tag,
 * which DeleteTimestampSuspend uses when it logs errors.
 */
package app.monitor;

import kotlin.collections.ArrayDeque;

import androidx.camera.lifecycle.ProcessCameraProvider;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import kotlinx.coroutines.flow.StateFlowKt;

public class CameraRepository {
    public final String tag;

    public CameraRepository(ProcessCameraProvider cameraProvider) {
        // Throws at once when cameraProvider is null.
        Intrinsics.checkNotNullParameter(cameraProvider, "cameraProvider");
        this.tag = CameraRepository.class.getSimpleName();
        StateFlowKt.MutableStateFlow(null);
        new ArrayDeque<>();
        new ArrayList<>();
        new ArrayList<>();
    }
}
