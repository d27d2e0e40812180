package meditation;

import android.view.View;

import binding.ActivityHistoryBinding;

import o0.g0_2;

public final class SoundItemViewHolder extends g0_2 {
    public final SoundAdapter adapter;
    public final ActivityHistoryBinding binding;

    public SoundItemViewHolder(SoundAdapter soundAdapter, View view) {
        super(view);
        this.adapter = soundAdapter;
        ActivityHistoryBinding itemBinding = ActivityHistoryBinding.bind(view);
        this.binding = itemBinding;
    }
}
