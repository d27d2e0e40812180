package app.viewpager.adapter;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.L_2;
import androidx.fragment.app.N_2;
import androidx.fragment.app.T_2;
import androidx.fragment.app.g0_2;

import app.onboarding.OnboardingPagerAdapter;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Handles the callback for one fragment only. On its first call for that fragment it unregisters
 * itself and hands the view to the adapter to place in the container.
 */
public final class ViewDestroyedObserver extends N_2 {
    public final OnboardingPagerAdapter adapter;
    public final Fragment fragment;
    public final FrameLayout container;

    public ViewDestroyedObserver(OnboardingPagerAdapter adapter, Fragment fragment, FrameLayout container) {
        this.adapter = adapter;
        this.fragment = fragment;
        this.container = container;
    }

    @Override
    public final void g0(g0_2 fm, Fragment f, View v) {
        // This callback fires for every fragment of the manager, so other fragments are ignored.
        if (f == this.fragment) {
            // Remove this callback from the fragment manager's registered lifecycle callbacks.
            L_2 dispatcher = fm.m;
            synchronized ((CopyOnWriteArrayList) dispatcher.a) {
                int size = ((CopyOnWriteArrayList) dispatcher.a).size();
                for (int i = 0; i < size; i++) {
                    if (((T_2) ((CopyOnWriteArrayList) dispatcher.a).get(i)).a == this) {
                        ((CopyOnWriteArrayList) dispatcher.a).remove(i);
                        // Stops after the first match, so the index shift caused by remove() never
                        // affects the loop.
                        break;
                    }
                }
            }
            OnboardingPagerAdapter adapter = this.adapter;
            FrameLayout container = this.container;
            adapter.getClass();
            // Unregistering first means later calls for this fragment no longer reach this
            // observer, so the view is attached once.
            OnboardingPagerAdapter.attachView(v, container);
        }
    }
}
