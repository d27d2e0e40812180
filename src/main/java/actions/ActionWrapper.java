package actions;

import app.camera.CameraController;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * The Rx callbacks of the heart-rate measurement: kind 5 is the dispose action (the controller's
 * cleanUp); every other kind (4 on subscribe, 24 next, 25 error) hands the value to its function.
 */
public final class ActionWrapper implements Consumer<Object>, Action {
    public final int kind;
    public final Object target;

    public ActionWrapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        ((Function1) this.target).invoke(value);
    }

    @Override
    public final void run() {
        ((CameraController) this.target).cleanUp();
    }
}
