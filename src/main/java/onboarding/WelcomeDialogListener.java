package onboarding;

import android.content.DialogInterface;

import app.onboarding.WelcomeFragment;

/**
 * Buttons of the welcome page's "Restore from Backup" dialog; kind 0 is "Choose File", which opens
 * the JSON document picker whose result the welcome page restores.
 */
public final class WelcomeDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final WelcomeFragment fragment;

    public WelcomeDialogListener(final int kind, final WelcomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        if (this.kind == 0) {
            this.fragment.filePickerLauncher.launch(new String[] {"application/json"});
        }
    }
}
