package app.heartrate.settings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

import java.util.ArrayList;

import bindings.ActivityHistoryBinding;

import intrinsics.Intrinsics;

import recycler.Adapter;
import recycler.ItemListener;
import recycler.ViewHolder;

import views.ViewFinder;

/**
 * Adapter over a mutable list of SettingsItem; the list is held, not copied, so outside changes
 * need adapter notification.
 */
public final class ItemAdapter extends Adapter {
    public final ItemCallback callback;
    public final ArrayList data;
    public ItemListener listener;

    public ItemAdapter(ArrayList arrayList, ItemCallback itemCallback) {
        this.data = arrayList;
        this.callback = itemCallback;
    }

    @Override
    public final int getItemCount() {
        return this.data.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int i) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
        SettingsItem settingsItem = (SettingsItem) this.data.get(i);
        ActivityHistoryBinding activityHistoryBinding = itemViewHolder.binding;
        ((TextView) activityHistoryBinding.label).setText(settingsItem.title);
        ((ImageView) activityHistoryBinding.icon).setImageResource(settingsItem.iconResId);
        // A fresh touch listener per bind ties the drag handle to the holder currently shown.
        ItemTouchListener itemTouchListener = new ItemTouchListener(this, itemViewHolder);
        ((ImageView) activityHistoryBinding.handle).setOnTouchListener(itemTouchListener);
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Not attached to the parent here; the recycler attaches the item itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131427405, viewGroup, false);
        // Tracks the id being looked up so the error names the first view that was missing.
        int i2 = 2131231103;
        ImageView imageView = (ImageView) ViewFinder.findById(inflate, 2131231103);
        if (imageView != null) {
            i2 = 2131231106;
            ImageView imageView2 = (ImageView) ViewFinder.findById(inflate, 2131231106);
            if (imageView2 != null) {
                i2 = 2131231539;
                TextView textView = (TextView) ViewFinder.findById(inflate, 2131231539);
                if (textView != null) {
                    ActivityHistoryBinding activityHistoryBinding = new ActivityHistoryBinding((MaterialCardView) inflate, imageView, imageView2, textView);
                    return new ItemViewHolder(activityHistoryBinding);
                }
            }
        }
        // Any missing child view fails fast with its resource name rather than binding partially.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }
}
