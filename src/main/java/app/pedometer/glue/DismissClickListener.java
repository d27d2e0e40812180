package app.pedometer.glue;

import android.app.Dialog;
import android.view.View;

/** Closes a dialog (the delete sheet's cancel button); kind is the opener's kind. */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
