package meditation;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.video.internal.audio.AudioStream;

import app.binding.PedometerDetailBinding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;
import com.dalnero.saht.common.activity.MainActivity;
import com.dalnero.saht.heartRate.view.HeartRateFragment;
import com.dalnero.saht.meditation.BreathingExerciseActivity;
import com.dalnero.saht.meditation.MeditationService;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Runnable multiplexed by kind; target must be of the type its case casts to, or run throws
 * ClassCastException.
 */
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
                    // A stopped session ends the chain: nothing is rescheduled once running is
                    // false.
                    if (breathingExerciseActivity.running) {
                        int phaseIndex = ++breathingExerciseActivity.phaseIndex;
                        List phases = breathingExerciseActivity.phases;
                        if (phases == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("phases");
                            throw null;
                        }
                        // After the last phase the index wraps to 0 and a new cycle starts; an
                        // uninitialized phases list throws instead.
                        if (phaseIndex >= phases.size()) {
                            breathingExerciseActivity.phaseIndex = 0;
                            int cycleIndex = breathingExerciseActivity.cycleIndex++;
                            PedometerDetailBinding pedometerDetailBinding = breathingExerciseActivity.binding;
                            if (pedometerDetailBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // cycleIndex holds the value before the increment, so +2 gives the
                            // one-based number of the cycle now starting: finishing index 0 shows
                            // "Cycle 2".
                            String cycleText = "Cycle " + (cycleIndex + 2);
                            pedometerDetailBinding.cycleText.setText(cycleText);
                        }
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
            case 22:
                {
                    EditText editText = (EditText) this.target;
                    editText.requestFocus();
                    // The keyboard request is posted so it runs as case 5 on a later pass of the
                    // message loop, after requestFocus.
                    editText.post(new ActionRunnable(5, editText));
                    return;
                }
            case 27:
                ((TextInputLayout) this.target).getEditText().requestLayout();
                return;
            case 28:
                {
                    int stability = MainActivity.STABILITY;
                    MainActivity mainActivity = (MainActivity) this.target;
                    // Reselects the tab from the activity's current intent.
                    mainActivity.selectTabFromIntent(mainActivity.getIntent());
                    return;
                }
            default:
                {
                    HeartRateFragment fragment = (HeartRateFragment) this.target;
                    // A post that arrives after measuring is already false does nothing.
                    if (fragment.measuring) {
                        Log.d(fragment.logTag, "No finger detected for 5 seconds - ending measurement");
                        // Measurement, timer, flash and camera are torn down before saveResult
                        // stores the collected readings.
                        fragment.stopMeasurement();
                        fragment.stopTimer();
                        fragment.turnOffFlash();
                        fragment.resetProgress();
                        fragment.releaseCamera();
                        Context context = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        fragment.saveResult(context, fragment.readings);
                    }
                    return;
                }
        }
    }
}
