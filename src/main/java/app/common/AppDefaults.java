/*
 * Base activity that wires dependency injection and view-model creation. The constructor enables
 * saved-state handles and registers an ActivityInjector for the subclass's kind, which runs once a
 * context is available. onCreate gets the SavedStateHandleHolder from the lazily created
 * ActivityComponentManager and gives it creation extras, and onDestroy clears it. The view-model
 * overrides give view models the application, this activity as registry and store owner, and the
 * launching intent's extras as default arguments.
 */
package app.common;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.SavedStateHandleSupport;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import app.onboarding.ActivityInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of every Hilt-injected activity: what Hilt's processor would generate as the activity's
 * Hilt_ superclass. The kind selects the ActivityInjector case of the activity.
 */
public abstract class AppDefaults extends AppCompatActivity implements GeneratedComponentManagerHolder {
    public boolean injected;
    /**
     * volatile, so the double-checked creation in componentManager shows other threads a fully
     * built manager.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private SavedStateHandleHolder savedStateHandleHolder;

    protected AppDefaults(int kind) {
        super();
        // Runs in the constructor, before saved state is restored, so SavedStateHandle-backed view
        // models can attach to the saved-state registry.
        SavedStateHandleSupport.enableSavedStateHandles(this);
        // Injection is deferred to the context-available callback, which fires at the start of
        // onCreate, so injected fields are set before subclass onCreate code runs.
        addOnContextAvailableListener(new ActivityInjector(this, kind));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only an application that holds generated components can supply the component manager.
        // Otherwise the holder stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            savedStateHandleHolder = componentManager().getSavedStateHandleHolder();
            // An invalid holder has no extras yet, so it gets this activity's default creation
            // extras to build a SavedStateHandle from.
            if (savedStateHandleHolder.isInvalid()) {
                savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the unlocked read skips the lock after the first creation, and
        // the second check inside stops two threads from each building a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        MutableCreationExtras extras = new MutableCreationExtras();
        // getApplication can be null before the activity is attached, and then the application key
        // is left out.
        if (getApplication() != null) {
            extras.set(ViewModelProvider.AndroidViewModelFactory.APPLICATION_KEY, getApplication());
        }
        extras.set(SavedStateHandleSupport.SAVED_STATE_REGISTRY_OWNER_KEY, this);
        extras.set(SavedStateHandleSupport.VIEW_MODEL_STORE_OWNER_KEY, this);
        Intent intent = getIntent();
        // With no intent or no extras bundle, the default-args key is absent and handles start
        // empty.
        if (intent != null && intent.getExtras() != null) {
            extras.set(SavedStateHandleSupport.DEFAULT_ARGS_KEY, intent.getExtras());
        }
        return extras;
    }
}
