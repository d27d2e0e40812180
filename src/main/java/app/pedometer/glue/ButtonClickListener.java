package app.pedometer.glue;

import android.view.View;

import com.dalnero.saht.pedometer.view.PedometerFragment;

/**
 * The glue's start button: asks for the activity-recognition and notification permissions, and
 * once both are granted starts or stops tracking (MultiLongClickListener kind 0).
 */
public final class ButtonClickListener implements View.OnClickListener {
    public final PedometerFragment fragment;

    public ButtonClickListener(PedometerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        new MultiLongClickListener(0, fragment).onLongClick(v);
    }
}
