/*
 * Click handler for the heart rate screen. With action 0 it toggles a measurement, and any other
 * action opens the history screen. The toggle starts a run when the button reads the measure
 * string. Starting means resetting readings, changing the UI, starting a looping pulse animation
 * and building a CameraController. It then subscribes to the controller's frame stream: work
 * starts on an io thread, and results reach the fragment's callbacks on the main thread. The
 * subscription is kept in the fragment's disposables. A click with any other label stops the run
 * through the fragment's own teardown methods.
 */
package app.heartrate.callbacks;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.button.MaterialButton;
import com.dalnero.saht.R;
import com.dalnero.saht.databinding.FragmentHeartRateBinding;
import com.dalnero.saht.heartRate.view.HeartRateFragment;
import com.dalnero.saht.heartRate.view.HeartRateHistoryActivity;

import java.lang.ref.WeakReference;

import actions.ActionWrapper;
import app.camera.CameraController;
import app.camera.FrameCallback;
import app.camera.NoSensitivityFilter;
import app.camera.SensitivityFilter;
import app.pedometer.glue.PedometerSettingsHandler;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.internal.Intrinsics;
import util.PedometerFormatter;

public final class HeartRateButtonListener implements View.OnClickListener {
    /**
     * 0 selects the measure/abort toggle, and any other value opens history.
     */
    public final int action;
    public final HeartRateFragment fragment;

    public HeartRateButtonListener(HeartRateFragment heartRateFragment, int i) {
        this.action = i;
        this.fragment = heartRateFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HeartRateFragment heartRateFragment = this.fragment;
                FragmentHeartRateBinding binding = heartRateFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The button's label is the only state checked here. A label equal to the measure
                // string means idle, so a run starts. Any other label, such as the abort text set
                // below, takes the stop path.
                if (Intrinsics.areEqual(((MaterialButton) binding.b).getText(), heartRateFragment.getString(R.string.measure))) {
                    // Readings are emptied first so samples from an earlier run don't mix into
                    // this one.
                    heartRateFragment.readings.clear();
                    FragmentHeartRateBinding binding2 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((MaterialButton) binding2.b).setText(heartRateFragment.getString(R.string.abort));
                    FragmentHeartRateBinding binding3 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((SurfaceView) binding3.e).setVisibility(View.VISIBLE);
                    FragmentHeartRateBinding binding4 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    Context requireContext = heartRateFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ((MaterialButton) binding4.b).setBackgroundTintList(ColorStateList.valueOf(PedometerFormatter.getPrimaryColor(requireContext)));
                    Activity activity = heartRateFragment.getActivity();
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            // 128 is WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, so the
                            // display stays awake during the run. It is skipped if the fragment
                            // has no activity or window.
                            window.addFlags(128);
                        }
                    }
                    FragmentHeartRateBinding binding5 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    // Each run gets its own holder, which collects the subscription made further
                    // down.
                    heartRateFragment.disposables = new CompositeDisposable();
                    // Any earlier pulse is cancelled before a new animator is built, so two
                    // animators never scale the same view at once.
                    Animator animator = heartRateFragment.pulseAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    // The view scales 1.0 to 1.06 and back over 600 ms. A repeat count of -1
                    // (ObjectAnimator.INFINITE) loops it until cancelled. The stored reference
                    // lets it be cancelled later.
                    PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.06f, 1.0f);
                    PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.06f, 1.0f);
                    FragmentHeartRateBinding binding6 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder((TextView) binding6.g, ofFloat, ofFloat2);
                    ofPropertyValuesHolder.setDuration(600L);
                    ofPropertyValuesHolder.setRepeatCount(-1);
                    ofPropertyValuesHolder.start();
                    heartRateFragment.pulseAnimator = ofPropertyValuesHolder;
                    Log.d(heartRateFragment.tag, "startHeartRateMonitoring started with sensitivity: " + heartRateFragment.settings.getSensitivityLevel());
                    CameraController cameraController = new CameraController();
                    // Kept on the fragment so stopping, disposing and tests reach it.
                    heartRateFragment.controller = cameraController;
                    cameraController.sensitivity = heartRateFragment.settings.getSensitivityLevel().getValue();
                    cameraController.listener = new Callback(heartRateFragment, 0);
                    FragmentHeartRateBinding binding7 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    SurfaceView surfaceView = (SurfaceView) binding7.e;
                    Context context = surfaceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    SurfaceHolder holder = surfaceView.getHolder();
                    Intrinsics.checkNotNullExpressionValue(holder, "getHolder(...)");
                    // The filter is chosen by the sensitivity copied above. For example, -1 gives
                    // NoSensitivityFilter, and a level value of 2 gives SensitivityFilter. Both
                    // get this controller.
                    cameraController.previewCallback = cameraController.sensitivity == -1 ? new NoSensitivityFilter(cameraController) : new SensitivityFilter(cameraController);
                    cameraController.surfaceCallback = new FrameCallback(cameraController);
                    // Held weakly, so the controller does not keep the Context from being garbage
                    // collected.
                    cameraController.contextRef = new WeakReference<>(context);
                    cameraController.surfaceHolder = holder;
                    // The subscribe-time side effect is an ActionWrapper around a
                    // PedometerSettingsHandler that holds this controller. The dispose-time side
                    // effect (controllerAction) wraps the controller itself.
                    PedometerSettingsHandler pool = new PedometerSettingsHandler(3, cameraController);
                    ActionWrapper poolAction = new ActionWrapper(4, pool);
                    Scheduler backgroundScheduler = Schedulers.io();
                    Observable flow = cameraController.frameBuffer;
                    // getClass() throws NullPointerException here if frameBuffer is null, before
                    // any of the chain is built.
                    flow.getClass();
                    ActionWrapper controllerAction = new ActionWrapper(5, cameraController);
                    Scheduler mainScheduler = AndroidSchedulers.mainThread();
                    Callback callback = new Callback(heartRateFragment, 1);
                    ActionWrapper firstCallbackAction = new ActionWrapper(24, callback);
                    Callback callback2 = new Callback(heartRateFragment, 2);
                    ActionWrapper secondCallbackAction = new ActionWrapper(25, callback2);
                    // In RxJava's LambdaObserver argument order, firstCallbackAction gets each
                    // item and secondCallbackAction gets errors. Completion and subscription do
                    // nothing.
                    LambdaObserver disposablePool = new LambdaObserver(firstCallbackAction, secondCallbackAction, Functions.EMPTY_ACTION, Functions.emptyConsumer());
                    // Because of subscribeOn(io), the doOnSubscribe action runs on a background
                    // thread. observeOn moves each item to the main thread so callbacks may touch
                    // views. Disposing the observer runs controllerAction.
                    flow.doOnSubscribe(poolAction).doOnDispose(controllerAction).subscribeOn(backgroundScheduler).observeOn(mainScheduler).subscribe(disposablePool);
                    CompositeDisposable subscriptionHolder = heartRateFragment.disposables;
                    if (subscriptionHolder != null) {
                        // A holder already disposed disposes the new subscription at once rather
                        // than leaving it running unowned.
                        subscriptionHolder.add(disposablePool);
                    }
                    FragmentHeartRateBinding binding8 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((MaterialButton) binding8.b).setText(heartRateFragment.getString(R.string.abort));
                    return;
                }
                // Abort path: the same four teardown calls the countdown's onFinish makes, in a
                // different order, without showing or saving a result.
                heartRateFragment.stopMonitoring();
                heartRateFragment.resetMeasureButton();
                heartRateFragment.cancelCountdown();
                heartRateFragment.stopPulseAnimation();
                return;
            default:
                // Any action other than 0 opens HeartRateHistoryActivity, using the host activity
                // as the Intent's context.
                Fragment fragment2 = this.fragment;
                FragmentActivity hostActivity = fragment2.getActivity();
                fragment2.startActivity(new Intent(hostActivity, HeartRateHistoryActivity.class));
                return;
        }
    }
}
