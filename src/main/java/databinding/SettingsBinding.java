/*
 * Turns the settings tab's layout into typed fields. The root is a CoordinatorLayout with an app
 * bar and a collapsing toolbar. There are header views for the collapsed and expanded states, a
 * name label and text, two gender image views and tvValue1. There are ten named rows, from FAQ to
 * navigation order, plus nine numbered rows. Only the private constructor resolves views, reached
 * from bind or from either inflate overload.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import com.dalnero.saht.R;

/** View binding of fragment_settings (the settings tab). */
public final class SettingsBinding {
    public final CoordinatorLayout root;
    public final AppBarLayout appBar;
    public final CollapsingToolbarLayout collapsing;
    public final ConstraintLayout constraint;
    /**
     * collapsedContent is a LinearLayout and expandedContent is a ConstraintLayout. Each field's
     * type must match the view class in the layout, because findViewById's generic result is cast
     * to the field type when assigned.
     */
    public final LinearLayout collapsedContent;
    public final ConstraintLayout expandedContent;
    public final TextView nameLabel;
    public final TextView nameText;
    public final ImageView genderIcon;
    public final ImageView genderImage;
    /**
     * tvValue1 is the only view numbered 1; the numbered rows run from llRow2 to llRow10, and
     * there is no llRow1.
     */
    public final TextView tvValue1;
    public final LinearLayout llRow2;
    public final LinearLayout llRow3;
    public final LinearLayout llRow4;
    public final LinearLayout llRow5;
    public final LinearLayout llRow6;
    public final LinearLayout llRow7;
    public final LinearLayout llRow8;
    public final LinearLayout llRow9;
    public final LinearLayout llRow10;
    /**
     * Each named row is looked up by an id spelled like its field, in the same way as the numbered
     * rows.
     */
    public final LinearLayout faqRow;
    public final LinearLayout privacyRow;
    public final LinearLayout dashboardRow;
    public final LinearLayout customizationRow;
    public final LinearLayout personalInfoRow;
    public final LinearLayout pedometerRow;
    public final LinearLayout heartRateRow;
    public final LinearLayout notificationsRow;
    public final LinearLayout dataRow;
    public final LinearLayout navOrderRow;

    private SettingsBinding(View root) {
        // A root other than CoordinatorLayout throws ClassCastException here.
        this.root = (CoordinatorLayout) root;
        this.appBar = root.findViewById(R.id.appBar);
        this.collapsing = root.findViewById(R.id.collapsing);
        this.constraint = root.findViewById(R.id.constraint);
        this.collapsedContent = root.findViewById(R.id.collapsedContent);
        this.expandedContent = root.findViewById(R.id.expandedContent);
        this.nameLabel = root.findViewById(R.id.nameLabel);
        this.nameText = root.findViewById(R.id.nameText);
        this.genderIcon = root.findViewById(R.id.genderIcon);
        this.genderImage = root.findViewById(R.id.genderImage);
        this.tvValue1 = root.findViewById(R.id.tvValue1);
        this.llRow2 = root.findViewById(R.id.llRow2);
        this.llRow3 = root.findViewById(R.id.llRow3);
        this.llRow4 = root.findViewById(R.id.llRow4);
        this.llRow5 = root.findViewById(R.id.llRow5);
        this.llRow6 = root.findViewById(R.id.llRow6);
        this.llRow7 = root.findViewById(R.id.llRow7);
        this.llRow8 = root.findViewById(R.id.llRow8);
        this.llRow9 = root.findViewById(R.id.llRow9);
        this.llRow10 = root.findViewById(R.id.llRow10);
        this.faqRow = root.findViewById(R.id.faqRow);
        this.privacyRow = root.findViewById(R.id.privacyRow);
        this.dashboardRow = root.findViewById(R.id.dashboardRow);
        this.customizationRow = root.findViewById(R.id.customizationRow);
        this.personalInfoRow = root.findViewById(R.id.personalInfoRow);
        this.pedometerRow = root.findViewById(R.id.pedometerRow);
        this.heartRateRow = root.findViewById(R.id.heartRateRow);
        this.notificationsRow = root.findViewById(R.id.notificationsRow);
        this.dataRow = root.findViewById(R.id.dataRow);
        this.navOrderRow = root.findViewById(R.id.navOrderRow);
    }

    public CoordinatorLayout getRoot() {
        return root;
    }

    public static SettingsBinding bind(View view) {
        return new SettingsBinding(view);
    }

    public static SettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params during inflation, but the view is attached only through
        // addView when attachToParent is true. With inflate(inflater), both are off and the root
        // comes back detached.
        View view = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return new SettingsBinding(view);
    }
}
