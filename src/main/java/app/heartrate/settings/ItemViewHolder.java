package app.heartrate.settings;

import com.google.android.material.card.MaterialCardView;

import bindings.ActivityHistoryBinding;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder whose root view is the binding's card.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ActivityHistoryBinding binding;

    public ItemViewHolder(ActivityHistoryBinding activityHistoryBinding) {
        // The binding root must be a MaterialCardView or this cast fails.
        super((MaterialCardView) activityHistoryBinding.root);
        this.binding = activityHistoryBinding;
    }
}
