/*
 * Implements the application-wide component. It holds the application context module and four
 * providers, each a SingletonSwitchingProvider with its own id wrapped in DoubleCheck, so each
 * binding is built at most once and then shared. It also creates the builders for retained and
 * service components and passes itself to them, so those components reach the same singletons.
 */
package app.di;

import builders.ServiceComponentBuilderImpl;
import builders.SwitchingComponentBuilder;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Set;

import java.util.Collections;

public final class SingletonComponentImpl extends SingletonComponentBase {
    public final SingletonComponentImpl self = this;
    public final ApplicationContextModule contextModule;

    public final Provider processCameraProvider;
    public final Provider heartRateRepository;
    public final Provider pedometerRepository;
    public final Provider dataHelperProvider;

    public SingletonComponentImpl(ApplicationContextModule contextModule) {
        this.contextModule = contextModule;
        // SingletonSwitchingProvider.get maps the ids as follows: 1 is the camera provider, 0 the
        // heart-rate repository, 2 the step data repository and 3 the setting repository. Id 0
        // reads processCameraProvider whenever it runs.
        this.processCameraProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 1));
        this.heartRateRepository = DoubleCheck.provider(new SingletonSwitchingProvider(this, 0));
        this.pedometerRepository = DoubleCheck.provider(new SingletonSwitchingProvider(this, 2));
        this.dataHelperProvider = DoubleCheck.provider(new SingletonSwitchingProvider(this, 3));
    }

    @Override
    public final Set getDisableFragmentGetContextFix() {
        // Returns no entries for the fragment getContext-fix flag lookup.
        return Collections.emptySet();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // 16 and 17 are the builder kinds of the retained and the service component builders
        return new SwitchingComponentBuilder(this.self, 16);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        return new ServiceComponentBuilderImpl(this.self, 17);
    }
}
