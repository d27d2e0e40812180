/*
 * Binding for one history row: the constructor casts the root to ConstraintLayout and looks up the
 * BPM, activity and date texts by ID, leaving a field null when its view is absent.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalnero.saht.R;
/** View binding of item_heart_rate_history.xml, one history row (hand-written). */
public final class ItemHeartRateHistoryBinding {
    /** The row's root. */
    public final ConstraintLayout root;
    public final TextView bpmText;
    public final TextView activityText;
    public final TextView dateText;

    private ItemHeartRateHistoryBinding(View root) {
        // root is both the public field and what getRoot returns.
        this.root = (ConstraintLayout) root;
        this.bpmText = root.findViewById(R.id.heartRateRowBpm);
        this.activityText = root.findViewById(R.id.heartRateRowActivity);
        this.dateText = root.findViewById(R.id.heartRateRowDate);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static ItemHeartRateHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for its layout params; addView runs only when attachToParent
        // is true, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_heart_rate_history, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    public static ItemHeartRateHistoryBinding bind(View root) {
        return new ItemHeartRateHistoryBinding(root);
    }
}
