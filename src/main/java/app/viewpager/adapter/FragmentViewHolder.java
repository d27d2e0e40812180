package app.viewpager.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder that adds nothing beyond the wrapped view.
 */
public final class FragmentViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;

    public FragmentViewHolder(View view) {
        super(view);
    }
}
