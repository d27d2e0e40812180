/*
 * Holds a row's view binding and passes its root view to RecyclerView, so the adapter reaches the
 * row's views without looking them up again.
 */
package app.heartrate.settings;

import com.dalnero.saht.databinding.ItemNavOrderBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemNavOrderBinding binding;

    public ItemViewHolder(ItemNavOrderBinding itemNavOrderBinding) {
        super(itemNavOrderBinding.root);
        this.binding = itemNavOrderBinding;
    }
}
