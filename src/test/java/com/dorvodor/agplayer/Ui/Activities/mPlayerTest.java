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
    static final String URL = "http://127.0.0.1:9/v.mp4";
    mPlayer a;

    @Before
    public void open() {
        a = Robolectric.buildActivity(mPlayer.class, new Intent(Intent.ACTION_VIEW, Uri.parse(URL))).create().get();
        assertNull(a.playerView);
        a.bindViews();
    }

    void play(String url) {
        a.mediaUrl = url;
        a.mediaTitle = "T";
        a.preparePlayer();
        ShadowLooper.idleMainLooper();
    }

    cj player() {
        return (cj) a.player;
    }

    lt1 item() {
        return ((pt1) player().items.get(0)).b;
    }

    static int image(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    static HashMap entry(String url) {
        HashMap item = new HashMap();
        item.put("", url);
        return item;
    }

    @Test
    public void playsUrlWithPlayPauseAndLoadingBar() {
        play(URL);
        assertTrue(player().W());
        assertEquals(URL, item().a.toString());
        assertSame(a.player, a.playerView.getPlayer());
        assertEquals(View.GONE, a.loadingBar.getVisibility());
        assertEquals(R.drawable.exo_styled_controls_pause, image(a.playPauseButton));
    }

    @Test
    public void repeatCyclesAndTheEndOfAnItemPlaysTheNextWrappingAround() {
        play(URL);
        a.playlist = new ArrayList(List.of(entry("http://h/1.mp4"), entry("http://h/2.mp4")));
        a.playlistIndex = 1;
        a.playerListener.onPlaybackStateChanged(4);
        assertEquals("http://h/1.mp4", a.getIntent().getData().toString());
        play(URL);
        a.playlistIndex = 0;
        a.prevButton.performClick();
        assertEquals("http://h/2.mp4", a.getIntent().getData().toString());
        a.repeatButton.performClick();
        assertEquals(R.drawable.ic_repeat_one, image(a.repeatButton));
        a.repeatButton.performClick();
        assertEquals(-1, a.settingsPrefs.getInt("", 0));
        a.repeatButton.performClick();
        assertEquals(R.drawable.ic_repeat_all, image(a.repeatButton));
    }

    @Test
    public void offersStartOverAtTheSavedPositionAndForgetsItNearTheEnd() {
        HistoryEntry saved = a.resumeStore.find("T", URL);
        a.resumeStore.update(saved.id, 60000L, 120000L);
        play(URL);
        assertEquals(View.VISIBLE, a.startOverPanel.getVisibility());
        assertTrue(player().G() >= 60000L);
        a.startOverButton.performClick();
        assertTrue(player().G() < 60000L);
        assertEquals(View.GONE, a.startOverPanel.getVisibility());
        a.onProgressUpdate(119000L, 120000L);
        assertEquals(0L, a.resumeStore.find("T", URL).position);
    }

    @Test
    public void drmSchemeAndLicenceGoToTheMediaItem() {
        a.drmProperties = entry("widevine");
        play(URL);
        assertEquals(mo.d, item().c.scheme);
    }

    @Test
    public void sleepTimerDialogKeepsTheChosenTimer() {
        a.snoozeButton.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        SleepTimer timer = new SleepTimer(a.settingsPrefs.getString("", ""));
        assertEquals(15 * 60000L, timer.duration);
        assertTrue(Math.abs(timer.endTime - System.currentTimeMillis() - 15 * 60000L) < 5000L);
    }

    @Test
    public void ratioCyclesFillFitZoomFixedHeightFixedWidthAndIsKept() {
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
        a.volumeButton.performClick();
        assertEquals(0f, player().volume, 0f);
        assertEquals(R.drawable.ic_volume_off, image(a.volumeButton));
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            a.playerView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0));
        }
        assertTrue(a.controlsShowing);
        assertEquals(View.VISIBLE, a.topBar.getVisibility());
        a.lockButton.performClick();
        assertFalse(a.controlsShowing);
        assertEquals(View.VISIBLE, a.touchOverlay.getVisibility());
        a.backButton.performClick();
        assertEquals(View.GONE, a.touchOverlay.getVisibility());
        a.fullscreenButton.performClick();
        assertEquals(6, a.getRequestedOrientation());
        a.pipButton.performClick();
        assertTrue(a.isInPictureInPictureMode());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(a.player);
    }

    @Test
    public void webModeShowsThePageAndDownloadedSubtitlesRebuildThePlayer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "WEBVTT".getBytes();
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        a.setIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(base + "/page")));
        a.prepareMedia(true);
        assertEquals(View.VISIBLE, a.webView.getVisibility());
        await(() -> "WEBVTT".equals(shadowOf(a.webView).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(a.webView).getLastLoadDataWithBaseURL().data));
        a.mediaUrl = URL;
        new za1(new cb1(base + "/s.vtt", "GET"), new db1(base + "/s.vtt", a.getCacheDir(), new q71(a, 5)),
                new AtomicBoolean()).execute();
        await(() -> a.player != null);
        server.stop(0);
        assertEquals("WEBVTT", Files.readString(new File(((Uri) item().e.get(0)).getPath()).toPath()));
    }

    @Test
    public void resolvedLinksPlayAndFailuresStopTheLoadingBar() {
        a.createPlayer();
        new q71(a, 12).accept("http://h/r.m3u8");
        ShadowLooper.idleMainLooper();
        assertEquals("http://h/r.m3u8", item().a.toString());
        a.loadingBar.setVisibility(View.VISIBLE);
        new q71(a, 11).accept(null);
        assertEquals(View.GONE, a.loadingBar.getVisibility());
    }

    @Test
    public void backgroundPlaybackHandsThePlayerToTheService() {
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
        player().Z(5, 7000L);
        Bundle state = new Bundle();
        a.onSaveInstanceState(state);
        assertTrue(state.getLong(mPlayer.KEY_POSITION) >= 7000L);
    }

    @Test
    public void menuPicksAFileAndGrantedPermissionPlays() {
        a.menuButton.performClick();
        Intent picker = shadowOf(a).getNextStartedActivityForResult().intent;
        shadowOf(a).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("http://h/p.mp4")));
        assertEquals("http://h/p.mp4", a.getIntent().getData().toString());
        a.mediaUrl = URL;
        a.requestStoragePermissions();
        int code = shadowOf(a).getLastRequestedPermission().requestCode;
        a.onRequestPermissionsResult(code, new String[]{""}, new int[]{0});
        assertNotNull(a.player);
    }

    @Test
    public void launchPastTheThresholdRunsTheAdAndRestoresOrientation() {
        a.setRequestedOrientation(10);
        a.resumePlayer();
        assertNotNull(a.adManager);
        assertEquals(-1, a.getRequestedOrientation());
    }

    @Test
    public void trackSettingsListAndCastButtons() {
        a.settingsButton.performClick();
        assertEquals(View.GONE, a.playerView.getSubtitleView().getVisibility());
        a.listButton.performClick();
        assertEquals(View.VISIBLE, a.playlistView.getVisibility());
        assertTrue(a.castButton.performClick());
    }
}
