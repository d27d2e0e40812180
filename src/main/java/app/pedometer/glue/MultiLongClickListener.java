/*
 * Handles long presses in three ways, chosen by kind: kind 0 checks activity-recognition and
 * notification permissions before toggling step tracking on a PedometerFragment, kind 1 stops
 * tracking on that fragment, and any other kind starts a drag of the View held in target. Every
 * branch returns true, so the long press is always reported as consumed, even when no permission
 * request is made.
 */
package app.pedometer.glue;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.lifecycle.LifecycleOwnerKt;

import com.dalnero.saht.pedometer.view.PedometerFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MultiLongClickListener implements View.OnLongClickListener {

    /** Discriminator for which case's code runs. */
    public final int kind;

    /** Captured enclosing or target reference depending on the case. */
    public final Object target;

    public MultiLongClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View v) {
        switch (kind) {
            case 0:
                PedometerFragment fragment = (PedometerFragment) target;
                String activityPermission = Manifest.permission.ACTIVITY_RECOGNITION;
                // Activity recognition is checked first and the notification check only runs once
                // it is granted, so tracking is toggled only when both permissions are granted at
                // the time of the press.
                int activityPermissionStatus = ActivityCompat.checkSelfPermission(fragment.requireContext(), activityPermission);

                if (activityPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                    // Permission already granted
                    String notificationPermission = Manifest.permission.POST_NOTIFICATIONS;

                    int notificationPermissionStatus = ActivityCompat.checkSelfPermission(fragment.requireContext(), notificationPermission);


                    // If POST_NOTIFICATIONS permission is granted as well, proceed
                    if (notificationPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                        fragment.toggleTracking(); // Call toggle if both are okay
                    } else {

                        // If we are here, the notification permission is needed and not granted
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            // Below API level Q no request is made, so the press changes nothing
                            // apart from being consumed.
                            ActivityCompat.requestPermissions(
                                    fragment.requireActivity(),
                                    new String[]{notificationPermission},
                                    fragment.pedometerMode
                            );
                        }
                    }
                } else {
                    // Permission not granted. Request the primary permission for activity recognition.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // The fragment's requestCode identifies this request, while the
                        // notification request above is sent with pedometerMode as its code.
                        ActivityCompat.requestPermissions(
                                fragment.requireActivity(),
                                new String[]{activityPermission},
                                fragment.requestCode
                        );
                    }
                }
                return true;
            case 1:
                PedometerFragment pedometerFragment = (PedometerFragment) target;
                // The coroutine runs on the IO dispatcher in the fragment's lifecycle scope and is
                // not awaited, so the service stop and style change below run right away; the
                // scope cancels it when the fragment's lifecycle is destroyed.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(pedometerFragment), Dispatchers.getIO(), CoroutineStart.DEFAULT, new PedometerViewModelCoroutine(pedometerFragment, null));
                pedometerFragment.stopPedometerService();
                pedometerFragment.applyInactiveStyle();
                return true;
            default:
                // The view is hidden so only the drag shadow built from it shows, and it is passed
                // as local state so a drop handler can retrieve it; nothing here makes it visible
                // again.
                View draggedView = (View) target;
                draggedView.setVisibility(View.INVISIBLE);
                draggedView.startDragAndDrop(null, new View.DragShadowBuilder(draggedView), draggedView, 0);
                return true;
        }
    }
}
