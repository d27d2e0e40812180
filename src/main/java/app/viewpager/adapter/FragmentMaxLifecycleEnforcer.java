/*
 * Keeps only the fragment at a ViewPager2's current page RESUMED and caps every other added page
 * fragment at STARTED; the options menu is shown for the current fragment and hidden for the rest.
 * updateFragmentMaxLifecycle reads the adapter's fragment map and fragment manager and remembers
 * the resumed item in resumedItemId. It applies all changes in one transaction committed at once,
 * followed by the adapter's observer events. viewPager must be assigned before that method is
 * called, for example from inferViewPager.
 */
package app.viewpager.adapter;

import androidx.collection.LongSparseArray;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.onboarding.OnboardingPagerAdapter;
import app.onboarding.PageChangeDispatcher;

import android.view.ViewParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FragmentMaxLifecycleEnforcer {
    public final OnboardingPagerAdapter adapter;
    public PageChangeDispatcher pageChangeCallback;
    public RecyclerView.AdapterDataObserver dataObserver;
    public LifecycleEventObserver lifecycleObserver;
    public long resumedItemId = -1;
    public ViewPager2 viewPager;

    public FragmentMaxLifecycleEnforcer(OnboardingPagerAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * The RecyclerView must be the direct child of a ViewPager2; any other parent throws
     * IllegalStateException.
     */
    public static ViewPager2 inferViewPager(RecyclerView view) {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }

    public final void updateFragmentMaxLifecycle(boolean dataSetChanged) {
        OnboardingPagerAdapter adapter = this.adapter;
        // Skipped after the manager has saved its state, where committing a transaction would
        // throw, and while the pager is not idle (scroll state 0).
        if (adapter.fragmentManager.isStateSaved()) {
            return;
        }
        if (this.viewPager.getScrollState() != 0) {
            return;
        }
        LongSparseArray longSparseArray = adapter.fragments;
        if (longSparseArray.size() == 0) {
            return;
        }
        int itemCount = this.viewPager.getCurrentItem();
        // Only positions 0 to 3 are handled, and the position itself serves as the item id.
        if (itemCount >= 4) {
            return;
        }
        long itemId = itemCount;
        // resumedItemId starts at -1, so the first call goes ahead; a repeat call for the same
        // page returns early unless the data set changed.
        if (itemId == this.resumedItemId && !dataSetChanged) {
            return;
        }
        Fragment currentFragment = null;
        Fragment fragment = (Fragment) longSparseArray.get(itemId);
        // A missing or not yet added fragment leaves resumedItemId unchanged, so a later call
        // tries again.
        if (fragment == null || !fragment.isAdded()) {
            return;
        }
        this.resumedItemId = itemId;
        FragmentManager fm = adapter.fragmentManager;
        fm.getClass();
        FragmentTransaction transaction = fm.beginTransaction();
        ArrayList mutableRecords = new ArrayList();
        // For example, with fragments 0, 1 and 2 added and page 2 current, 0 and 1 are capped at
        // STARTED and have their menus hidden, while 2 is resumed after the loop.
        for (int ix = 0; ix < longSparseArray.size(); ix++) {
            long itemKey = longSparseArray.keyAt(ix);
            Fragment fragment2 = (Fragment) longSparseArray.valueAt(ix);
            if (fragment2.isAdded()) {
                if (itemKey != this.resumedItemId) {
                    transaction.setMaxLifecycle(fragment2, Lifecycle.State.STARTED);
                    ArrayList list = new ArrayList();
                    FragmentEventDispatcher dispatcher = adapter.observers;
                    dispatcher.getClass();
                    Iterator it = ((CopyOnWriteArrayList) dispatcher.callbacks).iterator();
                    if (it.hasNext()) {
                        throw FragmentEventDispatcher.unexpectedElement(it);
                    }
                    mutableRecords.add(list);
                } else {
                    currentFragment = fragment2;
                }
                fragment2.setMenuVisibility(itemKey == this.resumedItemId);
            }
        }
        // The current fragment is raised last, after the others have been capped.
        if (currentFragment != null) {
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED);
            ArrayList list1 = new ArrayList();
            FragmentEventDispatcher dispatcher2 = adapter.observers;
            dispatcher2.getClass();
            Iterator it2 = ((CopyOnWriteArrayList) dispatcher2.callbacks).iterator();
            if (it2.hasNext()) {
                throw FragmentEventDispatcher.unexpectedElement(it2);
            }
            mutableRecords.add(list1);
        }
        if (transaction.isEmpty()) {
            return;
        }
        // Commit immediately without adding to the back stack.
        transaction.commitNow();
        // The collected event lists are dispatched only after the commit, in reverse order of
        // collection, so the current fragment's list goes first.
        Collections.reverse(mutableRecords);
        Iterator it3 = mutableRecords.iterator();
        while (it3.hasNext()) {
            List list2 = (List) it3.next();
            FragmentEventDispatcher dispatcher3 = adapter.observers;
            dispatcher3.getClass();
            FragmentEventDispatcher.dispatchPostEvents(list2);
        }
    }
}
