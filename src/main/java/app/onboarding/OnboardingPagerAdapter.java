/*
 * Supplies the four onboarding pages to a ViewPager2 as fragments, each shown inside a FrameLayout
 * made per view holder. onBindViewHolder creates fragments lazily and keeps them in fragments by
 * item id, while viewIds maps each item id to its container's view id. savedStates keeps the
 * instance state of removed pages so that a recreated fragment starts from it. bindFragment moves
 * a fragment's view into its container, adding the fragment first if needed. removeFragment and
 * removeStaleFragments take fragments out again, and both hold off while the fragment manager's
 * state is saved. onAttachedToRecyclerView connects a FragmentMaxLifecycleEnforcer to page, data
 * and lifecycle events, and onDetachedFromRecyclerView disconnects it.
 */
package app.onboarding;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.core.util.Preconditions;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.Adapter;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import androidx.viewpager2.widget.ViewPager2;

import com.dalnero.saht.onboarding.OnboardingActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import androidx.collection.ArraySet;
import androidx.collection.LongSparseArray;
import app.viewpager.adapter.FragmentEventDispatcher;
import app.viewpager.adapter.FragmentMaxLifecycleEnforcer;
import app.viewpager.adapter.FragmentViewCallback;
import app.viewpager.adapter.FragmentViewHolder;

public final class OnboardingPagerAdapter extends Adapter
{
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView. bindFragment
     * calls it after adding a fragment, so binding needs the adapter attached.
     */
    public FragmentMaxLifecycleEnforcer mediator;
    public final LongSparseArray fragments;
    /**
     * Item id to Fragment.SavedState. removeFragment fills it for page ids, and onBindViewHolder
     * applies the entry when it recreates that page's fragment.
     */
    public final LongSparseArray savedStates;
    /**
     * Item id to the id of the FrameLayout bound to it; getItemIdForView searches it by value.
     */
    public final LongSparseArray viewIds;
    public final FragmentEventDispatcher observers;
    /**
     * While true, removeStaleFragments skips its second sweep and leaves needsRefresh set.
     */
    public boolean stateSaved;
    /**
     * Set by removeFragment when a removal had to wait because the manager's state was saved.
     * removeStaleFragments only does work while it is true.
     */
    public boolean needsRefresh;
    public final FragmentManager fragmentManager;
    public final Lifecycle lifecycle;
    
    /**
     * Stable ids may only change while no observer is registered, hence the check before
     * setHasStableIds. getItemId returns the position itself, so each page keeps a single id.
     */
    public OnboardingPagerAdapter(final OnboardingActivity activity) {
        this.fragments = new LongSparseArray();
        this.savedStates = new LongSparseArray();
        this.viewIds = new LongSparseArray();
        final FragmentManager manager = activity.getSupportFragmentManager();
        // The dispatcher starts with an empty callback list. bindFragment and removeFragment throw
        // if they find any entry in it.
        final FragmentEventDispatcher heartRateRepository = new FragmentEventDispatcher();
        heartRateRepository.callbacks = new CopyOnWriteArrayList();
        this.observers = heartRateRepository;
        this.stateSaved = false;
        this.needsRefresh = false;
        this.fragmentManager = manager;
        this.lifecycle = activity.getLifecycle();
        if (this.hasObservers()) {
            throw new IllegalStateException("Cannot change whether this adapter has stable IDs while the adapter has registered observers.");
        }
        this.setHasStableIds(true);
    }
    
    /**
     * Makes view the only child of frameLayout. It returns early if the view is already there,
     * clears any other child, and detaches the view from a previous parent first, since a view can
     * have only one parent. More than one existing child throws.
     */
    public static void attachView(final View view, final FrameLayout frameLayout) {
        if (frameLayout.getChildCount() > 1) {
            throw new IllegalStateException("Design assumption violated.");
        }
        if (view.getParent() == frameLayout) {
            return;
        }
        if (frameLayout.getChildCount() > 0) {
            frameLayout.removeAllViews();
        }
        if (view.getParent() != null) {
            ((ViewGroup)view.getParent()).removeView(view);
        }
        frameLayout.addView(view);
    }
    
    /**
     * True only for ids 0 to 3, the ids getItemId can produce; any other key in fragments counts
     * as stale.
     */
    public static boolean isPageId(final long n) {
        return n >= 0L && n < 4L;
    }
    
    @Override
    public final int getItemCount() {
        return 4;
    }
    
    @Override
    public final long getItemId(final int n) {
        return n;
    }
    
    @Override
    public final void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        // Only one pager can be attached at a time; a second attach without a detach fails this
        // check.
        Preconditions.checkArgument(this.mediator == null);
        final FragmentMaxLifecycleEnforcer mediator = new FragmentMaxLifecycleEnforcer(this);
        this.mediator = mediator;
        final ViewPager2 pager = FragmentMaxLifecycleEnforcer.inferViewPager(recyclerView);
        mediator.viewPager = pager;
        // Kind 1 makes the dispatcher reapply the lifecycle caps on each page selection and each
        // scroll-state change.
        final PageChangeDispatcher pageChangeDispatcher = new PageChangeDispatcher(1, mediator);
        mediator.pageChangeCallback = pageChangeDispatcher;
        pager.registerOnPageChangeCallback(pageChangeDispatcher);
        // Any change to the data set re-applies the lifecycle caps, even for the same page.
        final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                mediator.updateFragmentMaxLifecycle(true);
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeChanged(final int positionStart, final int itemCount, final Object payload) {
                onChanged();
            }

            @Override
            public void onItemRangeInserted(final int positionStart, final int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeRemoved(final int positionStart, final int itemCount) {
                onChanged();
            }

            @Override
            public void onItemRangeMoved(final int fromPosition, final int toPosition, final int itemCount) {
                onChanged();
            }
        };
        mediator.dataObserver = dataObserver;
        this.registerAdapterDataObserver(dataObserver);
        // Every lifecycle event of the host also reapplies the caps, without the forced flag that
        // data changes pass.
        final LifecycleEventObserver lifecycleHook = (source, event) -> mediator.updateFragmentMaxLifecycle(false);
        mediator.lifecycleObserver = lifecycleHook;
        this.lifecycle.addObserver(lifecycleHook);
    }
    
    /**
     * Binds the holder to page n. It first unbinds whatever item the container held, then records
     * the new pairing and creates the fragment if missing. The fragment is attached only if the
     * container is already in a window; otherwise onViewAttachedToWindow attaches it later.
     */
    @Override
    public final void onBindViewHolder(final ViewHolder holder, final int n) {
        final FragmentViewHolder viewHolder = (FragmentViewHolder)holder;
        final long itemId = viewHolder.getItemId();
        final View itemView = (FrameLayout)viewHolder.itemView;
        final int id = itemView.getId();
        final Long itemIdForView = this.getItemIdForView(id);
        final LongSparseArray viewIds = this.viewIds;
        // Example: a container that showed item 1 and now receives item 2 drops fragment 1 and its
        // mapping before item 2 is mapped to it.
        if (itemIdForView != null && itemIdForView != itemId) {
            this.removeFragment(itemIdForView);
            viewIds.remove(itemIdForView);
        }
        viewIds.put(itemId, id);
        final long n2 = n;
        final LongSparseArray fragments = this.fragments;
        // Fragments are created lazily per position and reused. Position 0 is WelcomeFragment, 1
        // PermissionFragment, 2 PersonalInfoFragment, and 3 or higher StepGoalFragment.
        if (fragments.indexOfKey(n2) < 0) {
            Fragment fragment;
            if (n != 0) {
                if (n != 1) {
                    if (n != 2) {
                        fragment = new StepGoalFragment();
                    }
                    else {
                        fragment = new PersonalInfoFragment();
                    }
                }
                else {
                    fragment = new PermissionFragment();
                }
            }
            else {
                fragment = new WelcomeFragment();
            }
            // On first creation there is no saved entry, and the null state starts the fragment
            // fresh.
            fragment.setInitialSavedState((Fragment.SavedState)this.savedStates.get(n2));
            fragments.put(n2, fragment);
        }
        if (itemView.isAttachedToWindow()) {
            this.bindFragment(viewHolder);
        }
        this.removeStaleFragments();
    }
    
    /**
     * Each holder gets a full-size FrameLayout with a newly generated id, which is how viewIds and
     * getItemIdForView match containers to items. Saving is disabled, so the container keeps no
     * view state of its own.
     */
    @Override
    public final ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int n) {
        final int viewType = FragmentViewHolder.VIEW_TYPE;
        final FrameLayout frameLayout = new FrameLayout(viewGroup.getContext());
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        frameLayout.setId(View.generateViewId());
        frameLayout.setSaveEnabled(false);
        return new FragmentViewHolder(frameLayout);
    }
    
    /**
     * Undoes onAttachedToRecyclerView: it unregisters the page callback, the data observer and the
     * lifecycle observer, then clears the mediator so a later attach passes its check. getClass
     * throws NullPointerException if detach comes without a prior attach.
     */
    @Override
    public final void onDetachedFromRecyclerView(final RecyclerView recyclerView) {
        final FragmentMaxLifecycleEnforcer mediator = this.mediator;
        mediator.getClass();
        final ViewPager2 pager = FragmentMaxLifecycleEnforcer.inferViewPager(recyclerView);
        final PageChangeDispatcher pageChangeCallback = mediator.pageChangeCallback;
        pager.unregisterOnPageChangeCallback(pageChangeCallback);
        final RecyclerView.AdapterDataObserver dataObserver = mediator.dataObserver;
        final OnboardingPagerAdapter adapter = mediator.adapter;
        adapter.unregisterAdapterDataObserver(dataObserver);
        final LifecycleEventObserver lifecycleObserver = mediator.lifecycleObserver;
        adapter.lifecycle.removeObserver(lifecycleObserver);
        mediator.viewPager = null;
        this.mediator = null;
    }
    
    /**
     * Always returns true, so the RecyclerView recycles the holder even when its view still has
     * transient state.
     */
    @Override
    public final boolean onFailedToRecycleView(final ViewHolder holder) {
        final FragmentViewHolder viewHolder = (FragmentViewHolder)holder;
        return true;
    }
    
    /**
     * Binding is tried again here because onBindViewHolder only binds when the container is
     * already attached.
     */
    @Override
    public final void onViewAttachedToWindow(final ViewHolder holder) {
        this.bindFragment((FragmentViewHolder)holder);
        this.removeStaleFragments();
    }
    
    /**
     * Removing on recycle saves the page's state first, so a later rebind restores it.
     */
    @Override
    public final void onViewRecycled(final ViewHolder holder) {
        final Long itemIdForView = this.getItemIdForView(((FrameLayout)((FragmentViewHolder)holder).itemView).getId());
        if (itemIdForView != null) {
            this.removeFragment(itemIdForView);
            this.viewIds.remove(itemIdForView);
        }
    }
    
    /**
     * Works only when needsRefresh is set and the manager accepts transactions. The first pass
     * collects and unmaps every id outside 0 to 3. The second pass, skipped while stateSaved is
     * true, collects every fragment with no mapped container and no view under a parent. Ids are
     * gathered into a set first and removed afterwards, so fragments is never changed while it is
     * being iterated.
     */
    public final void removeStaleFragments() {
        if (!this.needsRefresh || this.fragmentManager.isStateSaved()) {
            return;
        }
        final ArraySet staleIds = new ArraySet(0);
        int i = 0;
        LongSparseArray fragments;
        LongSparseArray viewIds;
        while (true) {
            fragments = this.fragments;
            final int size = fragments.size();
            viewIds = this.viewIds;
            if (i >= size) {
                break;
            }
            final long key = fragments.keyAt(i);
            if (!isPageId(key)) {
                staleIds.add(key);
                viewIds.remove(key);
            }
            ++i;
        }
        if (!this.stateSaved) {
            this.needsRefresh = false;
            for (int j = 0; j < fragments.size(); ++j) {
                final long key2 = fragments.keyAt(j);
                if (viewIds.indexOfKey(key2) < 0) {
                    final Fragment fragment = (Fragment)fragments.get(key2);
                    if (fragment != null) {
                        final View view = fragment.getView();
                        // A fragment whose view still has a parent is kept even though no
                        // container id is mapped to it.
                        if (view != null && view.getParent() != null) {
                            continue;
                        }
                    }
                    staleIds.add(key2);
                }
            }
        }
        final Iterator iterator = staleIds.iterator();
        while (iterator.hasNext()) {
            this.removeFragment((Long)iterator.next());
        }
    }
    
    /**
     * Linear search of viewIds for the item bound to container id n. It returns null when nothing
     * matches and throws if two items claim the same container.
     */
    public final Long getItemIdForView(final int n) {
        Object value = null;
        int i = 0;
        while (true) {
            final LongSparseArray viewIds = this.viewIds;
            if (i >= viewIds.size()) {
                return (Long)value;
            }
            if ((Integer)viewIds.valueAt(i) == n) {
                if (value != null) {
                    throw new IllegalStateException("Design assumption violated: a ViewHolder can only be bound to one item at a time.");
                }
                value = viewIds.keyAt(i);
            }
            ++i;
        }
    }
    
    /**
     * Chooses its work by fragment state. An added fragment with no view yet waits for its view
     * through a lifecycle callback. An added fragment with a view has that view moved into the
     * container. A fragment not yet added is added under tag "f" + id with a STARTED cap. If the
     * manager's state is saved, binding is retried after a later host lifecycle event instead.
     */
    public final void bindFragment(final FragmentViewHolder viewHolder) {
        final long itemId = viewHolder.getItemId();
        final Fragment fragment = (Fragment)this.fragments.get(itemId);
        if (fragment == null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        final FrameLayout frameLayout = (FrameLayout)viewHolder.itemView;
        final View view = fragment.getView();
        if (!fragment.isAdded() && view != null) {
            throw new IllegalStateException("Design assumption violated.");
        }
        final boolean added = fragment.isAdded();
        final FragmentManager fragmentManager = this.fragmentManager;
        if (added && view == null) {
            final FragmentViewCallback callback = new FragmentViewCallback(this, fragment, frameLayout);
            fragmentManager.registerFragmentLifecycleCallbacks(callback, false);
            return;
        }
        // view is non-null here, because added fragments without a view already returned above.
        if (fragment.isAdded() && view.getParent() != null) {
            if (view.getParent() != frameLayout) {
                attachView(view, frameLayout);
            }
            return;
        }
        if (fragment.isAdded()) {
            attachView(view, frameLayout);
            return;
        }
        if (!fragmentManager.isStateSaved()) {
            // Registered before commitNow so that it already observes the lifecycle steps the
            // commit triggers.
            final FragmentViewCallback callback2 = new FragmentViewCallback(this, fragment, frameLayout);
            fragmentManager.registerFragmentLifecycleCallbacks(callback2, false);
            final FragmentEventDispatcher observers = this.observers;
            observers.getClass();
            final ArrayList al = new ArrayList();
            final CopyOnWriteArrayList copyOnWriteArrayList = (CopyOnWriteArrayList)observers.callbacks;
            final Iterator iterator = copyOnWriteArrayList.iterator();
            if (iterator.hasNext()) {
                throw FragmentEventDispatcher.unexpectedElement(iterator);
            }
            try {
                // Menu visibility starts off, and the STARTED cap stops the page from resuming
                // until updateFragmentMaxLifecycle, called right after the commit, sets its cap.
                fragment.setMenuVisibility(false);
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                final StringBuilder sb = new StringBuilder("f");
                sb.append(viewHolder.getItemId());
                transaction.add(fragment, sb.toString());
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);
                // OnboardingNavListener finds pages by this "f" + id tag, and commitNow makes the
                // fragment findable as soon as this returns.
                transaction.commitNow();
                this.mediator.updateFragmentMaxLifecycle(false);
            }
            finally {
                FragmentEventDispatcher.dispatchPostEvents(al);
            }
        }
        else {
            // A destroyed manager can never run the transaction, so no retry is scheduled.
            if (fragmentManager.isDestroyed()) {
                return;
            }
            // Binds the page once the manager allows transactions again, if its container is
            // still attached.
            final LifecycleEventObserver observer = new LifecycleEventObserver() {
                @Override
                public void onStateChanged(final LifecycleOwner source, final Lifecycle.Event event) {
                    if (fragmentManager.isStateSaved()) {
                        return;
                    }
                    source.getLifecycle().removeObserver(this);
                    if (viewHolder.itemView.isAttachedToWindow()) {
                        bindFragment(viewHolder);
                    }
                }
            };
            this.lifecycle.addObserver(observer);
        }
    }
    
    /**
     * Detaches the fragment's view from its container, then forgets or removes the fragment. Ids
     * outside 0 to 3 lose their saved state, and a fragment never added is just dropped from the
     * map. If the manager's state is saved, removal waits by setting needsRefresh and the fragment
     * stays mapped. Otherwise a page id has its state saved before a remove is committed, and the
     * map entry goes only after commitNow returns.
     */
    public final void removeFragment(final long n) {
        final LongSparseArray fragments = this.fragments;
        final Fragment fragment = (Fragment)fragments.get(n);
        if (fragment == null) {
            return;
        }
        if (fragment.getView() != null) {
            final ViewParent parent = fragment.getView().getParent();
            if (parent != null) {
                ((FrameLayout)parent).removeAllViews();
            }
        }
        final boolean pageId = isPageId(n);
        final LongSparseArray savedStates = this.savedStates;
        if (!pageId) {
            savedStates.remove(n);
        }
        if (!fragment.isAdded()) {
            fragments.remove(n);
            return;
        }
        final FragmentManager fragmentManager = this.fragmentManager;
        if (fragmentManager.isStateSaved()) {
            this.needsRefresh = true;
            return;
        }
        if (fragment.isAdded() && isPageId(n)) {
            final FragmentEventDispatcher observers = this.observers;
            observers.getClass();
            final ArrayList al = new ArrayList();
            final Iterator iterator = ((CopyOnWriteArrayList)observers.callbacks).iterator();
            if (iterator.hasNext()) {
                throw FragmentEventDispatcher.unexpectedElement(iterator);
            }
            final Fragment.SavedState state = fragmentManager.saveFragmentInstanceState(fragment);
            FragmentEventDispatcher.dispatchPostEvents(al);
            savedStates.put(n, state);
        }
        final FragmentEventDispatcher observers2 = this.observers;
        observers2.getClass();
        final ArrayList al2 = new ArrayList();
        final Iterator iterator2 = ((CopyOnWriteArrayList)observers2.callbacks).iterator();
        if (iterator2.hasNext()) {
            throw FragmentEventDispatcher.unexpectedElement(iterator2);
        }
        try {
            final FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commitNow();
            fragments.remove(n);
        }
        finally {
            FragmentEventDispatcher.dispatchPostEvents(al2);
        }
    }
}
