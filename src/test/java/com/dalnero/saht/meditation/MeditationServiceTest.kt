/*
 * Robolectric tests that start MeditationService with a play intent for one Sound and check what
 * its media3 player loads and how playback ends. Each test goes through start, which creates the
 * service and delivers a single start command. Readiness and errors arrive off the main thread, so
 * runUntil advances both the fake clock and real time until a condition holds. Both stop paths,
 * the notification's stop action and a player error, must clear the player, send exactly one
 * playback-stopped broadcast and stop the service itself.
 */
package com.dalnero.saht.meditation

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.common.Player
import androidx.test.core.app.ApplicationProvider
import com.dalnero.saht.R
import com.dalnero.saht.common.model.Sound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import java.time.Duration

/** What MeditationService plays, and its stop paths. */
@RunWith(RobolectricTestRunner::class)
class MeditationServiceTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    /**
     * The first command uses startId 1; the stop test later delivers its stop action with startId
     * 2.
     */
    private fun start(sound: Sound): ServiceController<MeditationService> =
        Robolectric.buildService(MeditationService::class.java, MeditationService.playIntent(app, sound))
            .create().startCommand(0, 1)

    /** media3 runs on its own thread against the fake clock: let both move until [done]. */
    private fun runUntil(done: () -> Boolean) {
        // At most 500 rounds of 20 ms fake time plus 5 ms of sleep, about 10 s of looper time and
        // 2.5 s of wall time. On timeout it returns without failing, so each caller asserts
        // afterwards.
        repeat(500) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(5)
        }
    }

    /**
     * Counts rather than tests for presence, so a duplicate stop broadcast fails the assertions
     * that expect exactly 1.
     */
    private fun stopBroadcasts() =
        shadowOf(app).broadcastIntents.count { it.action == MeditationService.ACTION_PLAYBACK_STOPPED }

    @Test
    fun playsTheChosenSoundInTheForegroundAndStops() {
        val service = start(Sound("Low Tone", R.raw.meditation_tone_low)).get()
        val player = service.player!!
        // The media item must be an android.resource URI built from the app's package name and the
        // sound's raw resource id.
        assertEquals(
            Uri.parse("android.resource://${app.packageName}/${R.raw.meditation_tone_low}"),
            player.currentMediaItem!!.localConfiguration!!.uri
        )
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // Preparing the resource happens on the player's thread, so the state is polled until
        // READY instead of being checked at once.
        runUntil { player.playbackState == Player.STATE_READY }
        assertEquals(Player.STATE_READY, player.playbackState)
        assertTrue(player.playWhenReady)

        // the notification's Stop: handleStop tells the fragment and ends the service
        service.onStartCommand(Intent(app, MeditationService::class.java).setAction(MeditationService.ACTION_STOP), 0, 2)
        // Runs the work the stop command posted before the player, broadcast and self-stop are
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(service.player)
        assertEquals(1, stopBroadcasts())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }

    @Test
    fun playerErrorStopsPlayback() {
        // A file URI that points at nothing makes the player fail. The test waits on the
        // broadcast, because the player is released and its state can no longer be read.
        val service = start(Sound("Gone", uri = "file:///nonexistent/gone.wav")).get()
        runUntil { stopBroadcasts() > 0 }
        assertNull(service.player)
        assertEquals(1, stopBroadcasts())
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
