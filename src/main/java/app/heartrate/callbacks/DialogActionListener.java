/*
 * Handles a dialog button press in one of two ways chosen by kind. 0 opens the system
 * application-details settings screen for this app's own package, addressed by a package URI built
 * from the fragment's context; any other value finishes the fragment's host activity.
 */
package app.heartrate.callbacks;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dalnero.saht.heartRate.view.HeartRateFragment;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final HeartRateFragment fragment;
    public final int kind;

    public DialogActionListener(HeartRateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                HeartRateFragment fragment = this.fragment;
                Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
                intent.setData(uri);
                fragment.startActivity(intent);
                return;
            default:
                Activity activity = this.fragment.getActivity();
                // getActivity returns null once the fragment is detached, and then the press does
                // nothing.
                if (activity != null) {
                    activity.finish();
                    return;
                }
                return;
        }
    }
}
