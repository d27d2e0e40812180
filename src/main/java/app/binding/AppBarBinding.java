/*
 * Bundles the app bar layout, its toolbar and a recycler view of one coordinator-based screen; the
 * constructor copies these three views into final fields for typed access.
 */
package app.binding;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class AppBarBinding {
    public final AppBarLayout appBar;
    public final RecyclerView recyclerView;
    public final MaterialToolbar toolbar;

    public AppBarBinding(CoordinatorLayout rootView, AppBarLayout appBar,
        RecyclerView recyclerView, MaterialToolbar toolbar) {
        this.appBar = appBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
