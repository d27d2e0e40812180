package overview;

import com.dalnero.saht.dashboard.DashboardFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for DashboardFragment, installed in FragmentComponent. It declares no methods.
 */
@OriginatingElement(topLevelClass = DashboardFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface OverviewFragmentEntryPoint {
}
