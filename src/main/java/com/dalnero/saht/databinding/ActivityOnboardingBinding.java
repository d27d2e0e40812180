/*
 * View binding for the onboarding screen: bind casts the root to LinearLayout and looks up the
 * pager, the indicator row and both buttons by ID. A layout whose root is another type fails with
 * ClassCastException.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import com.dalnero.saht.R;
/** View binding of layout activity_onboarding (the onboarding screen: pager, page dots, Back and Next). */
public final class ActivityOnboardingBinding implements ViewBinding {
    private final android.widget.LinearLayout rootView;
    public final ViewPager2 viewPager;
    public final LinearLayout indicators;
    public final MaterialButton btnBack;
    public final MaterialButton btnNext;

    /**
     * Private: instances come only from bind.
     */
    private ActivityOnboardingBinding(android.widget.LinearLayout rootView, ViewPager2 viewPager, LinearLayout indicators, MaterialButton btnBack, MaterialButton btnNext) {
        this.rootView = rootView;
        this.viewPager = viewPager;
        this.indicators = indicators;
        this.btnBack = btnBack;
        this.btnNext = btnNext;
    }

    @Override
    public android.widget.LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies layout params during inflation; attaching happens
        // afterwards through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityOnboardingBinding bind(View view) {
        // These lookups are not checked: a view missing from the layout leaves its field null
        // until something uses it.
        return new ActivityOnboardingBinding((android.widget.LinearLayout) view
                , view.findViewById(R.id.viewPager)
                , view.findViewById(R.id.indicators)
                , view.findViewById(R.id.btnBack)
                , view.findViewById(R.id.btnNext));
    }
}
