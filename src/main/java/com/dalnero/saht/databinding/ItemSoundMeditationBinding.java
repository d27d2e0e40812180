/*
 * Binding for one row of the sound list: bind casts the root to LinearLayout and finds the
 * soundName and playingText views by ID. The lookups are unchecked, so a missing view leaves its
 * field null.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnero.saht.R;
/** View binding of layout item_sound_meditation (one row of the meditation sound list). */
public final class ItemSoundMeditationBinding {
    private final LinearLayout rootView;
    public final TextView soundName;
    public final TextView playingText;

    /**
     * Private; instances come from bind.
     */
    private ItemSoundMeditationBinding(LinearLayout rootView, TextView soundName, TextView playingText) {
        this.rootView = rootView;
        this.soundName = soundName;
        this.playingText = playingText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemSoundMeditationBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSoundMeditationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Attach is never passed to the inflater; the root is added to the parent afterwards only
        // on request, which needs the parent to be non-null.
        View root = inflater.inflate(R.layout.item_sound_meditation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSoundMeditationBinding bind(View view) {
        return new ItemSoundMeditationBinding((LinearLayout) view,
                view.findViewById(R.id.soundName),
                view.findViewById(R.id.playingText));
    }
}
