/*
 * Inflates a layout and keeps references to eight of its child views. Both inflate methods end in
 * bind, which casts the root to LinearLayout and passes findViewById results to the private
 * constructor by position.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnero.saht.R;
import com.google.android.material.button.MaterialButton;

/** View binding of layout activity_breathing_meditation (the breathing exercise screen). */
public final class PedometerDetailBinding {
    private final LinearLayout rootView;
    public final TextView titleText;
    public final TextView statusText;
    public final TextView countText;
    public final TextView cycleText;
    /**
     * outerCircle and innerCircle are typed only as View, so any view class in the layout fits
     * them.
     */
    public final View outerCircle;
    public final View innerCircle;
    public final MaterialButton startButton;
    public final MaterialButton closeButton;

    private PedometerDetailBinding(LinearLayout rootView, TextView titleText, TextView statusText,
            TextView countText, TextView cycleText, View outerCircle, View innerCircle,
            MaterialButton startButton, MaterialButton closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.statusText = statusText;
        this.countText = countText;
        this.cycleText = cycleText;
        this.outerCircle = outerCircle;
        this.innerCircle = innerCircle;
        this.startButton = startButton;
        this.closeButton = closeButton;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static PedometerDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PedometerDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates detached and adds the view itself, so root is the layout's LinearLayout rather
        // than the parent. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_breathing_meditation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PedometerDetailBinding bind(View view) {
        // findViewById's generic return type is inferred from each constructor parameter, so the
        // casts are implicit. A view of another class throws ClassCastException, and a missing id
        // passes null.
        return new PedometerDetailBinding((LinearLayout) view,
                view.findViewById(R.id.titleText),
                view.findViewById(R.id.statusText),
                view.findViewById(R.id.countText),
                view.findViewById(R.id.cycleText),
                view.findViewById(R.id.outerCircle),
                view.findViewById(R.id.innerCircle),
                view.findViewById(R.id.startButton),
                view.findViewById(R.id.closeButton));
    }
}
