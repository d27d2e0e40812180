/*
 * Posted actions for many screens bundled into one Runnable: kind picks the action, and target is
 * the object it acts on, cast to the type that action expects. Actions include advancing the
 * breathing exercise and recreating an activity, with a reflective path on older Android versions.
 * Others load emoji font metadata for a callback, focus a field and show the keyboard, or end a
 * heart-rate measurement. A target of the wrong type throws ClassCastException when run.
 */
package meditation;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.fragment.app.N_2;
import androidx.lifecycle.O;
import androidx.lifecycle.o_2;
import androidx.lifecycle.z_2;

import app.binding.PedometerDetailBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnero.saht.common.activity.MainActivity;
import com.dalnero.saht.heartRate.view.HeartRateFragment;
import com.dalnero.saht.meditation.BreathingExerciseActivity;
import com.dalnero.saht.meditation.MeditationService;

import decor.DecorViewHelper;

import emoji.FontMetadataLoader;

import endicon.ClearTextIconDelegate;
import endicon.DropdownIconDelegate;

import emoji.FontInfo;

import helpers.Flow;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.List;

import metadata.MetadataRepo;

import recreate.RecreateCallbacks;
import recreate.RecreateHelper;

import kotlin.jvm.internal.Intrinsics;

import sections.SectionNames;

import strings.StringUtils;

import tasks.DeferredRunner;
import tasks.ReportTask;

import tracing.Tracing;

import typeface.TypefaceCompat;

import recreate.RecreateStep;

public final class ActionRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ActionRunnable(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    BreathingExerciseActivity breathingExerciseActivity = (BreathingExerciseActivity) this.target;
                    // Does nothing once running is false, so a phase step still queued when the
                    // exercise is stopped has no effect.
                    if (breathingExerciseActivity.running) {
                        // Moves to the next phase; running past the end of the list wraps to phase
                        // 0 and counts a finished cycle. With 4 phases and phaseIndex 3, the index
                        // becomes 4, is reset to 0, and cycleIndex goes up by one.
                        int phaseIndex = ++breathingExerciseActivity.phaseIndex;
                        List phases = breathingExerciseActivity.phases;
                        // Reading phases or binding before they are set throws
                        // UninitializedPropertyAccessException, not a NullPointerException.
                        if (phases == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("phases");
                            throw null;
                        }
                        if (phaseIndex >= phases.size()) {
                            breathingExerciseActivity.phaseIndex = 0;
                            int cycleIndex = breathingExerciseActivity.cycleIndex++;
                            PedometerDetailBinding pedometerDetailBinding = breathingExerciseActivity.binding;
                            if (pedometerDetailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // The label uses the count from before the increment plus 2. After the
                            // first full cycle cycleIndex was 0, so 2 is shown, following the
                            // Cycle 1 set when the exercise starts.
                            String cycleText = StringUtils.concat(cycleIndex + 2, "Cycle ");
                            pedometerDetailBinding.cycleText.setText(cycleText);
                        }
                        // Called on every step while running, whether or not a cycle just ended.
                        breathingExerciseActivity.scheduleNextPhase();
                    }
                    return;
                }
            // 8 is View.GONE, so the card also stops taking layout space.
            case 1:
                ((MaterialCardView) this.target).setVisibility(8);
                return;
            case 2:
                {
                    String tag = MeditationService.TAG;
                    ((MeditationService) this.target).handleStop();
                    return;
                }
            case 3:
                {
                    Activity activity = (Activity) this.target;
                    // A finishing activity is left alone.
                    if (!activity.isFinishing()) {
                        int sdk = Build.VERSION.SDK_INT;
                        // API 28 and later recreate directly; older versions try a reflective
                        // relaunch first and fall back to recreate.
                        if (sdk >= 28) {
                            Class activityClass = RecreateHelper.activityClass;
                            activity.recreate();
                        } else {
                            Class activityClass = RecreateHelper.activityClass;
                            // API 26 and 27 relaunch through relaunchMethod, so the reflective
                            // path needs it there; below 28 the path also needs fallbackField or
                            // fallbackMethod.
                            boolean needsRelaunchCall = sdk == 26 || sdk == 27;
                            Method relaunchMethod = RecreateHelper.relaunchMethod;
                            if ((!needsRelaunchCall || relaunchMethod != null)
                                    && (RecreateHelper.fallbackField != null || RecreateHelper.fallbackMethod != null)) {
                                try {
                                    Object token = RecreateHelper.tokenField.get(activity);
                                    // Both the token and the client object read from the activity
                                    // must be non-null; otherwise control falls through to the
                                    // plain recreate below.
                                    if (token != null) {
                                        Object activityThread = RecreateHelper.clientField.get(activity);
                                        if (activityThread != null) {
                                            Application application = activity.getApplication();
                                            RecreateCallbacks recreateCallbacks = new RecreateCallbacks(activity);
                                            // The callbacks are registered, and a RecreateStep
                                            // holding the token is posted to the main handler,
                                            // before the relaunch starts.
                                            application.registerActivityLifecycleCallbacks(recreateCallbacks);
                                            Handler handler = RecreateHelper.mainHandler;
                                            handler.post(new RecreateStep(recreateCallbacks, 2, token));
                                            try {
                                                if (needsRelaunchCall) {
                                                    Integer configChanges = 0;
                                                    Boolean no = Boolean.FALSE;
                                                    // Reflective call with the token and fixed
                                                    // arguments: config changes 0, every flag false and
                                                    // the rest null.
                                                    relaunchMethod.invoke(activityThread, token, null, null, configChanges, no, null, null, no, no);
                                                } else {
                                                    activity.recreate();
                                                }
                                            } finally {
                                                // Sits in finally, so this second step is posted
                                                // even when the relaunch throws; the throw then
                                                // reaches the outer catch, and the activity is still
                                                // recreated below.
                                                handler.post(new RecreateStep(application, 3, recreateCallbacks));
                                            }
                                            return;
                                        }
                                    }
                                } catch (Throwable ignored) {
                                    // any reflection failure falls back to a plain recreate below
                                }
                            }
                            activity.recreate();
                        }
                    }
                    return;
                }
            case 5:
                {
                    View view = (View) this.target;
                    // Flag 1 is InputMethodManager.SHOW_IMPLICIT.
                    view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                    return;
                }
            case 7:
                ((CameraStateRegistry.OnOpenAvailableListener) this.target).onOpenAvailable();
                return;
            case 8:
                ((CameraStateRegistry.OnConfigureAvailableListener) this.target).onConfigureAvailable();
                return;
            case 14:
                ((AudioStream.AudioStreamCallback) this.target).onSilenceStateChanged(true);
                return;
            case 15:
                {
                    O owner = (O) this.target;
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    // When g is 0, h is set and ON_PAUSE is passed to k.e. Then, if f is 0 and h
                    // is set, ON_STOP is passed and i_2 is set, so ON_STOP is never passed while h
                    // is false.
                    int resumed = owner.g;
                    z_2 registry = owner.k;
                    if (resumed == 0) {
                        owner.h = true;
                        registry.e(o_2.ON_PAUSE);
                    }
                    if (owner.f == 0 && owner.h) {
                        registry.e(o_2.ON_STOP);
                        owner.i_2 = true;
                    }
                    return;
                }
            case 19:
                {
                    DeferredRunner deferredRunner = (DeferredRunner) this.target;
                    // Runs the pending task at most once per post and clears it afterwards; if the
                    // task throws, the field keeps it.
                    Runnable runnable = deferredRunner.pendingTask;
                    if (runnable != null) {
                        runnable.run();
                        deferredRunner.pendingTask = null;
                    }
                    return;
                }
            case 20:
                ReportTask.execute((ReportTask) this.target);
                return;
            case 21:
                {
                    FontMetadataLoader loader = (FontMetadataLoader) this.target;
                    // Returns early, loading nothing, when no callback is registered.
                    synchronized (loader.lock) {
                        if (loader.callback == null) {
                            return;
                        }
                    }
                    Throwable error;
                    try {
                        FontInfo fontInfo = loader.retrieveFontInfo();
                        int resultCode = fontInfo.resultCode;
                        if (resultCode == 2) {
                            synchronized (loader.lock) {}
                        }
                        // Any nonzero result code, including 2, is thrown here and then handed to
                        // callback.f0 by the catch below.
                        if (resultCode != 0) {
                            throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                        }
                        MetadataRepo metadataRepo;
                        try {
                            int traceMode = Tracing.MODE;
                            // Every beginSection is matched by one endSection on every path. The
                            // catch blocks end the open sections before rethrowing, and success
                            // ends MetadataRepo.create and then buildTypeface.
                            Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                            DecorViewHelper helper = loader.helper;
                            Context context = loader.context;
                            helper.getClass();
                            FontInfo[] fonts = {fontInfo};
                            Flow typefaceImpl = TypefaceCompat.impl;
                            Trace.beginSection(SectionNames.truncate("TypefaceCompat.createFromFontInfo"));
                            Typeface typeface;
                            try {
                                typeface = typefaceImpl.createFromFontInfo(context, fonts, 0);
                            } finally {
                                Trace.endSection();
                            }
                            MappedByteBuffer buffer = Flow.mapFile(loader.context, fontInfo.uri);
                            // A missing mapped buffer or typeface takes the same failure path as
                            // any other error.
                            if (buffer == null || typeface == null) {
                                throw new RuntimeException("Unable to open file.");
                            }
                            try {
                                Trace.beginSection("EmojiCompat.MetadataRepo.create");
                                metadataRepo = new MetadataRepo(typeface, N_2.l0(buffer));
                            } catch (Throwable e) {
                                int mode = Tracing.MODE;
                                Trace.endSection();
                                throw e;
                            }
                            Trace.endSection();
                        } catch (Throwable e) {
                            int mode = Tracing.MODE;
                            Trace.endSection();
                            throw e;
                        }
                        Trace.endSection();
                        // The callback is read again under the lock and null-checked, so delivery
                        // is skipped if it was cleared after the first check.
                        synchronized (loader.lock) {
                            N_2 callback = loader.callback;
                            if (callback != null) {
                                callback.i0(metadataRepo);
                            }
                        }
                        // cleanUp runs after delivery on both the success and the failure path.
                        loader.cleanUp();
                        return;
                    } catch (Throwable e) {
                        error = e;
                    }
                    synchronized (loader.lock) {
                        N_2 callback = loader.callback;
                        if (callback != null) {
                            callback.f0(error);
                        }
                    }
                    loader.cleanUp();
                    return;
                }
            case 22:
                {
                    EditText editText = (EditText) this.target;
                    editText.requestFocus();
                    // Posted rather than called directly, so the keyboard request (kind 5) runs on
                    // a later pass of the view's message queue, after requestFocus.
                    editText.post(new ActionRunnable(5, editText));
                    return;
                }
            case 25:
                ((ClearTextIconDelegate) this.target).animateIcon(true);
                return;
            case 26:
                {
                    DropdownIconDelegate delegate = (DropdownIconDelegate) this.target;
                    boolean popupShowing = delegate.autoCompleteTextView.isPopupShowing();
                    // The popup state sets both the end icon's checked state and
                    // dropdownPopupDirty.
                    delegate.setEndIconChecked(popupShowing);
                    delegate.dropdownPopupDirty = popupShowing;
                    return;
                }
            case 27:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 28:
                {
                    int stability = MainActivity.STABILITY;
                    MainActivity mainActivity = (MainActivity) this.target;
                    mainActivity.selectTabFromIntent(mainActivity.getIntent());
                    return;
                }
            // Every kind not handled above, including unlisted numbers such as 4 or 6, lands here,
            // so its target must be a HeartRateFragment.
            default:
                {
                    HeartRateFragment fragment = (HeartRateFragment) this.target;
                    // Acts only while a measurement is running. Teardown goes measurement, timer,
                    // flash, progress, camera, and then the readings are saved.
                    if (fragment.measuring) {
                        Log.d(fragment.logTag, "No finger detected for 5 seconds - ending measurement");
                        fragment.stopMeasurement();
                        fragment.stopTimer();
                        fragment.turnOffFlash();
                        fragment.resetProgress();
                        fragment.releaseCamera();
                        // requireContext throws IllegalStateException when the fragment is not
                        // attached, so the save is skipped after teardown has already run.
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        fragment.saveResult(context, fragment.readings);
                    }
                    return;
                }
        }
    }
}
