/*
 * Binds a list of SettingsItem entries into card rows of a RecyclerView, one row per entry,
 * showing each entry's title and icon. onCreateViewHolder inflates the row layout and builds its
 * binding by looking up the handle, icon and label views. onBindViewHolder fills those views from
 * the entry at that position and attaches an ItemTouchListener to the handle view. The adapter
 * reads the list it was given directly, so any change to that list needs a matching RecyclerView
 * notify call. The public listener field holds an ItemTouchHelper and starts out null.
 */
package app.heartrate.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import com.dalnero.saht.databinding.ItemNavOrderBinding;
import com.dalnero.saht.R;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ItemCallback callback;
    /**
     * The list is held by reference rather than copied, and each element is cast to SettingsItem
     * at bind time, so any other element type fails there with ClassCastException.
     */
    public final ArrayList data;
    public ItemTouchHelper listener;

    public ItemAdapter(ArrayList arrayList, ItemCallback itemCallback) {
        this.data = arrayList;
        this.callback = itemCallback;
    }

    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        // The position indexes the shared list directly, so it must match what the adapter was
        // last told about that list.
        SettingsItem settingsItem = (SettingsItem) this.data.get(i);
        ItemNavOrderBinding itemNavOrderBinding = itemViewHolder.binding;
        itemNavOrderBinding.label.setText(settingsItem.title);
        itemNavOrderBinding.icon.setImageResource(settingsItem.iconResId);
        // A new listener is created on every bind and replaces the one set when this holder was
        // last bound at another position.
        ItemTouchListener itemTouchListener = new ItemTouchListener(this, itemViewHolder);
        itemNavOrderBinding.handle.setOnTouchListener(itemTouchListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nav_order, viewGroup, false);
        // i2 tracks the id being looked up so the exception below names the view that was missing;
        // for example, if navItemIcon is absent, i2 holds R.id.navItemIcon when the throw runs.
        int i2 = R.id.navItemHandle;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.navItemHandle);
        if (imageView != null) {
            i2 = R.id.navItemIcon;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.navItemIcon);
            if (imageView2 != null) {
                i2 = R.id.navItemLabel;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.navItemLabel);
                if (textView != null) {
                    // The inflated root is cast to MaterialCardView, so the row layout's root must
                    // be that type.
                    ItemNavOrderBinding itemNavOrderBinding = new ItemNavOrderBinding((MaterialCardView) inflate, imageView, imageView2, textView);
                    return new ItemViewHolder(itemNavOrderBinding);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
