/*
 * Times a measurement of fixed length. Each one-second tick advances the fragment's progress ring,
 * and finishing tears the measurement down before showing and saving the result. The elapsed count
 * lives in an IntRef supplied by the creator, so the starting value comes from the caller.
 */
package app.heartrate.callbacks;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.Log;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalnero.saht.databinding.FragmentHeartRateBinding;
import com.dalnero.saht.heartRate.view.HeartRateFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class HeartRateCountdownTimer extends CountDownTimer {
    public final HeartRateFragment fragment;
    public final IntRef elapsedSeconds;

    public HeartRateCountdownTimer(long j, HeartRateFragment heartRateFragment, IntRef intRef) {
        // j is the total run length in milliseconds, and 1000 ms is the tick interval.
        super(j, 1000L);
        this.fragment = heartRateFragment;
        this.elapsedSeconds = intRef;
    }

    @Override
    public final void onFinish() {
        HeartRateFragment heartRateFragment = this.fragment;
        heartRateFragment.cancelCountdown();
        heartRateFragment.resetMeasureButton();
        heartRateFragment.stopMonitoring();
        heartRateFragment.stopPulseAnimation();
        heartRateFragment.showResult();
        Context requireContext = heartRateFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        heartRateFragment.saveHeartRateData(requireContext, heartRateFragment.heartRateMonitorData);
        Log.d(heartRateFragment.tag, "onFinish: heartRateMonitorData: " + heartRateFragment.heartRateMonitorData);
    }

    @Override
    public final void onTick(long j) {
        HeartRateFragment heartRateFragment = this.fragment;
        // Integer division truncates, so 29 500 ms remaining logs as 29 seconds.
        Log.d(heartRateFragment.tag, "Time remaining: " + (j / 1000) + " seconds");
        IntRef intRef = this.elapsedSeconds;
        // The progress is set before the increment, so the first tick shows the starting count.
        // With a duration of 30, the ring goes to 30 and then stops moving, whatever ticks are
        // left.
        if (intRef.element <= heartRateFragment.settings.getDuration()) {
            FragmentHeartRateBinding binding = heartRateFragment.binding;
            Intrinsics.checkNotNull(binding);
            ((CircularProgressIndicator) binding.f).setProgress(intRef.element);
            intRef.element++;
        }
    }
}
