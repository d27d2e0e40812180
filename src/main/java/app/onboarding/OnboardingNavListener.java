/*
 * Handles the onboarding back and next buttons by moving the activity's ViewPager2 between its
 * four pages. Kind 0, set by the one-argument constructor, steps back one page unless the pager is
 * already on the first. Kind 1, set by the two-argument constructor, first asks the current page
 * fragment. If that fragment implements PageSelectionCallback, it receives a PageAdvancer and
 * decides when to call it. Otherwise the pager moves on directly, and from the last page
 * onboarding finishes.
 */
package app.onboarding;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnero.saht.databinding.ActivityOnboardingBinding;

import com.dalnero.saht.onboarding.OnboardingActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * The activity's binding must be set before any click, since every branch throws an
 * uninitialized-property exception when it is null.
 */
public final class OnboardingNavListener implements View.OnClickListener {
    public final int kind;
    public final OnboardingActivity activity;

    public OnboardingNavListener(final OnboardingActivity activity) {
        this.kind = 0;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final OnboardingActivity activity = this.activity;
                final ActivityOnboardingBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final int currentItem = ((ViewPager2) binding.viewPager).getCurrentItem();
                // On page 0 a back click does nothing.
                if (currentItem > 0) {
                    final ActivityOnboardingBinding binding2 = activity.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ViewPager2) binding2.viewPager).setCurrentItem(currentItem - 1);
                }
                return;
            }
            default: {
                final OnboardingActivity activity2 = this.activity;
                final ActivityOnboardingBinding binding3 = activity2.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final int currentItem2 = ((ViewPager2) binding3.viewPager).getCurrentItem();
                // Pages 0 to 2 can advance. Page 3, the last of the adapter's four, saves first;
                // its advancer then finishes onboarding.
                if (currentItem2 < 3) {
                    // The pager registers each page fragment under the tag "f" + position.
                    final Fragment fragment = activity2.getSupportFragmentManager().findFragmentByTag("f" + currentItem2);
                    // A fragment that does not implement the callback is treated like no fragment
                    // at all, which also covers a tag with no match.
                    Fragment candidate = fragment;
                    if (!(fragment instanceof PageSelectionCallback)) {
                        candidate = null;
                    }
                    final PageSelectionCallback pageSelectionCallback = (PageSelectionCallback) candidate;
                    if (pageSelectionCallback != null) {
                        pageSelectionCallback.onSelected(new PageAdvancer(activity2, currentItem2));
                    } else {
                        final ActivityOnboardingBinding binding4 = activity2.binding;
                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ViewPager2) binding4.viewPager).setCurrentItem(currentItem2 + 1);
                    }
                } else {
                    // On page 3 or beyond, a callback fragment gets an advancer for the current
                    // page, and that advancer finishes onboarding when invoked. Without such a
                    // fragment, onboarding finishes right here.
                    final Fragment last = activity2.getSupportFragmentManager().findFragmentByTag("f" + currentItem2);
                    if (last instanceof PageSelectionCallback) {
                        ((PageSelectionCallback) last).onSelected(new PageAdvancer(activity2, currentItem2));
                        return;
                    }
                    activity2.finishOnboarding();
                }
                return;
            }
        }
    }

    /**
     * The adapter argument is not stored; only the kind differs from the other constructor.
     */
    public OnboardingNavListener(final OnboardingActivity activity, final OnboardingPagerAdapter adapter) {
        this.kind = 1;
        this.activity = activity;
    }
}
