package screens;

import com.dalnero.saht.pedometer.view.PedometerFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for PedometerFragment, installed in FragmentComponent. It declares no methods.
 */
@OriginatingElement(topLevelClass = PedometerFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface ScreenFragmentEntryPoint {
}
