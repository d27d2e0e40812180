/*
 * Base service that injects itself from its component before the subclass's own onCreate work.
 * onCreate calls inject first. inject casts the lazily created service component to
 * PedometerServiceEntryPoint once, guarded by the injected flag.
 */
package app.common;

import android.app.Service;

import app.pedometer.service.PedometerServiceEntryPoint;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Base of the Hilt-injected service: what Hilt's processor would generate as the service's Hilt_
 * superclass. Injection happens in onCreate, before the subclass runs.
 */
public abstract class InjectableService extends Service implements GeneratedComponentManagerHolder {
    public boolean injected;
    private volatile ServiceComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    @Override
    public void onCreate() {
        // Injection comes before super.onCreate, so fields are ready for any subclass code that
        // runs after its super call.
        inject();
        super.onCreate();
    }

    public final ServiceComponentManager componentManager() {
        // Same double-checked locking as the activity and fragment bases: the volatile field plus
        // a second check under the lock give one manager per service.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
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
        // The flag stops a repeated onCreate or an explicit call from casting the component again.
        if (!injected) {
            injected = true;
            PedometerServiceEntryPoint entryPoint = (PedometerServiceEntryPoint) generatedComponent();
            entryPoint.getClass();
        }
    }
}
