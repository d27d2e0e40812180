/*
 * One ViewPager2 page-change callback class with three roles chosen by kind. Kind 0 updates an
 * OnboardingActivity's indicators and navigation when a page is selected. Kind 1 reapplies a
 * FragmentMaxLifecycleEnforcer's lifecycle caps on selection and scroll-state changes. Kind 2,
 * made by the no-argument constructor, forwards every event to a list of callbacks. The target's
 * type must match the kind, because each branch casts it.
 */
package app.onboarding;

import com.dalnero.saht.onboarding.OnboardingActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

import androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback;

import app.viewpager.adapter.FragmentMaxLifecycleEnforcer;

public final class PageChangeDispatcher extends OnPageChangeCallback {
    public final int kind;
    /**
     * An OnboardingActivity, a FragmentMaxLifecycleEnforcer or an ArrayList of callbacks,
     * depending on kind.
     */
    public final Object target;

    public PageChangeDispatcher(final int kind, final Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onPageScrollStateChanged(final int state) {
        switch (this.kind) {
            case 1:
                ((FragmentMaxLifecycleEnforcer) this.target).updateFragmentMaxLifecycle(false);
                return;
            case 2:
                try {
                    // The for-each iterator makes a callback that adds or removes list entries
                    // during dispatch raise ConcurrentModificationException, which is rethrown as
                    // IllegalStateException.
                    for (final OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) this.target) {
                        callback.onPageScrollStateChanged(state);
                    }
                    return;
                } catch (ConcurrentModificationException cause) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            cause);
                }
            default:
                return;
        }
    }

    /**
     * Only the composite kind reacts to scrolling; kinds 0 and 1 ignore it.
     */
    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        switch (this.kind) {
            case 2:
                try {
                    for (final OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) this.target) {
                        callback.onPageScrolled(position, positionOffset, positionOffsetPixels);
                    }
                    return;
                } catch (ConcurrentModificationException cause) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            cause);
                }
            default:
                return;
        }
    }

    @Override
    public final void onPageSelected(final int page) {
        final Object target = this.target;
        switch (this.kind) {
            // Indicators are updated before navigation, both with the newly selected page index.
            case 0: {
                final OnboardingActivity onboardingActivity = (OnboardingActivity) target;
                onboardingActivity.updateIndicators(page);
                onboardingActivity.updateNavigation(page);
                return;
            }
            case 1:
                ((FragmentMaxLifecycleEnforcer) target).updateFragmentMaxLifecycle(false);
                return;
            // Covers kind 2 and any other value, so an unexpected kind fails here with
            // ClassCastException.
            default:
                try {
                    for (final OnPageChangeCallback callback : (ArrayList<OnPageChangeCallback>) target) {
                        callback.onPageSelected(page);
                    }
                    return;
                } catch (ConcurrentModificationException cause) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported",
                            cause);
                }
        }
    }

    // Composite form: forwards every event to the callbacks in the list.
    public PageChangeDispatcher() {
        super();
        this.kind = 2;
        // Starts empty with an initial capacity of three; the list can grow past that.
        this.target = new ArrayList<>(3);
    }
}
