/*
 * Adapts a Kotlin Function1 to an androidx Observer so it can be passed to LiveData.observe, as
 * the settings coroutine does with a kind-0 PedometerSettingsHandler. The kind field only selects
 * the type the stored function is cast to before use: kinds 0 and 1 expect a
 * PedometerSettingsHandler, kind 2 accepts any Function1, and every other value expects a
 * HeartRateHistoryCallback, so a mismatched pair fails with ClassCastException on first use.
 * equals, hashCode and getFunctionDelegate all reduce to the wrapped function, so two adapters
 * around equal functions behave as the same observer.
 */
package app.pedometer.glue;

import androidx.lifecycle.Observer;

import app.heartrate.callbacks.HeartRateHistoryCallback;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;

public final class LiveDataObserverAdapter implements Observer, FunctionAdapter {

    /** Discriminator for which case's code runs. */
    public final int kind;

    /** Function invoked on each change. */
    public final Function1 function;

    /**
     * Neither argument is checked; a null function makes equals, hashCode and onChanged throw
     * NullPointerException.
     */
    public LiveDataObserverAdapter(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0: {
                // A null or non-adapter argument fails the instanceof test and yields false;
                // otherwise the wrapped function is compared with the other side's delegate, so an
                // adapter of a different kind wrapping the same function still counts as equal.
                if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
                    return false;
                }
                PedometerSettingsHandler settingsHandler = (PedometerSettingsHandler) function;
                Object otherDelegate = ((FunctionAdapter) other).getFunctionDelegate();
                return settingsHandler.equals(otherDelegate);
            }
            case 1: {
                if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
                    return false;
                }
                PedometerSettingsHandler otherHandler = (PedometerSettingsHandler) function;
                Object handlerDelegate = ((FunctionAdapter) other).getFunctionDelegate();
                return otherHandler.equals(handlerDelegate);
            }
            case 2: {
                if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
                    return false;
                }
                Object ownFunction = function;
                Object functionDelegate = ((FunctionAdapter) other).getFunctionDelegate();
                return ownFunction.equals(functionDelegate);
            }
            default: {
                if (!(other instanceof Observer && other instanceof FunctionAdapter)) {
                    return false;
                }
                HeartRateHistoryCallback historyCallback = (HeartRateHistoryCallback) function;
                Object callbackDelegate = ((FunctionAdapter) other).getFunctionDelegate();
                return historyCallback.equals(callbackDelegate);
            }
        }
    }

    @Override
    public final Function getFunctionDelegate() {
        // Returns the same object that equals and hashCode use, which keeps the FunctionAdapter
        // rule that equal delegates mean equal adapters.
        switch (kind) {
            case 0:
                return (PedometerSettingsHandler) function;
            case 1:
                return (PedometerSettingsHandler) function;
            case 2:
                return function;
            default:
                return (HeartRateHistoryCallback) function;
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return ((PedometerSettingsHandler) function).hashCode();
            case 1:
                return ((PedometerSettingsHandler) function).hashCode();
            case 2:
                return function.hashCode();
            default:
                return ((HeartRateHistoryCallback) function).hashCode();
        }
    }

    /**
     * Called by LiveData with each new value; the value is handed unchanged to the wrapped
     * function and whatever it returns is discarded.
     */
    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: {
                PedometerSettingsHandler settingsHandler = (PedometerSettingsHandler) function;
                settingsHandler.invoke(value);
                return;
            }
            case 1: {
                PedometerSettingsHandler otherHandler = (PedometerSettingsHandler) function;
                otherHandler.invoke(value);
                return;
            }
            case 2: {
                Function1 plainFunction = function;
                plainFunction.invoke(value);
                return;
            }
            default: {
                HeartRateHistoryCallback historyCallback = (HeartRateHistoryCallback) function;
                historyCallback.invoke(value);
                return;
            }
        }
    }
}
