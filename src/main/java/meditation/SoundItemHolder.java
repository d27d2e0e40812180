package meditation;

import android.view.View;

import binding.ActivityHistoryBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class SoundItemHolder extends RecyclerView.ViewHolder {
    public final SoundAdapter adapter;
    public final ActivityHistoryBinding binding;

    public SoundItemHolder(SoundAdapter soundAdapter, View view) {
        super(view);
        this.adapter = soundAdapter;
        ActivityHistoryBinding itemBinding = ActivityHistoryBinding.bind(view);
        this.binding = itemBinding;
    }
}
