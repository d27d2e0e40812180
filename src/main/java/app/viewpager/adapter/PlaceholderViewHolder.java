package app.viewpager.adapter;

import android.view.View;

import o0.g0_2;

/**
 * Holder that adds nothing beyond the wrapped view.
 */
public final class PlaceholderViewHolder extends g0_2 {
    public static final int TYPE_PLACEHOLDER = 0;

    public PlaceholderViewHolder(View view) {
        super(view);
    }
}
