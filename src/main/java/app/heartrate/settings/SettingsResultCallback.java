package app.heartrate.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.c0_2;

import com.dalnero.saht.setting.view.SettingsFragment;

import activityresult.LaunchResult;
import activityresult.ResultCallback;

import databinding.SettingsBinding;

import intrinsics.Intrinsics;

import coroutines.CoroutineLaunchers;

/**
 * One callback class for several launchers; the type fixes which result it handles.
 */
public final class SettingsResultCallback implements ResultCallback {
    // Selects which launcher result this callback handles.
    public final int type;
    public final SettingsFragment fragment;

    public SettingsResultCallback(SettingsFragment settingsFragment, int i) {
        this.type = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onResult(Object obj) {
        Intent data;
        Uri uri;
        int i = this.type;
        LaunchResult launchResult = (LaunchResult) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(launchResult, "result");
                // -1 is RESULT_OK; cancelled results, missing intent or missing uri do nothing.
                if (launchResult.resultCode == -1 && (data = launchResult.data) != null && (uri = data.getData()) != null) {
                    SettingsFragment settingsFragment = this.fragment;
                    SettingsBinding settingsBinding = settingsFragment.binding;
                    // Skipped once the view binding is gone, so no work starts after the view is
                    // destroyed.
                    if (settingsBinding != null) {
                        LifecycleOwner viewLifecycleOwner = settingsFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        // Tied to the view lifecycle scope, so loading stops with the view.
                        CoroutineLaunchers.launch(c0_2.f(viewLifecycleOwner), null, new LoadImageCoroutine(settingsFragment, uri, null), 3);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(launchResult, "result");
                // Same guards as the image case, launching a data import instead.
                if (launchResult.resultCode == -1) {
                    Intent data2 = launchResult.data;
                    if (data2 != null) {
                        Uri data3 = data2.getData();
                        if (data3 != null) {
                            SettingsFragment settingsFragment2 = this.fragment;
                            if (settingsFragment2.binding != null) {
                                LifecycleOwner viewLifecycleOwner2 = settingsFragment2.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
                                CoroutineLaunchers.launch(c0_2.f(viewLifecycleOwner2), null, new ImportDataCoroutine(settingsFragment2, data3, null), 3);
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(launchResult, "result");
                if (launchResult.resultCode == -1) {
                    // On success the activity is recreated so customisation changes take effect.
                    this.fragment.requireActivity().recreate();
                    return;
                }
                return;
        }
    }
}
