/*
 * Waits, as a lifecycle callback on a FragmentManager, for one given fragment's view to be
 * created. It then passes that view and a FrameLayout container to
 * OnboardingPagerAdapter.attachView.
 */
package app.viewpager.adapter;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.onboarding.OnboardingPagerAdapter;

public final class FragmentViewCallback extends FragmentManager.FragmentLifecycleCallbacks {
    public final OnboardingPagerAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public FragmentViewCallback(OnboardingPagerAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
        // Views created by other fragments are ignored; unregistering before attaching makes the
        // callback act only once, for the first view its fragment creates.
        if (f == this.fragment) {
            // Remove this callback from the fragment manager's registered lifecycle callbacks.
            fm.unregisterFragmentLifecycleCallbacks(this);
            OnboardingPagerAdapter adapter = this.adapter;
            FrameLayout container = this.container;
            adapter.getClass();
            OnboardingPagerAdapter.attachView(v, container);
        }
    }
}
