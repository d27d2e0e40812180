/*
 * Wraps the heart-rate history layout. inflate builds the views with no parent and hands them to
 * bind. bind's private constructor casts the root to LinearLayout and resolves the chip group, its
 * two chips, the list and the empty-state text.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnero.saht.R;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

/** View binding of activity_heart_rate_history.xml, the heart-rate history screen (hand-written). */
public final class ActivityHistoryBinding {
    public final LinearLayout root;
    public final ChipGroup chipGroup;
    public final Chip defaultChip;
    public final Chip chipSelectedDate;
    public final RecyclerView recyclerView;
    public final TextView emptyText;

    private ActivityHistoryBinding(View root) {
        this.root = (LinearLayout) root;
        this.chipGroup = root.findViewById(R.id.chipGroup);
        this.defaultChip = root.findViewById(R.id.defaultChip);
        this.chipSelectedDate = root.findViewById(R.id.chipSelectedDate);
        // Here the field names differ from the ids: recyclerView holds heartRateHistoryList, and
        // emptyText holds heartRateHistoryEmpty.
        this.recyclerView = root.findViewById(R.id.heartRateHistoryList);
        this.emptyText = root.findViewById(R.id.heartRateHistoryEmpty);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and the caller must attach it.
        return bind(inflater.inflate(R.layout.activity_heart_rate_history, null, false));
    }

    public static ActivityHistoryBinding bind(View root) {
        return new ActivityHistoryBinding(root);
    }
}
