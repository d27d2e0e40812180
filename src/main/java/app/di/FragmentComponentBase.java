/*
 * Bundles the interfaces a fragment-level component must implement: the app's overview, heart-rate
 * and screen fragment entry points, FragmentComponent2, and Hilt's fragment component. It also
 * includes Hilt's view-model factory entry point and the builder entry point for views attached to
 * fragments. ViewWithFragmentComponentImpl extends it.
 */
package app.di;

import app.heartrate.callbacks.HeartRateFragmentEntryPoint;
import overview.OverviewFragmentEntryPoint;
import screens.ScreenFragmentEntryPoint;
import app.heartrate.settings.FragmentComponent2;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

public abstract class FragmentComponentBase  implements OverviewFragmentEntryPoint, HeartRateFragmentEntryPoint, ScreenFragmentEntryPoint, FragmentComponent2, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
