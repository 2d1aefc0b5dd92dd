/*
 * Exercises mPlayer under Robolectric on views bound by hand. Each test builds the activity on an
 * http intent and calls bindViews, then drives preparePlayer, prepareMedia, clicks and touch
 * events, idling the main looper so posted work runs. Helpers read the player's first media item,
 * wait for background work by polling, and serve a fixed body from a local HttpServer that close
 * stops.
 */
package com.dorvodor.agplayer.Ui.Activities;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.BasePlayer;
import androidx.media3.common.C;
import androidx.media3.common.Player;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Services.PlaybackService;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.*;

// onCreate stops at getSystemService(ob3.l("")) (null) right after the layout is set, so each test calls bindViews() itself.
@RunWith(RobolectricTestRunner.class)
public class mPlayerTest {
    /**
     * A loopback address on port 9. The stream extraction test uses the same host and port as an
     * address whose page fetch fails.
     */
    static final String URL = "http://127.0.0.1:9/v.mp4";
    mPlayer a;
    HttpServer server;

    @Before
    public void open() {
        a = Robolectric.buildActivity(mPlayer.class, new Intent(Intent.ACTION_VIEW, Uri.parse(URL))).create().get();
        assertNull(a.playerView);
        a.bindViews();
    }

    /**
     * Sets URL and title, builds the player and idles the looper so preparation and listener
     * callbacks have run before assertions.
     */
    void play(String url) {
        a.mediaUrl = url;
        a.mediaTitle = "T";
        a.preparePlayer();
        ShadowLooper.idleMainLooper();
    }

    BasePlayer player() {
        return (BasePlayer) a.player;
    }

    /**
     * Casts the player's first item to pt1 and takes its b field. Tests read that field's a, c and
     * e members for the URI, the DRM scheme and the subtitle list.
     */
    lt1 item() {
        return ((pt1) player().items.get(0)).b;
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Polls up to 200 times at 25 ms, about 5 s in all, idling the main looper each round so
     * posted callbacks run. It then asserts the condition.
     */
    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    /** A local server answering every path with the body. */
    String serve(String body) throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length is body.length(), which matches the byte count for the
            // single-byte text these tests serve.
            exchange.sendResponseHeaders(200, body.length());
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void close() {
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A down, move and up gesture at time 0 between two points, dispatched straight to the player
     * view.
     */
    void swipe(int fromX, int fromY, int toX, int toY) {
        a.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        a.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, toY, 0));
        a.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, toX, toY, 0));
    }

    /**
     * A one-entry map holding the given string, used in these tests as a playlist entry, as
     * headers and as DRM properties.
     */
    static HashMap entry(String url) {
        HashMap item = new HashMap();
        item.put("", url);
        return item;
    }

    @Test
    public void playsUrlWithPlayPauseAndLoadingBar() {
        play(URL);
        assertTrue(player().isPlaying());
        assertEquals(URL, item().a.toString());
        assertSame(a.player, a.playerView.getPlayer());
        assertEquals(View.GONE, a.loadingBar.getVisibility());
        assertEquals(R.drawable.exo_styled_controls_pause, image(a.playPauseButton));
    }

    @Test
    public void twoItemsGiveThePlaylistStripAndTappingOnePlaysIt() {
        // The intent carries a two-item JSON playlist. Its items fill the strip, and the first one
        // is loaded.
        a.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(URL)).putExtra("", "[{\"\":\"http://h/1.mp4\"},{\"\":\"http://h/2.mp4\"}]"));
        a.prepareMedia(true);
        assertEquals(View.VISIBLE, a.playlistView.getVisibility());
        assertEquals(2, a.playlist.size());
        assertEquals(View.VISIBLE, a.nextButton.getVisibility());
        assertEquals("http://h/1.mp4", a.mediaUrl);
        // Tapping the strip's second row switches mediaUrl to that item.
        a.playlistView.getChildAt(1).performClick();
        assertEquals("http://h/2.mp4", a.mediaUrl);
    }

    @Test
    public void repeatCyclesAndTheEndOfAnItemPlaysTheNextWrappingAround() {
        play(URL);
        // Two entries with the index on the last. State 4 is STATE_ENDED, so the listener's
        // playNext wraps to the first entry, which lands in the intent's data.
        a.playlist = new ArrayList(List.of(entry("http://h/1.mp4"), entry("http://h/2.mp4")));
        a.playlistIndex = 1;
        a.playerListener.onPlaybackStateChanged(4);
        assertEquals("http://h/1.mp4", a.getIntent().getData().toString());
        play(URL);
        a.playlistIndex = 0;
        // From index 0, the previous button wraps to the last entry.
        a.prevButton.performClick();
        assertEquals("http://h/2.mp4", a.getIntent().getData().toString());
        // Three clicks cycle repeat: the first shows repeat-one, the second stores -1 in settings,
        // and the third shows repeat-all.
        a.repeatButton.performClick();
        assertEquals(R.drawable.ic_repeat_one, image(a.repeatButton));
        a.repeatButton.performClick();
        assertEquals(-1, a.settingsPrefs.getInt("", 0));
        a.repeatButton.performClick();
        assertEquals(R.drawable.ic_repeat_all, image(a.repeatButton));
    }

    @Test
    public void offersStartOverAtTheSavedPositionAndForgetsItNearTheEnd() {
        // Saves 60 s of 120 s for title T and URL, the pair play() uses, so the start-over panel
        // is offered and playback resumes there.
        HistoryEntry saved = a.resumeStore.find("T", URL);
        a.resumeStore.update(saved.id, 60000L, 120000L);
        play(URL);
        assertEquals(View.VISIBLE, a.startOverPanel.getVisibility());
        assertTrue(player().getContentPosition() >= 60000L);
        // Start over seeks back before the saved point and closes the panel.
        a.startOverButton.performClick();
        assertTrue(player().getContentPosition() < 60000L);
        assertEquals(View.GONE, a.startOverPanel.getVisibility());
        // Near the end the saved position is dropped, so a fresh lookup reads 0.
        a.onProgressUpdate(119000L, 120000L);
        assertEquals(0L, a.resumeStore.find("T", URL).position);
    }

    @Test
    public void drmSchemeAndLicenceGoToTheMediaItem() {
        // A DRM map whose only value is widevine gives the item the Widevine UUID as its scheme.
        a.drmProperties = entry("widevine");
        play(URL);
        assertEquals(C.WIDEVINE_UUID, item().c.scheme);
    }

    @Test
    public void sleepTimerKeepsTheChoiceShowsTheTimeLeftAndClosesAtItsEnd() {
        a.snoozeButton.performClick();
        // Picking the second choice stores the end time and 900 000 ms, which is 15 minutes,
        // separated by semicolons.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        String[] kept = a.settingsPrefs.getString("", "").split(";");
        assertEquals("900000", kept[1]);
        // The end time should be now plus 900 000 ms, with 5 s of slack.
        assertTrue(Math.abs(Long.parseLong(kept[0]) - System.currentTimeMillis() - 900000L) < 5000L);
        // a mode other than the blank "off" one
        a.settingsPrefs.putString("", kept[0] + ";900000;m");
        play(URL);
        assertEquals(View.VISIBLE, a.snoozeTimeText.getVisibility());
        // The label shows 14 or 15 minutes left, depending on how much time has passed.
        assertTrue(a.snoozeTimeText.getText().toString().matches("1[45]:\\d\\d"));
        // An end time 1 ms in the past makes updateSnoozeTimer return true, close the screen and
        // release the player.
        a.settingsPrefs.putString("", (System.currentTimeMillis() - 1) + ";900000;m");
        assertTrue(a.updateSnoozeTimer(true));
        assertTrue(a.isFinishing());
        assertNull(a.player);
    }

    @Test
    public void ratioCyclesFillFitZoomFixedHeightFixedWidthAndIsKept() {
        // Resize modes after each click: fill 3, fit 0, zoom 4, fixed height 2, fixed width 1, and
        // back to fill. Each mode's name is stored in settings.
        int[] modes = {3, 0, 4, 2, 1, 3};
        int[] names = {R.string.fill, R.string.fit, R.string.zoom, R.string.fixh, R.string.fixw, R.string.fill};
        for (int i = 0; i < modes.length; i++) {
            a.ratioText.performClick();
            assertEquals(modes[i], a.playerView.getResizeMode());
            assertEquals(a.getString(names[i]), a.settingsPrefs.getString("", ""));
        }
    }

    @Test
    public void muteTapLockFullscreenAndBack() {
        play(URL);
        // Mute sets the player's volume to 0 and switches to the volume-off icon.
        a.volumeButton.performClick();
        assertEquals(0f, player().volume, 0f);
        assertEquals(R.drawable.ic_volume_off, image(a.volumeButton));
        // A tap, down then up, at 5,5 shows the controls and the top bar.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        assertTrue(a.controlsShowing);
        assertEquals(View.VISIBLE, a.topBar.getVisibility());
        // Lock hides the controls and shows the touch overlay, and the back button then hides the
        // overlay again.
        a.lockButton.performClick();
        assertFalse(a.controlsShowing);
        assertEquals(View.VISIBLE, a.touchOverlay.getVisibility());
        a.backButton.performClick();
        assertEquals(View.GONE, a.touchOverlay.getVisibility());
        a.fullscreenButton.performClick();
        // 6 is sensor landscape.
        assertEquals(6, a.getRequestedOrientation());
        a.pipButton.performClick();
        assertTrue(a.isInPictureInPictureMode());
        // After picture-in-picture, a back press finishes the screen and releases the player.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(a.player);
    }

    @Test
    public void swipesSeekAcrossAndSetTheBrightnessOnTheLeft() {
        play(URL);
        // A 1000 by 500 layout gives the swipes below a known size to measure against.
        a.playerView.layout(0, 0, 1000, 500);
        // A 500 px rightward swipe with a 10 px drift lands the position at 45 000 ms.
        swipe(100, 100, 600, 110);
        assertEquals(45000L, player().getContentPosition());
        // A 100 px upward swipe at x 100 on the left side sets brightness to 0.7, shows it as 70,
        // and leaves the timeline label hidden.
        swipe(100, 300, 100, 200);
        assertEquals(0.7f, a.getWindow().getAttributes().screenBrightness, 0.01f);
        assertEquals("70", a.volumeText.getText().toString());
        assertEquals(View.GONE, a.timeLineText.getVisibility());
    }

    @Test
    public void webModeShowsThePageAndTheSubtitleDownloadRebuildsThePlayer() throws Exception {
        // The server answers every path with the same body, so both the page and the subtitle read
        // WEBVTT.
        String base = serve("WEBVTT");
        a.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "/page")));
        // The page URL opens web mode: the WebView is shown, and once the background fetch ends
        // its body is loaded as data.
        a.prepareMedia(true);
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        await(() -> shadowOf(a.webView).getLastLoadDataWithBaseURL() != null);
        assertEquals("WEBVTT", shadowOf(a.webView).getLastLoadDataWithBaseURL().data);
        // what the intent gives under its hidden names: a header that leaves web mode, and a subtitle URL
        a.mediaInfo.url = URL;
        a.mediaInfo.headers = entry("x");
        a.mediaInfo.subtitleUrl = base + "/s.vtt";
        // prepareMedia(false) then reads mediaInfo. The subtitle is downloaded, added to
        // externalSubtitles, and becomes the first subtitle file of the rebuilt player's item.
        a.prepareMedia(false);
        await(() -> !a.externalSubtitles.isEmpty() && a.player != null);
        assertEquals("WEBVTT", Files.readString(new File(((Uri) item().e.get(0)).getPath()).toPath()));
    }

    @Test
    public void streamExtractionPlaysTheLinkThePageNamesAndAFailureStopsTheLoadingBar() throws Exception {
        // The page names an m3u8 link in a video tag, and the player is expected to play that
        // link.
        String base = serve("<video src='http://h/live/index.m3u8'>");
        a.mediaUrl = base + "/page";
        a.requestHeaders = entry("live");
        a.startPlayback();
        await(() -> a.player != null && !player().items.isEmpty());
        assertEquals("http://h/live/index.m3u8", item().a.toString());
        // Nothing answers on port 9, so this extraction fails and only the loading bar is hidden.
        a.mediaUrl = "http://127.0.0.1:9/page";
        a.requestHeaders = entry("live");
        a.startPlayback();
        await(() -> a.loadingBar.getVisibility() == View.GONE);
    }

    @Test
    public void backgroundPlaybackHandsThePlayerToTheService() {
        // Turns on the background-play setting. startBackgroundPlayback then puts the player in
        // PlayerHolder and starts PlaybackService, and stopPlaybackService clears the holder.
        a.settingsPrefs.putBoolean("", true);
        play(URL);
        a.startBackgroundPlayback();
        assertNotNull(PlayerHolder.backgroundPlayer);
        assertEquals(PlaybackService.class.getName(), shadowOf(a).getNextStartedService().getComponent().getClassName());
        a.stopPlaybackService();
        assertNull(PlayerHolder.backgroundPlayer);
    }

    @Test
    public void savedStateKeepsThePosition() {
        play(URL);
        // Seeks to 7 s so the saved state holds at least that under KEY_POSITION.
        player().seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, 7000L);
        Bundle state = new Bundle();
        a.onSaveInstanceState(state);
        assertTrue(state.getLong(mPlayer.KEY_POSITION) >= 7000L);
    }

    @Test
    public void menuPicksAFileAndOnlyAGrantedPermissionPlays() {
        a.menuButton.performClick();
        // The menu starts a picker for a result, and a returned data URI becomes the intent's
        // data.
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://h/p.mp4")));
        assertEquals("http://h/p.mp4", a.getIntent().getData().toString());
        a.mediaUrl = URL;
        // One permission is requested. An empty result and a denial leave no player, and only a
        // grant builds one.
        a.requestStoragePermissions();
        assertEquals(1, shadowOf(a).getLastRequestedPermission().requestedPermissions.length);
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        a.onRequestPermissionsResult(code, new String[0], new int[0]);
        a.onRequestPermissionsResult(code, new String[]{""}, new int[]{-1});
        assertNull(a.player);
        a.onRequestPermissionsResult(code, new String[]{""}, new int[]{0});
        assertNotNull(a.player);
    }

    @Test
    public void launchPastTheThresholdRunsTheAdAndRestoresOrientation() {
        // 10 is full sensor. resumePlayer here creates the ad manager and resets orientation to
        // unspecified, which is -1.
        a.setRequestedOrientation(10);
        a.resumePlayer();
        assertNotNull(a.adManager);
        assertEquals(-1, a.getRequestedOrientation());
    }

    @Test
    public void trackSettingsListAndCastButtons() {
        // Settings hides the subtitle view, and the list button shows the playlist strip.
        a.settingsButton.performClick();
        assertEquals(View.GONE, a.playerView.getSubtitleView().getVisibility());
        a.listButton.performClick();
        assertEquals(View.VISIBLE, a.playlistView.getVisibility());
        AtomicBoolean routeButtonClicked = new AtomicBoolean();
        // Sets a click listener on the route item so the test can see that the cast button passes
        // its click on.
        a.playerView.findViewById(R.id.media_route_menu_item).setOnClickListener(view -> routeButtonClicked.set(true));
        a.castButton.performClick();
        assertTrue(routeButtonClicked.get());
    }
}
