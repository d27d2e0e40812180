/*
 * Base fragment that attaches a dependency-injection component and routes context, layout
 * inflation and view-model creation through it. On attach, it wraps the host context once in a
 * component-aware ContextWrapper and injects once. getContext and onGetLayoutInflater then hand
 * out wrapped contexts, so views and lookups see the fragment's component. The component manager
 * is created lazily under a lock and shared by generatedComponent and inject. The view-model
 * overrides pass the application, this fragment as owner and the fragment arguments as defaults.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

import app.di.FragmentComponentBase;

/**
 * Base of every Hilt-injected fragment: what Hilt's processor would generate as the fragment's
 * Hilt_ superclass. The fragment component (FragmentComponentBase) implements every fragment entry
 * point, so injection is the cast to it.
 */
public abstract class InjectableFragment extends Fragment implements GeneratedComponentManagerHolder {
    public boolean injected;
    private ContextWrapper componentContext;
    /**
     * Read from the library flag. When true, getContext keeps returning the wrapper even after the
     * fragment has lost its host context.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    public InjectableFragment() {
        super();
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    public InjectableFragment(int contentLayoutId) {
        super(contentLayoutId);
        SavedStateHandleSupport.enableSavedStateHandles(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads initialize the context and inject. The componentContext null
        // check and the injected flag turn repeated calls into no-ops.
        initializeComponentContext();
        inject();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach must come from the same activity. A fragment reattached to a new
        // activity would keep a wrapper around the old one, so the check throws
        // IllegalStateException instead.
        Preconditions.checkState(componentContext == null
                || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            // Built only once. It uses super.getContext() because this class's getContext would
            // return the wrapper being built.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With the fix enabled, a fragment with no host context reports null like a plain Fragment
        // instead of handing out the old wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is rebuilt on a component-aware wrapper so views inflated by this fragment
        // can find its component.
        return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    protected void inject() {
        if (!injected) {
            injected = true;
            // The cast throws ClassCastException if the component does not implement
            // FragmentComponentBase. The getClass call throws NullPointerException if the
            // component is null, so a broken component fails at attach time.
            FragmentComponentBase entryPoint = (FragmentComponentBase) generatedComponent();
            entryPoint.getClass();
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        // requireContext throws IllegalStateException when the fragment is not attached, so extras
        // can be built only while attached.
        Context appContext = requireContext().getApplicationContext();
        if (appContext instanceof android.app.Application) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, (android.app.Application) appContext);
        }
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        // Fragment arguments become the SavedStateHandle defaults; without arguments the key is
        // left out.
        if (getArguments() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, getArguments());
        }
        return extras;
    }
}
