/*
 * Click handler for the breathing exercise screen: kind 0 closes the activity, and any other kind
 * toggles the exercise between running and stopped. Starting resets the phase and cycle counters,
 * shows the cycle label and begins the phase sequence. Stopping clears running, drops queued
 * handler work, halts the circle animations and restores the idle texts and sizes. Each posted
 * phase step checks the running flag set here before advancing.
 */
package meditation;

import android.view.View;

import app.binding.PedometerDetailBinding;

import com.dalnero.saht.meditation.BreathingExerciseActivity;
import com.dalnero.saht.R;

import kotlin.jvm.internal.Intrinsics;

public final class BreathingClickListener implements View.OnClickListener {
    public final int kind;
    public final BreathingExerciseActivity activity;

    /**
     * Arguments come in the order activity, kind, the reverse of the fields.
     */
    public BreathingClickListener(BreathingExerciseActivity breathingExerciseActivity, int i) {
        this.kind = i;
        this.activity = breathingExerciseActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        BreathingExerciseActivity breathingExerciseActivity = this.activity;
        switch (this.kind) {
            case 0:
                int stability = BreathingExerciseActivity.STABILITY;
                // Only finishes the activity; the running state and handler are not touched here.
                breathingExerciseActivity.finish();
                break;
            default:
                // A click while running stops the exercise, so one button serves as both start and
                // stop.
                if (!breathingExerciseActivity.running) {
                    breathingExerciseActivity.running = true;
                    // Counters restart from zero on each start, so the cycle label begins again at
                    // Cycle 1.
                    breathingExerciseActivity.phaseIndex = 0;
                    breathingExerciseActivity.cycleIndex = 0;
                    // Every binding read is checked; an unset binding throws
                    // UninitializedPropertyAccessException.
                    PedometerDetailBinding pedometerDetailBinding = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String strString = breathingExerciseActivity.getString(R.string.breathing_title_running);
                    pedometerDetailBinding.titleText.setText(strString);
                    PedometerDetailBinding pedometerDetailBinding2 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 0 is View.VISIBLE.
                    pedometerDetailBinding2.cycleText.setVisibility(0);
                    PedometerDetailBinding pedometerDetailBinding3 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pedometerDetailBinding3.cycleText.setText("Cycle 1");
                    // Called last, after the flag and counters are set, because phase steps only
                    // advance while running is true.
                    breathingExerciseActivity.scheduleNextPhase();
                    break;
                } else {
                    // running is cleared first, so any phase step that still runs after this sees
                    // false and does nothing.
                    breathingExerciseActivity.running = false;
                    // A null token removes every pending callback and message on this handler, not
                    // only the phase steps.
                    breathingExerciseActivity.handler.removeCallbacksAndMessages(null);
                    PedometerDetailBinding pedometerDetailBinding4 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Cancelling first stops any phase animation in progress, so the shrink below
                    // starts from the circle's current scale.
                    pedometerDetailBinding4.outerCircle.animate().cancel();
                    PedometerDetailBinding pedometerDetailBinding5 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pedometerDetailBinding5.innerCircle.animate().cancel();
                    PedometerDetailBinding pedometerDetailBinding6 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String strString2 = breathingExerciseActivity.getString(R.string.breathing_title);
                    pedometerDetailBinding6.titleText.setText(strString2);
                    PedometerDetailBinding pedometerDetailBinding7 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pedometerDetailBinding7.statusText.setText("Ready");
                    PedometerDetailBinding pedometerDetailBinding8 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding8 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pedometerDetailBinding8.countText.setText("");
                    PedometerDetailBinding pedometerDetailBinding9 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding9 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // 4 is View.INVISIBLE, so the label is hidden but keeps its layout space.
                    pedometerDetailBinding9.cycleText.setVisibility(4);
                    PedometerDetailBinding pedometerDetailBinding10 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding10 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // Both circles shrink to 30% of their size over 400 ms to show the idle state.
                    pedometerDetailBinding10.outerCircle.animate().scaleX(0.3f).scaleY(0.3f).setDuration(400L).start();
                    PedometerDetailBinding pedometerDetailBinding11 = breathingExerciseActivity.binding;
                    if (pedometerDetailBinding11 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    pedometerDetailBinding11.innerCircle.animate().scaleX(0.3f).scaleY(0.3f).setDuration(400L).start();
                    break;
                }
        }
    }
}
