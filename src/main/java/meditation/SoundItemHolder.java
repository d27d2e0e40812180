/*
 * Holds one meditation sound row, binding ItemSoundMeditationBinding to the row view once at
 * construction and keeping the owning adapter for its handlers.
 */
package meditation;

import android.view.View;

import com.dalnero.saht.databinding.ItemSoundMeditationBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SoundItemHolder extends RecyclerView.ViewHolder {
    public final SoundAdapter adapter;
    public final ItemSoundMeditationBinding binding;

    public SoundItemHolder(SoundAdapter soundAdapter, View view) {
        super(view);
        this.adapter = soundAdapter;
        ItemSoundMeditationBinding itemBinding = ItemSoundMeditationBinding.bind(view);
        this.binding = itemBinding;
    }
}
