/*
 * Shows the saved animation on the pedometer settings screen, written as a coroutine body that
 * never suspends. invoke builds a fresh instance through create and runs invokeSuspend at once.
 * invokeSuspend puts the animation drawable into the activity's animationView, makes it visible,
 * and starts it when it is Animatable. It then posts a SizeList task with code 1 to the main
 * looper, to run after 2400 ms. The activity's binding must already be assigned when this runs.
 */
package app.heartrate.settings;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dalnero.saht.setting.view.PedometerSettingsActivity;
import com.dalnero.saht.R;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import androidx.core.content.ContextCompat;

import databinding.ActivityBinding;

public final class PedometerLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PedometerSettingsActivity activity;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call returns a new instance for the same activity, so separate runs share no
        // coroutine state.
        return new PedometerLoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        PedometerLoadingCoroutine coroutine = (PedometerLoadingCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The return value is not checked because invokeSuspend here never returns
        // COROUTINE_SUSPENDED.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public PedometerLoadingCoroutine(PedometerSettingsActivity pedometerSettingsActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = pedometerSettingsActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value it resumes with carries a failure, before any view is touched.
        ResultKt.throwOnFailure(obj);
        PedometerSettingsActivity pedometerSettingsActivity = this.activity;
        ActivityBinding activityBinding = pedometerSettingsActivity.binding;
        Animatable animatable = null;
        // binding is a late-initialized property, and a null value means it was never assigned, so
        // this throws UninitializedPropertyAccessException.
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ImageView imageView = activityBinding.animationView;
        Drawable drawable = ContextCompat.getDrawable(pedometerSettingsActivity, R.drawable.ic_saved_animation);
        imageView.setImageDrawable(drawable);
        // 0 is View.VISIBLE.
        imageView.setVisibility(0);
        // Only an Animatable drawable is started; any other drawable is shown as a still image.
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        if (animatable != null) {
            animatable.start();
        }
        // After 2.4 seconds, SizeList runs on the main thread with the activity, code 1 and the
        // same image view.
        new Handler(Looper.getMainLooper()).postDelayed(new SizeList(pedometerSettingsActivity, 1, imageView), 2400L);
        return Unit.INSTANCE;
    }
}
