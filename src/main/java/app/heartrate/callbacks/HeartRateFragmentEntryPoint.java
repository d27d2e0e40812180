package app.heartrate.callbacks;

import com.dalnero.saht.heartRate.view.HeartRateFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Empty Hilt entry point installed in the fragment component for HeartRateFragment. It declares no
 * accessor methods, so it exposes no bindings by itself.
 */
@OriginatingElement(topLevelClass = HeartRateFragment.class)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface HeartRateFragmentEntryPoint {
}
