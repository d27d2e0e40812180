/*
 * Handles three kinds of events for a heart-rate fragment through one Function1, with the
 * constructor's kind choosing the branch in invoke. Kind 0 takes a Boolean and arms or clears a
 * delayed runnable on the fragment's Handler. Kind 1 takes a SensorState; on a positive value it
 * updates the fragment's text views, readings list and chart, and the first such value starts the
 * timed measurement. Any other kind logs a Throwable. Kind 1 reads and writes state shared with
 * the fragment, such as measuring, readings and binding, and expects binding to be non-null, since
 * each checkNotNull throws otherwise.
 */
package app.heartrate.callbacks;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalnero.saht.R;
import com.dalnero.saht.databinding.FragmentHeartRateBinding;
import com.dalnero.saht.heartRate.view.HeartRateFragment;

import app.camera.SensorState;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import meditation.ActionRunnable;
import typetokens.ActivityStyle;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class Callback implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch of invoke: 0, 1, or any other value for the error case.
     */
    public final int kind;
    public final HeartRateFragment fragment;

    public Callback(HeartRateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0:
                // A true value cancels any pending run of the fragment's ActionRunnable; a false
                // value reschedules it 5000 ms ahead, but only while a measurement is in progress.
                boolean isFlashingOn = ((Boolean) p0).booleanValue();
                HeartRateFragment fragment = this.fragment;
                ActionRunnable flashLightControlJob = fragment.y;
                Handler handler = fragment.x;
                if (isFlashingOn) {
                    handler.removeCallbacks(flashLightControlJob);
                } else if (fragment.measuring) {
                    // Removing before posting leaves a single pending post, so repeated false
                    // values push the run back instead of stacking posts.
                    handler.removeCallbacks(flashLightControlJob);
                    handler.postDelayed(flashLightControlJob, 5000L);
                }
                return Unit.INSTANCE;
            case 1:
                // Values of zero or below are ignored entirely: no text, reading, chart update or
                // timer start.
                int stepCount = ((SensorState) p0).a;
                HeartRateFragment fragment2 = this.fragment;
                if (stepCount > 0) {
                    String string = fragment2.getString(R.string.label_steps);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    FragmentHeartRateBinding heartRateBinding = fragment2.binding;
                    Intrinsics.checkNotNull(heartRateBinding);
                    // For a value of 72 this builds "72 " followed by the label resource string.
                    StringBuilder sb = new StringBuilder();
                    sb.append(stepCount);
                    sb.append(' ');
                    sb.append(string);
                    ((TextView) heartRateBinding.g).setText(sb.toString());
                    Context requireContext = fragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    ActivityStyle activityStyle = ActivityStyle.getStyle(requireContext, stepCount);
                    // With no ActivityStyle for this value, the TextView in h is hidden (8 is
                    // View.GONE).
                    if (activityStyle == null) {
                        FragmentHeartRateBinding heartRateBinding2 = fragment2.binding;
                        Intrinsics.checkNotNull(heartRateBinding2);
                        ((TextView) heartRateBinding2.h).setVisibility(8);
                    } else {
                        int color = fragment2.requireContext().getColor(activityStyle.colorRes);
                        FragmentHeartRateBinding heartRateBinding3 = fragment2.binding;
                        Intrinsics.checkNotNull(heartRateBinding3);
                        String str = activityStyle.label + " · " + activityStyle.detail;
                        TextView textView = (TextView) heartRateBinding3.h;
                        textView.setText(str);
                        FragmentHeartRateBinding heartRateBinding4 = fragment2.binding;
                        Intrinsics.checkNotNull(heartRateBinding4);
                        // Only a GradientDrawable background is tinted; any other background keeps
                        // its colour.
                        Drawable background = textView.getBackground();
                        GradientDrawable gradientDrawable = background instanceof GradientDrawable ? (GradientDrawable) background : null;
                        if (gradientDrawable != null) {
                            gradientDrawable.setColor(color);
                        }
                        FragmentHeartRateBinding heartRateBinding5 = fragment2.binding;
                        Intrinsics.checkNotNull(heartRateBinding5);
                        TextView textView2 = (TextView) heartRateBinding5.h;
                        // 0 is View.VISIBLE; a view not yet shown is faded in from alpha 0 to 1
                        // over 300 ms, while one already visible just gets new text and colour
                        // without animating again.
                        if (textView2.getVisibility() != 0) {
                            FragmentHeartRateBinding heartRateBinding6 = fragment2.binding;
                            Intrinsics.checkNotNull(heartRateBinding6);
                            textView2.setAlpha(0.0f);
                            FragmentHeartRateBinding heartRateBinding7 = fragment2.binding;
                            Intrinsics.checkNotNull(heartRateBinding7);
                            textView2.setVisibility(0);
                            FragmentHeartRateBinding heartRateBinding8 = fragment2.binding;
                            Intrinsics.checkNotNull(heartRateBinding8);
                            ((TextView) heartRateBinding8.h).animate().alpha(1.0f).setDuration(300L).start();
                        }
                    }
                    // The x coordinate is the list size before adding, so readings are numbered 0,
                    // 1, 2 and so on in arrival order.
                    ArrayList arrayList = fragment2.readings;
                    float size = arrayList.size();
                    arrayList.add(new Entry(size, stepCount));
                    // Launched in the fragment's lifecycle scope, so the coroutine is cancelled
                    // when that lifecycle is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SetBpmContinuation(fragment2, stepCount, null));
                    FragmentHeartRateBinding heartRateBinding9 = fragment2.binding;
                    Intrinsics.checkNotNull(heartRateBinding9);
                    LineChart lineChart = (LineChart) heartRateBinding9.d;
                    fragment2.r(lineChart);
                    // Only the first positive value while not measuring starts a session; setting
                    // measuring before starting the timer keeps later values from starting a
                    // second timer.
                    if (!fragment2.measuring && !fragment2.measuring) {
                        fragment2.measuring = true;
                        FragmentHeartRateBinding heartRateBinding10 = fragment2.binding;
                        Intrinsics.checkNotNull(heartRateBinding10);
                        CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) heartRateBinding10.f;
                        // The indicator counts from 0 to duration minus 1 while the timer runs for
                        // duration seconds: with a duration of 30, max is 29 and the timer gets
                        // 30000 ms.
                        int duration = fragment2.settings.getDuration() - 1;
                        circularProgressIndicator.setMax(duration);
                        FragmentHeartRateBinding heartRateBinding11 = fragment2.binding;
                        Intrinsics.checkNotNull(heartRateBinding11);
                        ((CircularProgressIndicator) heartRateBinding11.f).setProgress(0);
                        FragmentHeartRateBinding heartRateBinding12 = fragment2.binding;
                        Intrinsics.checkNotNull(heartRateBinding12);
                        ((CircularProgressIndicator) heartRateBinding12.f).setVisibility(0);
                        long duration2 = fragment2.settings.getDuration() * 1000L;
                        // A fresh IntRef, starting at 0, is handed to the timer, and the started
                        // timer is kept in u.
                        HeartRateCountdownTimer heartRateCountdownTimer = new HeartRateCountdownTimer(duration2, fragment2, new Ref.IntRef());
                        fragment2.u = heartRateCountdownTimer.start();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 or 1 treats p0 as a Throwable; passing another type fails
                // the cast.
                Throwable it = (Throwable) p0;
                Log.e(this.fragment.tag, "Error receiving BPM updates", it);
                return Unit.INSTANCE;
        }
    }
}
