/*
 * Drives WidgetProvider under Robolectric with a shadow app widget host and a media provider
 * registered from launch.Launcher.Songs. The provider keeps its player, listener, progress
 * updater, index and playlist in static fields, so setUp resets them before each test, sets song
 * paths through the songs system property and adds a non-music row. Tests cover the first widget's
 * contents and click intent, buttons toggling playback, playlist filtering by permission and
 * folder, resuming and saving progress through zm2, releasing the player, and repeat modes at the
 * end of the list.
 */
package com.dorvodor.agplayer.Services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.util.HashMap;

import launch.Launcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.HistoryStore;
import unnamed.Prefs;
import unnamed.bw0;
import unnamed.ob3;
import unnamed.zm2;

@RunWith(RobolectricTestRunner.class)
public class WidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final Prefs prefs = new Prefs(app, ob3.l(""));

    @Before
    public void setUp() {
        // Static fields survive from one test to the next in the same JVM, so without these resets
        // one test's player or playlist would leak into the next.
        WidgetProvider.player = null;
        WidgetProvider.playerListener = null;
        WidgetProvider.progressUpdater = null;
        WidgetProvider.playerActive = false;
        WidgetProvider.currentIndex = 0;
        WidgetProvider.playlist.clear();
        // Three paths in two folders: /m/a holds two and /m/b holds one. w3 expects three songs,
        // and one song once the list is narrowed to /m/b.
        System.setProperty("songs", "/m/a/One.mp3,/m/a/Two.mp3,/m/b/Three.mp3");
        // A row with is_music 0, which the music list is expected to pass over.
        Robolectric.setupContentProvider(Launcher.Songs.class, MediaStore.AUTHORITY).db
                .execSQL("INSERT INTO audio (title, bucket_id, is_music) VALUES ('Ring', 0, 0)");
    }

    private ShadowAppWidgetManager host() {
        return shadowOf(manager);
    }

    /**
     * Grants the permission first, because w3 shows the list stays empty without it. The looper is
     * idled so the widget's update has run before the test reads its views.
     */
    private int addWidget() {
        shadowOf(app).grantPermissions(ob3.l(""));
        int widget = host().createWidget(WidgetProvider.class, R.layout.widget_controls);
        ShadowLooper.idleMainLooper();
        return widget;
    }

    /**
     * Reads which drawable resource the play button shows, to tell the play icon from the pause
     * icon.
     */
    private int icon(int widget) {
        ImageView play = host().getViewFor(widget).findViewById(R.id.play);
        return shadowOf(play.getDrawable()).getCreatedFromResId();
    }

    private static String url(HashMap<String, String> song) {
        return song.get(ob3.l(""));
    }

    @Test
    public void w1_addedWidgetShowsTheSongAndThePlayIconAndOpensThePlayer() {
        int widget = addWidget();
        View view = host().getViewFor(widget);
        assertEquals(url(WidgetProvider.playlist.get(0)), ((TextView) view.findViewById(R.id.title)).getText().toString());
        assertEquals(R.drawable.ic_play, icon(widget));
        // A newly added widget shows the first song without starting playback.
        assertFalse(WidgetProvider.player.isPlaying());
        // Clicking the container starts mPlayer with the first song's URL in an extra.
        view.findViewById(R.id.widget_container).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(mPlayer.class.getName(), open.getComponent().getClassName());
        assertEquals(url(WidgetProvider.playlist.get(0)), open.getStringExtra(ob3.l("")));
    }

    @Test
    public void w2_everyButtonTogglesPlayAndPauseSinceAllActionsAreBlank() {
        int widget = addWidget();
        boolean playing = false;
        // Each click flips the playing state, so the expected state alternates over the five
        // buttons: playing, paused, playing, paused, playing.
        for (int button : new int[]{R.id.play, R.id.next, R.id.previous, R.id.forward, R.id.rewind}) {
            host().getViewFor(widget).findViewById(button).performClick();
            ShadowLooper.idleMainLooper();
            playing = !playing;
            assertEquals(playing, WidgetProvider.player.isPlaying());
            assertEquals(playing ? R.drawable.ic_pause : R.drawable.ic_play, icon(widget));
        }
    }

    @Test
    public void w3_listIsTheDevicesMusicOnlyWithThePermissionAndByFolder() {
        // Without the permission, onUpdate leaves the playlist empty.
        new WidgetProvider().onUpdate(app, manager, new int[0]);
        assertTrue(WidgetProvider.playlist.isEmpty());
        shadowOf(app).grantPermissions(ob3.l(""));
        WidgetProvider.loadPlaylist(app);
        assertEquals(3, WidgetProvider.playlist.size());
        // Storing the hash of /m/b in preferences narrows the list to that folder. Only its one
        // song remains, at media id 3.
        prefs.putInt("/m/b".hashCode(), ob3.l(""));
        WidgetProvider.loadPlaylist(app);
        assertEquals(1, WidgetProvider.playlist.size());
        assertEquals(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + "/3", url(WidgetProvider.playlist.get(0)));
    }

    @Test
    public void w4_playResumesAtTheSavedPositionAndProgressIsSaved() {
        // Takes the first song's URL from bw0's list and uses it as both title and URL of the
        // history entry, matching the lookups below.
        String song = url(new bw0(app).g(0, false).get(0));
        HistoryStore store = new HistoryStore(app, 7);
        // A saved position of 42 s with duration 0, which the play click is expected to seek to.
        store.update(store.find(song, song).id, 42_000L, 0L);
        int widget = addWidget();
        host().getViewFor(widget).findViewById(R.id.play).performClick();
        ShadowLooper.idleMainLooper();
        // The check uses at least, not equals, since playback may already have moved past the seek
        // point.
        assertTrue(WidgetProvider.player.getCurrentPosition() >= 42_000L);
        assertEquals(R.drawable.ic_pause, icon(widget));

        // The saver is driven by hand here, with the first playlist song and the same store.
        zm2 saver = new zm2(7, WidgetProvider.playlist.get(0), store);
        saver.accept(50_000L, 100_000L);
        assertEquals(50_000L, store.find(song, song).position);
        // 98 900 + 1100 reaches 100 000, so the entry is dropped and a fresh lookup reports
        // position 0.
        saver.accept(98_900L, 100_000L);
        assertEquals(0L, store.find(song, song).position);
    }

    @Test
    public void w5_removingTheLastWidgetOrDisablingReleasesThePlayer() {
        shadowOf(app).grantPermissions(ob3.l(""));
        // Id 1 is passed straight to onUpdate with no widget on the host, and the player is still
        // built.
        new WidgetProvider().onUpdate(app, manager, new int[]{1});
        assertNotNull(WidgetProvider.player);
        new WidgetProvider().onDeleted(app, new int[]{1});
        assertNull(WidgetProvider.player);

        int widget = addWidget();
        // Deleting an id the host does not have leaves the real widget in place, so the player
        // stays.
        new WidgetProvider().onDeleted(app, new int[]{widget + 1});
        assertNotNull(WidgetProvider.player);
        new WidgetProvider().onDisabled(app);
        assertNull(WidgetProvider.player);
        // onDisabled stops the progress poller: its n flag is set, so any tick already posted
        // returns at once without posting again.
        assertTrue(WidgetProvider.progressUpdater.n);
    }

    @Test
    public void nextFollowsTheRepeatModeAtTheEndOfTheList() {
        addWidget();
        // Pairs of repeat mode and the index expected after playNext from the last of three songs
        // (index 2): mode 0 wraps to 0, while modes 1 and 2 stay at 2.
        int[][] modeAndExpected = {{0, 0}, {1, 2}, {2, 2}};
        for (int[] c : modeAndExpected) {
            WidgetProvider.currentIndex = 2;
            prefs.putInt(c[0], ob3.l(""));
            WidgetProvider.playNext(app, prefs);
            assertEquals(c[1], WidgetProvider.currentIndex);
        }
        WidgetProvider.currentIndex = 0;
        prefs.putInt(0, ob3.l(""));
        // State 4 is Player.STATE_ENDED. In mode 0 the listener moves from index 0 to 1 and keeps
        // playing.
        WidgetProvider.playerListener.onPlaybackStateChanged(4);
        ShadowLooper.idleMainLooper();
        assertEquals(1, WidgetProvider.currentIndex);
        assertTrue(WidgetProvider.player.isPlaying());
    }
}
