package app.heartrate.callbacks;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.permission.PermissionBinding;

import meditation.DetailClickListener;

import androidx.recyclerview.widget.RecyclerView;

public final class HeartRateViewHolder extends RecyclerView.ViewHolder {
    public final HeartRateAdapter adapter;
    public final PermissionBinding binding;

    /**
     * The binding's root is cast to ConstraintLayout and used as the item view. A click anywhere
     * on the row goes to a listener given this holder.
     */
    public HeartRateViewHolder(HeartRateAdapter adapter, PermissionBinding binding) {
        super((ConstraintLayout) binding.a);
        this.adapter = adapter;
        this.binding = binding;
        ((ConstraintLayout) binding.a).setOnClickListener(new DetailClickListener(15, this));
    }
}
