/*
 * Implements the service-level component, exposing the pedometer service entry point. It holds
 * only a reference to the singleton component it was built from.
 */
package app.di;

import app.pedometer.service.PedometerServiceEntryPoint;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;

public final class ServiceComponentImpl  implements PedometerServiceEntryPoint, ServiceComponent, GeneratedComponent {
    public final SingletonComponentImpl singletonImpl;

    public ServiceComponentImpl(SingletonComponentImpl singletonImpl) {
        this.singletonImpl = singletonImpl;
    }
}
