package app.monitor;

import U1.g_2;

import androidx.camera.lifecycle.ProcessCameraProvider;

import h2.i;

import java.util.ArrayList;

import v2.m_2;

public final class CameraRepository implements CameraListener {
    public final String tag;

    public CameraRepository(ProcessCameraProvider cameraProvider) {
        i.f(cameraProvider, "cameraProvider");
        // The simple class name serves as the log tag for DeleteTimestampSuspend's error messages.
        this.tag = CameraRepository.class.getSimpleName();
        m_2.a(null);
        new g_2();
        new ArrayList<>();
        new ArrayList<>();
    }
}
