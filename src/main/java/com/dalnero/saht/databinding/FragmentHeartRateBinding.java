/*
 * Binding for the heart-rate tab: the constructor casts the root to LinearLayout and fills each
 * field with one unchecked lookup by ID, so a view absent from the layout leaves its field null.
 * The heart-rate fragment reaches its buttons, chart, preview, ring and texts through these
 * fields.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnero.saht.R;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/** View binding of fragment_heart_rate.xml (hand-written; field names as the code uses them). */
public final class FragmentHeartRateBinding {
    /**
     * The inflated root itself; getRoot returns it.
     */
    public final LinearLayout a;
    /** Measure / Abort. */
    public final MaterialButton b;
    /** Opens the history. */
    public final MaterialButton c;
    public final LineChart d;
    /** Camera preview, hidden until a measurement starts. */
    public final android.view.SurfaceView e;
    /** Countdown ring, hidden until the first reading. */
    public final CircularProgressIndicator f;
    /** The BPM text. */
    public final TextView g;
    /** The zone badge. */
    public final TextView h;

    private FragmentHeartRateBinding(View root) {
        this.a = (LinearLayout) root;
        this.b = root.findViewById(R.id.heartRateMeasureButton);
        this.c = root.findViewById(R.id.heartRateHistoryButton);
        this.d = root.findViewById(R.id.heartRateChart);
        this.e = root.findViewById(R.id.heartRatePreview);
        this.f = root.findViewById(R.id.heartRateProgress);
        this.g = root.findViewById(R.id.heartRateBpmText);
        this.h = root.findViewById(R.id.heartRateZoneBadge);
    }

    public LinearLayout getRoot() {
        return a;
    }

    public static FragmentHeartRateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated against the parent for layout params but not attached; addView attaches it
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_heart_rate, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /**
     * Only wraps the given view, so a view inflated elsewhere works as long as its root is a
     * LinearLayout.
     */
    public static FragmentHeartRateBinding bind(View root) {
        return new FragmentHeartRateBinding(root);
    }
}
