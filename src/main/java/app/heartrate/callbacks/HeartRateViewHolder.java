package app.heartrate.callbacks;

import com.dalnero.saht.databinding.ItemHeartRateHistoryBinding;

import meditation.DetailClickListener;

import androidx.recyclerview.widget.RecyclerView;

public final class HeartRateViewHolder extends RecyclerView.ViewHolder {
    public final HeartRateAdapter adapter;
    public final ItemHeartRateHistoryBinding binding;

    /**
     * The binding's root is the item view. A click anywhere
     * on the row goes to a listener given this holder.
     */
    public HeartRateViewHolder(HeartRateAdapter adapter, ItemHeartRateHistoryBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
        binding.root.setOnClickListener(new DetailClickListener(15, this));
    }
}
