/*
 * Counts a meditation session down in one-second ticks, writing the time left as mm:ss into the
 * fragment's timer text and ending the session through stopSession when time runs out.
 */
package meditation;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dalnero.saht.meditation.MeditationFragment;

import java.util.Arrays;

import com.dalnero.saht.databinding.FragmentMeditationBinding;

public final class MeditationCountdownTimer extends CountDownTimer {
    public final MeditationFragment fragment;

    public MeditationCountdownTimer(long j, MeditationFragment meditationFragment) {
        super(j, 1000L);
        this.fragment = meditationFragment;
    }

    @Override
    public final void onFinish() {
        this.fragment.stopSession();
    }

    @Override
    public final void onTick(long j) {
        // Remaining milliseconds are truncated to whole seconds: 125400 ms gives 125 s, which
        // shows as "02:05". No text is written while the binding is null.
        int i = (int) (j / 1000);
        int i2 = i / 60;
        int i3 = i % 60;
        FragmentMeditationBinding fragmentMeditationBinding = this.fragment.binding;
        if (fragmentMeditationBinding != null) {
            TextView textView = fragmentMeditationBinding.timerText;
            if (textView != null) {
                textView.setText(String.format("%02d:%02d", Arrays.copyOf(new Object[]{Integer.valueOf(i2), Integer.valueOf(i3)}, 2)));
            }
        }
    }
}
