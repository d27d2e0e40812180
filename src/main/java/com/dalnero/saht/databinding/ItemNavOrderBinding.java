/*
 * A plain holder with no inflation or lookups: whoever creates the row's card, handle, icon and
 * label passes them to the public constructor, and getRoot returns the card.
 */
package com.dalnero.saht.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** View binding of item_nav_order (one row of the tab-order list). */
public final class ItemNavOrderBinding {
    public final MaterialCardView root;
    public final ImageView handle;
    public final ImageView icon;
    public final TextView label;

    public ItemNavOrderBinding(MaterialCardView root, ImageView handle, ImageView icon, TextView label) {
        this.root = root;
        this.handle = handle;
        this.icon = icon;
        this.label = label;
    }

    public MaterialCardView getRoot() {
        return root;
    }
}
