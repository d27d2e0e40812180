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
import com.google.android.material.datepicker.c_2;
import com.dalnero.saht.R;
import com.dalnero.saht.heartRate.view.HeartRateFragment;
import com.dalnero.saht.heartRate.view.HeartRateHistoryActivity;

import java.lang.ref.WeakReference;

import actions.ActionWrapper;
import app.camera.CameraController;
import app.camera.FrameCallback;
import app.camera.NoSensitivityFilter;
import app.camera.SensitivityFilter;
import disposables.SubscriptionHolder;
import flows.Flow;
import formatting.PedometerFormatter;
import hashing.HashStore;
import jvm.Intrinsics;
import pools.DisposablePool;
import schedulers.Schedulers;
import settings.AppDefaults;
import subscribers.ActionPair;
import subscribers.OperatorSubscriber;
import ui.DecorViewHelper;

/**
 * One click listener shared by several buttons; the action index picks the behaviour, 0 toggles
 * measuring and any other value opens the history screen.
 */
public final class HeartRateButtonListener implements View.OnClickListener {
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
                c_2 binding = heartRateFragment.binding;
                Intrinsics.checkNotNull(binding);
                // The button label is the state flag: showing the measure text means idle, so this
                // branch starts a measurement, otherwise the click aborts the one running.
                if (Intrinsics.areEqual(((MaterialButton) binding.b).getText(), heartRateFragment.getString(R.string.measure))) {
                    // Readings from an earlier run are dropped so the new result is computed only
                    // from this run's frames.
                    heartRateFragment.readings.clear();
                    c_2 binding2 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    ((MaterialButton) binding2.b).setText(heartRateFragment.getString(R.string.abort));
                    c_2 binding3 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding3);
                    ((SurfaceView) binding3.e).setVisibility(View.VISIBLE);
                    c_2 binding4 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding4);
                    int defaultValue = AppDefaults.defaultValue;
                    Context requireContext = heartRateFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ((MaterialButton) binding4.b).setBackgroundTintList(ColorStateList.valueOf(PedometerFormatter.resolveThemeColor(requireContext)));
                    Activity activity = heartRateFragment.getActivity();
                    if (activity != null) {
                        Window window = activity.getWindow();
                        if (window != null) {
                            // Flag 128 is FLAG_KEEP_SCREEN_ON, keeping the display awake while the
                            // camera samples.
                            window.addFlags(128);
                        }
                    }
                    c_2 binding5 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding5);
                    // A fresh holder per run, so disposing the previous run's subscriptions cannot
                    // cancel this one.
                    heartRateFragment.disposables = new SubscriptionHolder();
                    // Any earlier pulse is cancelled first so two animators never drive the same
                    // text view.
                    Animator animator = heartRateFragment.pulseAnimator;
                    if (animator != null) {
                        animator.cancel();
                    }
                    // Scale goes 1.0 to 1.06 and back, a 6% beat every 600 ms; repeat count -1
                    // loops it until cancelled.
                    PropertyValuesHolder ofFloat = PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.06f, 1.0f);
                    PropertyValuesHolder ofFloat2 = PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.06f, 1.0f);
                    c_2 binding6 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding6);
                    ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder((TextView) binding6.g, ofFloat, ofFloat2);
                    ofPropertyValuesHolder.setDuration(600L);
                    ofPropertyValuesHolder.setRepeatCount(-1);
                    ofPropertyValuesHolder.start();
                    heartRateFragment.pulseAnimator = ofPropertyValuesHolder;
                    Log.d(heartRateFragment.tag, "startHeartRateMonitoring started with sensitivity: " + heartRateFragment.settings.getSensitivityLevel());
                    CameraController cameraController = new CameraController();
                    cameraController.sensitivity = heartRateFragment.settings.getSensitivityLevel().getValue();
                    cameraController.listener = new Callback(heartRateFragment, 0);
                    c_2 binding7 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding7);
                    SurfaceView surfaceView = (SurfaceView) binding7.e;
                    Context context = surfaceView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    SurfaceHolder holder = surfaceView.getHolder();
                    Intrinsics.checkNotNullExpressionValue(holder, "getHolder(...)");
                    // A sensitivity of -1 selects the filter without a sensitivity threshold;
                    // every other value uses the sensitivity filter.
                    cameraController.filter = cameraController.sensitivity == -1 ? new NoSensitivityFilter(cameraController) : new SensitivityFilter(cameraController);
                    cameraController.frameCallback = new FrameCallback(cameraController);
                    // Only a weak reference to the context is held, so the controller does not
                    // keep the view's context alive after it is gone.
                    cameraController.contextRef = new WeakReference<>(context);
                    cameraController.surfaceHolder = holder;
                    DisposablePool pool = new DisposablePool(3, cameraController);
                    ActionWrapper poolAction = new ActionWrapper(4, pool);
                    DecorViewHelper backgroundScheduler = Schedulers.background;
                    Flow flow = cameraController.frames;
                    flow.getClass();
                    ActionWrapper controllerAction = new ActionWrapper(5, cameraController);
                    DecorViewHelper mainScheduler = Schedulers.mainThread;
                    Callback callback = new Callback(heartRateFragment, 1);
                    ActionWrapper firstCallbackAction = new ActionWrapper(24, callback);
                    Callback callback2 = new Callback(heartRateFragment, 2);
                    ActionWrapper secondCallbackAction = new ActionWrapper(25, callback2);
                    ActionPair disposablePool = new ActionPair(firstCallbackAction, secondCallbackAction);
                    // Frames are produced on the background scheduler and delivered on the main
                    // thread, where the two fragment callbacks touch the views.
                    try {
                        OperatorSubscriber operatorSubscriber = new OperatorSubscriber(disposablePool, mainScheduler, controllerAction);
                        try {
                            flow.subscribeActual(new OperatorSubscriber(operatorSubscriber, poolAction, backgroundScheduler));
                        } catch (NullPointerException e) {
                            throw e;
                        } catch (Throwable th) {
                            Flow.throwIfFatal(th);
                            Flow.onError(th);
                            // Reactive Streams lets subscribeActual throw only
                            // NullPointerException, so any other failure is reported through
                            // onError and then rethrown wrapped, with the real cause attached.
                            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                            npe.initCause(th);
                            throw npe;
                        }
                    } catch (NullPointerException e2) {
                        throw e2;
                    } catch (Throwable th2) {
                        Flow.throwIfFatal(th2);
                        Flow.onError(th2);
                        NullPointerException npe2 = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                        npe2.initCause(th2);
                        throw npe2;
                    }
                    SubscriptionHolder subscriptionHolder = heartRateFragment.disposables;
                    if (subscriptionHolder != null) {
                        boolean added = false;
                        // Checked again inside the lock: the holder may be disposed between the
                        // first check and entering the lock.
                        if (!subscriptionHolder.disposed) {
                            synchronized (subscriptionHolder) {
                                if (!subscriptionHolder.disposed) {
                                    HashStore hashStore = subscriptionHolder.resources;
                                    if (hashStore == null) {
                                        // Lazily create the resource set with room for 16 entries.
                                        hashStore = new HashStore();
                                        // Rounds 15 up to the next power of two, giving 16 slots
                                        // and mask 15; it resizes past 12 entries (16 × 0.75).
                                        int i2 = 1 << (32 - Integer.numberOfLeadingZeros(15));
                                        hashStore.mask = i2 - 1;
                                        hashStore.maxSize = (int) (i2 * 0.75f);
                                        hashStore.keys = new Object[i2];
                                        subscriptionHolder.resources = hashStore;
                                    }
                                    hashStore.add(disposablePool);
                                    added = true;
                                }
                            }
                        }
                        // If the holder was already disposed, the new subscription is disposed at
                        // once rather than left running unowned.
                        if (!added) {
                            disposablePool.dispose();
                        }
                    }
                    c_2 binding8 = heartRateFragment.binding;
                    Intrinsics.checkNotNull(binding8);
                    ((MaterialButton) binding8.b).setText(heartRateFragment.getString(R.string.abort));
                    return;
                }
                // Abort path: stops the camera, restores the button, cancels the timer and stops
                // the pulse.
                heartRateFragment.stopMonitoring();
                heartRateFragment.resetMeasureButton();
                heartRateFragment.cancelCountdown();
                heartRateFragment.stopPulseAnimation();
                return;
            default:
                Fragment fragment2 = this.fragment;
                FragmentActivity hostActivity = fragment2.getActivity();
                // Opens the history screen from the hosting activity; getActivity() is null if the
                // fragment is detached.
                fragment2.startActivity(new Intent(hostActivity, HeartRateHistoryActivity.class));
                return;
        }
    }
}
