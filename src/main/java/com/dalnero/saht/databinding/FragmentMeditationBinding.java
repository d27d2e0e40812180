/*
 * Binding for the meditation tab: bind casts the root to LinearLayout and fetches the timer text,
 * the sound list and the breathing button by ID without null checks, so a missing view shows up as
 * a null field.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalnero.saht.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout fragment_meditation (the meditation tab). */
public final class FragmentMeditationBinding {
    private final LinearLayout rootView;
    public final TextView timerText;
    public final RecyclerView soundList;
    public final MaterialButton breathingButton;

    /**
     * Private; bind is the only way to build one.
     */
    private FragmentMeditationBinding(LinearLayout rootView, TextView timerText,
            RecyclerView soundList, MaterialButton breathingButton) {
        this.rootView = rootView;
        this.timerText = timerText;
        this.soundList = soundList;
        this.breathingButton = breathingButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentMeditationBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static FragmentMeditationBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation; attaching, when asked for, is a separate addView on a
        // parent that must then be non-null.
        View root = inflater.inflate(R.layout.fragment_meditation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentMeditationBinding bind(View view) {
        return new FragmentMeditationBinding((LinearLayout) view,
                view.findViewById(R.id.timerText),
                view.findViewById(R.id.soundList),
                view.findViewById(R.id.breathingButton));
    }
}
