/*
 * Handles activity results for the settings screen, with type choosing the action. Types 0 and 1
 * take the URI from a successful result and launch LoadImageCoroutine or ImportDataCoroutine in
 * the fragment's view lifecycle scope. Any other type recreates the host activity on success.
 * Results that are not RESULT_OK, or that lack an Intent or a URI, are ignored. The coroutines
 * start only while the fragment's binding is non-null, and the lifecycle scope cancels them when
 * the fragment's view is destroyed.
 */
package app.heartrate.settings;

import android.content.Intent;
import android.net.Uri;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalnero.saht.setting.view.SettingsFragment;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import databinding.SettingsBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SettingsResultCallback implements ActivityResultCallback<ActivityResult> {
    // Selects which launcher result this callback handles.
    public final int type;
    public final SettingsFragment fragment;

    public SettingsResultCallback(SettingsFragment settingsFragment, int i) {
        this.type = i;
        this.fragment = settingsFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Intent data;
        Uri uri;
        int i = this.type;
        ActivityResult launchResult = obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(launchResult, "result");
                // -1 is Activity.RESULT_OK, and the chained checks stop at the first null, so a
                // cancelled pick or a missing URI ends here.
                if (launchResult.getResultCode() == -1 && (data = launchResult.getData()) != null && (uri = data.getData()) != null) {
                    SettingsFragment settingsFragment = this.fragment;
                    SettingsBinding settingsBinding = settingsFragment.binding;
                    // A null binding means the fragment has no view at the moment, so the result
                    // is dropped instead of starting work.
                    if (settingsBinding != null) {
                        LifecycleOwner viewLifecycleOwner = settingsFragment.getViewLifecycleOwner();
                        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "getViewLifecycleOwner(...)");
                        // Starts with an empty extra context and default start mode, so the
                        // coroutine runs on the lifecycle scope's own dispatcher.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadImageCoroutine(settingsFragment, uri, null));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(launchResult, "result");
                if (launchResult.getResultCode() == -1) {
                    Intent data2 = launchResult.getData();
                    if (data2 != null) {
                        Uri data3 = data2.getData();
                        if (data3 != null) {
                            SettingsFragment settingsFragment2 = this.fragment;
                            // Same guard as type 0: without a binding the import is not started.
                            if (settingsFragment2.binding != null) {
                                LifecycleOwner viewLifecycleOwner2 = settingsFragment2.getViewLifecycleOwner();
                                Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "getViewLifecycleOwner(...)");
                                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(viewLifecycleOwner2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ImportDataCoroutine(settingsFragment2, data3, null));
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
                if (launchResult.getResultCode() == -1) {
                    // recreate() restarts the activity, rebuilding its views and fragments.
                    this.fragment.requireActivity().recreate();
                    return;
                }
                return;
        }
    }
}
