/*
 * Coroutine body that subscribes a PedometerFragment's view to its pedometer settings: it reads
 * the fragment's SettingsViewModel, takes the settings LiveData and observes it through a
 * LiveDataObserverAdapter wrapping a kind-0 PedometerSettingsHandler, which writes the step goal
 * into the layout. It never suspends, so invokeSuspend finishes in one call and returns Unit.
 */
package app.pedometer.glue;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;

import com.dalnero.saht.pedometer.view.PedometerFragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.setting.data.SettingsViewModel;

public final class PedometerSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /** Fragment whose settings are observed. */
    public final PedometerFragment fragment;

    public PedometerSettingsCoroutine(PedometerFragment fragment, Continuation completion) {
        // Arity 2 matches the scope-plus-continuation signature of Function2.
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1, Object completion) {
        CoroutineScope scope = (CoroutineScope) p1;

        // create builds a fresh instance for each invocation, so each launch has its own
        // continuation while sharing the same fragment.
        PedometerSettingsCoroutine coroutine = (PedometerSettingsCoroutine) create(scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PedometerSettingsCoroutine(this.fragment, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        PedometerFragment pedometerFragment = this.fragment;
        SettingsViewModel settingsViewModel = pedometerFragment.settingsViewModel;
        // settingsViewModel must be assigned before launch, or this throws
        // UninitializedPropertyAccessException naming the property.
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
        LiveData settingsLiveData = settingsViewModel.getPedometerSettings();
        // Observing with the view lifecycle owner lets LiveData drop the observer when the
        // fragment's view is destroyed; getViewLifecycleOwner throws if there is no view.
        LifecycleOwner viewLifecycleOwner = pedometerFragment.getViewLifecycleOwner();
        PedometerSettingsHandler settingsHandler = new PedometerSettingsHandler(0, pedometerFragment);
        settingsLiveData.observe(viewLifecycleOwner, new LiveDataObserverAdapter(0, settingsHandler));
        return Unit.INSTANCE;

    }
}
