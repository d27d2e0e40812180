/*
 * Reacts to a media3 player error by logging the message with the track name under the service's
 * tag, then stopping the service's playback.
 */
package meditation;

import android.util.Log;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import com.dalnero.saht.meditation.MeditationService;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements Player.Listener {
    public final MeditationService service;
    public final String trackName;

    public PlayerErrorListener(MeditationService meditationService, String trackName) {
        this.service = meditationService;
        this.trackName = trackName;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        MeditationService meditationService = this.service;
        String str = meditationService.tag;
        String message = error.getMessage();
        Log.e(str, "Playback error for '" + this.trackName + "': " + message);
        // Playback is stopped after any player error; no retry is attempted.
        meditationService.stopPlayback();
    }
}
