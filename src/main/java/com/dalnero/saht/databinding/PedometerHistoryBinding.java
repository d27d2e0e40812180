/*
 * Binding for the pedometer history: the constructor casts the root to LinearLayout and looks up
 * the chip group, two chips, the list and the emptyText view by ID. A view missing from the layout
 * leaves its field null.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import com.dalnero.saht.R;
/** View binding of pedometer_history (the pedometer history). */
public final class PedometerHistoryBinding {
    public final LinearLayout root;
    public final ChipGroup chipGroup;
    public final Chip chip;
    public final Chip chipSelectedDate;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    private PedometerHistoryBinding(View root) {
        this.root = (LinearLayout) root;
        this.chipGroup = root.findViewById(R.id.chipGroup);
        this.chip = root.findViewById(R.id.chip);
        this.chipSelectedDate = root.findViewById(R.id.chipSelectedDate);
        this.recyclerView = root.findViewById(R.id.recyclerView);
        this.emptyText = root.findViewById(R.id.emptyText);
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Wraps a view that is already inflated; its root must be a LinearLayout.
     */
    public static PedometerHistoryBinding bind(View view) {
        return new PedometerHistoryBinding(view);
    }

    public static PedometerHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PedometerHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached; addView follows only on
        // request and needs a non-null parent.
        View view = inflater.inflate(R.layout.pedometer_history, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // Builds the binding directly rather than through bind; both paths run the same
        // constructor.
        return new PedometerHistoryBinding(view);
    }
}
