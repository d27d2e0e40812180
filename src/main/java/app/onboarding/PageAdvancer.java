/*
 * Moves onboarding one page forward from a fixed page. It is handed to page fragments through
 * PageSelectionCallback so they can advance after their own work. For page 1 it shows page 2; for
 * page 3 or above it finishes onboarding instead.
 */
package app.onboarding;

import androidx.viewpager2.widget.ViewPager2;

import com.dalnero.saht.databinding.ActivityOnboardingBinding;

import com.dalnero.saht.onboarding.OnboardingActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PageAdvancer implements Function0 {
    public final OnboardingActivity activity;
    public final int page;

    public PageAdvancer(final OnboardingActivity activity, final int page) {
        this.activity = activity;
        this.page = page;
    }

    @Override
    public final Object invoke() {
        // The last page has no page after it: advancing from there finishes onboarding.
        if (this.page >= 3) {
            this.activity.finishOnboarding();
            return Unit.INSTANCE;
        }
        // Throws if the activity's binding has not been set yet.
        final ActivityOnboardingBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((ViewPager2) binding.viewPager).setCurrentItem(this.page + 1);
        return Unit.INSTANCE;
    }
}
