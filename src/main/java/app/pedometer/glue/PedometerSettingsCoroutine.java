package app.pedometer.glue;

import androidx.lifecycle.F_2;
import androidx.lifecycle.LifecycleOwner;

import com.dalnero.saht.pedometer.view.PedometerFragment;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;
import viewmodel.SettingsViewModel;

/**
 * Coroutine body that subscribes the fragment's step-goal label to pedometer settings changes.
 */
public final class PedometerSettingsCoroutine extends Z1.h_2 implements g2.p_2 {

    /** Fragment whose settings are observed. */
    public final PedometerFragment fragment;

    public PedometerSettingsCoroutine(PedometerFragment fragment, Continuation completion) {
        super(completion);
        this.fragment = fragment;
    }

    @Override
    public final Object a(Object p1, Object completion) {
        s2.p_2 scope = (s2.p_2) p1;

        // Builds a fresh instance for this scope and runs it at once; the body never suspends.
        PedometerSettingsCoroutine coroutine = (PedometerSettingsCoroutine) i((Continuation) completion, scope);
        Unit unit = Unit.INSTANCE;
        coroutine.l(unit);
        return unit;
    }

    @Override
    public final Continuation i(Continuation completion, Object value) {
        return new PedometerSettingsCoroutine(this.fragment, completion);
    }

    @Override
    public final Object l(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed result holds a failure.
        S0.d_2.m0(result);

        PedometerFragment pedometerFragment = this.fragment;
        SettingsViewModel settingsViewModel = pedometerFragment.settingsViewModel;
        // settingsViewModel is late-initialized; running before it is set throws.
        if (settingsViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("settingsViewModel");
            throw null;
        }
        F_2 settingsLiveData = settingsViewModel.pedometerSettings;
        // Observing with the view lifecycle owner stops updates when the view is destroyed, which
        // keeps the handler's binding access non-null.
        LifecycleOwner viewLifecycleOwner = pedometerFragment.getViewLifecycleOwner();
        PedometerSettingsHandler settingsHandler = new PedometerSettingsHandler(0, pedometerFragment);
        settingsLiveData.observe(viewLifecycleOwner, new LiveDataObserverAdapter(0, settingsHandler));
        return Unit.INSTANCE;

    }
}
