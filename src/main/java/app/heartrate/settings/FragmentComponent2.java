package app.heartrate.settings;

import com.dalnero.saht.setting.view.SettingsFragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point for SettingsFragment, installed in FragmentComponent. It declares no methods.
 */
@OriginatingElement(topLevelClass = SettingsFragment.class)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FragmentComponent2 {
}
