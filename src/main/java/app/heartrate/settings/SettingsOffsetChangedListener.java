/*
 * Cross-fades the settings header as the app bar scrolls. The collapsed content fades in and the
 * expanded content fades out in step, and their alphas always add up to 1. For example, an offset
 * of -150 with a scroll range of 300 gives 0.5, so both are half transparent.
 */
package app.heartrate.settings;

import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.dalnero.saht.setting.view.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import databinding.SettingsBinding;

public final class SettingsOffsetChangedListener implements AppBarLayout.OnOffsetChangedListener {
    public final SettingsFragment fragment;

    public SettingsOffsetChangedListener(SettingsFragment settingsFragment) {
        this.fragment = settingsFragment;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // A zero range means the bar cannot collapse, and skipping the update avoids dividing by
        // zero.
        if (totalScrollRange != 0) {
            // Collapse fraction: 0 when expanded, 1 when fully collapsed.
            float f = ((float) (-i)) / ((float) totalScrollRange);
            SettingsFragment settingsFragment = this.fragment;
            SettingsBinding settingsBinding = settingsFragment.binding;
            // Throws NullPointerException if the fragment's binding is null when the offset
            // changes.
            Intrinsics.checkNotNull(settingsBinding);
            ((LinearLayout) settingsBinding.collapsedContent).setAlpha(f);
            SettingsBinding settingsBinding2 = settingsFragment.binding;
            Intrinsics.checkNotNull(settingsBinding2);
            ((ConstraintLayout) settingsBinding2.expandedContent).setAlpha(1.0f - f);
        }
    }
}
