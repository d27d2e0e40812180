/*
 * Binding for the onboarding welcome page: bind casts the root to ScrollView and finds the image,
 * title, subtitle, Get Started button and restore hint by ID. Each field is named after its view
 * ID, and each lookup is unchecked, so an absent view leaves its field null.
 */
package com.dalnero.saht.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;

import com.dalnero.saht.R;
/** View binding of layout page_welcome_onboarding (the onboarding welcome page). */
public final class PageWelcomeOnboardingBinding implements ViewBinding {
    private final ScrollView rootView;
    public final ImageView ivWelcomeImage;
    public final TextView tvWelcomeTitle;
    public final TextView tvWelcomeSubtitle;
    public final MaterialButton btnGetStarted;
    public final TextView tvRestoreHint;

    /**
     * Private; instances come only from bind.
     */
    private PageWelcomeOnboardingBinding(ScrollView rootView, ImageView ivWelcomeImage, TextView tvWelcomeTitle, TextView tvWelcomeSubtitle, MaterialButton btnGetStarted, TextView tvRestoreHint) {
        this.rootView = rootView;
        this.ivWelcomeImage = ivWelcomeImage;
        this.tvWelcomeTitle = tvWelcomeTitle;
        this.tvWelcomeSubtitle = tvWelcomeSubtitle;
        this.btnGetStarted = btnGetStarted;
        this.tvRestoreHint = tvRestoreHint;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static PageWelcomeOnboardingBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout params.
        return inflate(inflater, null, false);
    }

    public static PageWelcomeOnboardingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent serves only for layout params during inflation; attaching is a separate
        // addView, done only when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.page_welcome_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PageWelcomeOnboardingBinding bind(View view) {
        // The arguments must follow the constructor's parameter order, since all four TextView and
        // ImageView lookups return the type the parameter expects.
        return new PageWelcomeOnboardingBinding((ScrollView) view
                , view.findViewById(R.id.ivWelcomeImage)
                , view.findViewById(R.id.tvWelcomeTitle)
                , view.findViewById(R.id.tvWelcomeSubtitle)
                , view.findViewById(R.id.btnGetStarted)
                , view.findViewById(R.id.tvRestoreHint));
    }
}
