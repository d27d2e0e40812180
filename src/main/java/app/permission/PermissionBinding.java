package app.permission;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnero.saht.R;

/** View binding of item_heart_rate_history.xml, one history row (hand-written). */
public final class PermissionBinding {
    /** The row's root. */
    public final ConstraintLayout a;
    public final TextView bpmText;
    public final TextView activityText;
    public final TextView dateText;

    private PermissionBinding(View root) {
        this.a = (ConstraintLayout) root;
        this.bpmText = root.findViewById(R.id.heartRateRowBpm);
        this.activityText = root.findViewById(R.id.heartRateRowActivity);
        this.dateText = root.findViewById(R.id.heartRateRowDate);
    }

    public ConstraintLayout getRoot() {
        return a;
    }

    public static PermissionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_heart_rate_history, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static PermissionBinding bind(View root) {
        return new PermissionBinding(root);
    }
}
