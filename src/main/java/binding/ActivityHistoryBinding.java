package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnero.saht.R;

/** View binding of layout item_sound_meditation (one row of the meditation sound list). */
public final class ActivityHistoryBinding {
    private final LinearLayout rootView;
    public final TextView soundName;
    public final TextView playingText;

    private ActivityHistoryBinding(LinearLayout rootView, TextView soundName, TextView playingText) {
        this.rootView = rootView;
        this.soundName = soundName;
        this.playingText = playingText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_sound_meditation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHistoryBinding bind(View view) {
        return new ActivityHistoryBinding((LinearLayout) view,
                view.findViewById(R.id.soundName),
                view.findViewById(R.id.playingText));
    }
}
