/*
 * On a playback-stopped broadcast (kind 0), clears the meditation fragment's playing sound, tells
 * its adapter nothing is playing, and ends the session; other kinds ignore the broadcast.
 */
package meditation;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalnero.saht.meditation.MeditationFragment;

import kotlin.jvm.internal.Intrinsics;

// Several unrelated receivers share this class; kind selects which one runs.
public final class PlaybackStopReceiver extends BroadcastReceiver {
    public final int kind;
    public final Object target;

    public PlaybackStopReceiver(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                MeditationFragment meditationFragment = (MeditationFragment) this.target;
                Log.d(meditationFragment.tag, "Playback stopped broadcast received");
                meditationFragment.playingSound = null;
                SoundAdapter adapter = meditationFragment.adapter;
                // adapter is assigned later in the fragment; a broadcast that arrives first throws
                // UninitializedPropertyAccessException.
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.setPlayingSound(null);
                // Playback state is cleared first, so the adapter shows nothing playing before the
                // session ends.
                meditationFragment.stopSession();
                return;
        }
    }
}
