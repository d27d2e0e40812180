/*
 * Shows the saved animation on the personal information screen, written as a coroutine body that
 * never suspends. invoke makes a fresh instance through create and runs invokeSuspend straight
 * away. invokeSuspend sets the animation drawable on the activity's animationView, makes the view
 * visible, and starts the drawable if it is Animatable. It then posts a SizeList task with code 2
 * to the main looper, due after 2400 ms. The activity's binding must be assigned before this runs.
 */
package app.heartrate.settings;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.dalnero.saht.setting.view.PersonalInformationActivity;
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

import databinding.PersonalInformationBinding;

public final class PersonalInformationLoadingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PersonalInformationActivity activity;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each call yields a new instance for the same activity, so runs never share coroutine
        // state.
        return new PersonalInformationLoadingCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        PersonalInformationLoadingCoroutine coroutine = (PersonalInformationLoadingCoroutine) create(coroutineScope, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        // The result of invokeSuspend is dropped because it never returns COROUTINE_SUSPENDED
        // here.
        return unit;
    }

    public PersonalInformationLoadingCoroutine(PersonalInformationActivity personalInformationActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = personalInformationActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure carried by the resumed value is rethrown before any view changes.
        ResultKt.throwOnFailure(obj);
        PersonalInformationActivity personalInformationActivity = this.activity;
        PersonalInformationBinding personalInformationBinding = personalInformationActivity.binding;
        Animatable animatable = null;
        // A null late-initialized binding means it was never assigned, and this throws
        // UninitializedPropertyAccessException.
        if (personalInformationBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The binding's field is cast, so the layout's animationView must be an ImageView or this
        // throws ClassCastException.
        ImageView imageView = (ImageView) personalInformationBinding.animationView;
        Drawable drawable = ContextCompat.getDrawable(personalInformationActivity, R.drawable.ic_saved_animation);
        imageView.setImageDrawable(drawable);
        // 0 is View.VISIBLE.
        imageView.setVisibility(0);
        // A drawable that is not Animatable is shown as a still image.
        if (drawable instanceof Animatable) {
            animatable = (Animatable) drawable;
        }
        if (animatable != null) {
            animatable.start();
        }
        // Runs SizeList on the main thread 2.4 seconds later with the activity, code 2 and the
        // same image view.
        new Handler(Looper.getMainLooper()).postDelayed(new SizeList(personalInformationActivity, 2, imageView), 2400L);
        return Unit.INSTANCE;
    }
}
