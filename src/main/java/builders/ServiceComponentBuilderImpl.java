/*
 * Collects the Service that Hilt passes in, checks that it was given, and builds a
 * ServiceComponentImpl tied to the singleton component.
 */
package builders;

import android.app.Service;

import app.di.ServiceComponentImpl;
import app.di.SingletonComponentImpl;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.internal.Preconditions;

/**
 * Builder of the service component (kind 17 of the singleton component's builders).
 */
public final class ServiceComponentBuilderImpl implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonImpl;
    public final int kind;
    public Service service;

    public ServiceComponentBuilderImpl(SingletonComponentImpl singletonImpl, int kind) {
        this.singletonImpl = singletonImpl;
        this.kind = kind;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        // A null argument throws here, at the call, rather than later at build time.
        this.service = Preconditions.checkNotNull(service);
        return this;
    }

    @Override
    public ServiceComponent build() {
        Preconditions.checkBuilderRequirement(this.service, Service.class);
        // The service is only required to be set; the component itself is created from the
        // singleton component alone.
        return new ServiceComponentImpl(this.singletonImpl);
    }
}
