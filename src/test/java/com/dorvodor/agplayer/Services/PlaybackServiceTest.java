/*
 * Checks under Robolectric that PlaybackService takes over a playing ExoPlayer from PlayerHolder.
 * It expects notification 100 titled with the intent's title extra and the same player exposed
 * through StartService. On the stop broadcast, the service should stop itself, clear
 * StartService.player and leave the player idle.
 */
package com.dorvodor.agplayer.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PlayerHolder;
import unnamed.StartService;
import unnamed.ob3;

@RunWith(RobolectricTestRunner.class)
public class PlaybackServiceTest {
    @Test
    public void playsOnWithNotificationAndStopsOnPlayerBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        ExoPlayer player = new ExoPlayer.Builder(app).build();
        player.setMediaItems(List.of("http://host/a.mp4"));
        player.prepare();
        player.setPlayWhenReady(true);
        // Idling the main looper lets prepare and play-when-ready take effect, so the player is
        // already playing before the service takes it.
        ShadowLooper.idleMainLooper();
        PlayerHolder.backgroundPlayer = player;
        // started as mPlayer.startBackgroundPlayback starts it: extra, playlist text, then the title
        Intent start = new Intent(app, PlaybackService.class).setData(Uri.parse("http://host/a.mp4"))
                .putExtra(ob3.l(""), "").putExtra(ob3.l(""), "[]").putExtra(ob3.l(""), "Song");
        // create followed by startCommand(0, 1) runs onCreate and then onStartCommand on the start
        // intent, with flags 0 and start id 1.
        PlaybackService service = Robolectric.buildService(PlaybackService.class, start).create().startCommand(0, 1).get();
        Notification shown = shadowOf(app.getSystemService(NotificationManager.class)).getNotification(100);
        assertEquals("Song", shown.extras.getString(Notification.EXTRA_TITLE));
        assertSame(player, StartService.player);
        assertTrue(player.isPlaying());

        // the broadcast as mPlayer.stopPlaybackService sends it
        app.sendBroadcast(new Intent(ob3.l("")).setPackage(app.getPackageName()).putExtra(ob3.l(""), ob3.l("")));
        // The broadcast is delivered on the main looper, so the looper must be idled before
        // checking that the service stopped.
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertNull(StartService.player);
        // Idle, rather than ready, shows that playback was stopped and not just paused.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
