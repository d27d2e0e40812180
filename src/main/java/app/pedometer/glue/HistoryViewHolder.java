package app.pedometer.glue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnero.saht.R;

import meditation.DetailClickListener;

/** One saved session in the pedometer history; a click opens its detail (DetailClickListener 5). */
public final class HistoryViewHolder extends RecyclerView.ViewHolder {
    public final HistoryAdapter adapter;
    /** The row view. */
    public final View a;
    public final TextView date;
    public final TextView steps;
    public final TextView summary;

    public HistoryViewHolder(HistoryAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
        this.a = view;
        this.date = view.findViewById(R.id.historyItemDate);
        this.steps = view.findViewById(R.id.historyItemSteps);
        this.summary = view.findViewById(R.id.historyItemSummary);
        view.setOnClickListener(new DetailClickListener(5, this));
    }

    /** The row's position in the adapter. */
    public final int b() {
        return getBindingAdapterPosition();
    }
}
