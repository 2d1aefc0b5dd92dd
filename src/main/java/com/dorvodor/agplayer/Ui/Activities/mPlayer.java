/*
 * Runs a full-screen media player screen. It reads the launching intent into a shared MediaInfo
 * and then picks one of four ways to open the URL: a background stream extractor, a background
 * link resolver, a WebView, or an ExoPlayer built directly with header-aware data sources and
 * optional DRM. Lifecycle callbacks drive the flow: onStart or onResume call resumePlayer, which
 * calls prepareMedia, which reaches preparePlayer through startPlayback or
 * requestStoragePermissions. onPause and onStop call pausePlayer. shouldPlay, savedWindowIndex and
 * savedPosition carry playback state across player rebuilds and saved instance state. paused and
 * needsReload decide whether prepareMedia rebuilds the player, only resumes it, or releases it.
 */
package com.dorvodor.agplayer.Ui.Activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.dash.DashMediaSource;
import androidx.media3.ui.PlayerView;
import androidx.media3.ui.SubtitleView;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Services.PlaybackService;
import com.google.android.gms.cast.framework.CastButtonFactory;
import com.google.android.gms.cast.framework.CastContext;
import com.google.common.base.Ascii;
import com.google.common.base.Suppliers;
import com.google.common.collect.ImmutableList;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import java.io.File;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import org.json.JSONArray;
import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.CastHelper;
import unnamed.GestureHandler;
import unnamed.HistoryEntry;
import unnamed.HistoryStore;
import unnamed.LinkResolver;
import unnamed.MediaInfo;
import unnamed.MediaTypeUtil;
import unnamed.PlayerHolder;
import unnamed.PlaylistAdapter;
import unnamed.PlaylistDetector;
import unnamed.Prefs;
import unnamed.SleepTimer;
import unnamed.StartService;
import unnamed.StreamExtractor;
import unnamed.Utils;
import unnamed.bo0;
import unnamed.ca1;
import unnamed.cb1;
import unnamed.db1;
import unnamed.eb1;
import unnamed.eq3;
import unnamed.gi;
import unnamed.gp1;
import unnamed.ht1;
import unnamed.i90;
import unnamed.it1;
import unnamed.jt1;
import unnamed.kp1;
import unnamed.kt1;
import unnamed.l4;
import unnamed.lt1;
import unnamed.m93;
import unnamed.ma0;
import unnamed.mb0;
import unnamed.mt0;
import unnamed.mt1;
import unnamed.nt0;
import unnamed.o50;
import unnamed.o71;
import unnamed.o82;
import unnamed.ob3;
import unnamed.oe0;
import unnamed.oe3;
import unnamed.p71;
import unnamed.pe3;
import unnamed.pt1;
import unnamed.q71;
import unnamed.qe3;
import unnamed.qx0;
import unnamed.r71;
import unnamed.s4;
import unnamed.s71;
import unnamed.se;
import unnamed.st1;
import unnamed.t4;
import unnamed.te3;
import unnamed.tt1;
import unnamed.u4;
import unnamed.ub0;
import unnamed.v71;
import unnamed.va;
import unnamed.w5;
import unnamed.w90;
import unnamed.wb2;
import unnamed.wd;
import unnamed.wp3;
import unnamed.x5;
import unnamed.xv2;
import unnamed.ya1;
import unnamed.yc0;
import unnamed.yf0;
import unnamed.yp;
import unnamed.za1;
import unnamed.zf1;

public class mPlayer extends ComponentActivity {

    /**
     * Bundle keys under which onSaveInstanceState writes the track selection parameters, item
     * index, position and play-when-ready flag; initialize reads them back under the same keys.
     */
    public static final String KEY_PLAYER_STATE = ob3.l("");
    public static final String KEY_WINDOW_INDEX = ob3.l("");
    public static final String KEY_POSITION = ob3.l("");
    public static final String KEY_PLAY_WHEN_READY = ob3.l("");

    public WebView webView;
    public ImageView closeButton;
    public ImageView lockButton;
    public ImageView pipButton;
    public ImageView fullscreenButton;
    public ImageButton playPauseButton;
    public LinearLayout volumeBrightnessParent;
    public ImageView volumeIcon;
    public ImageView nextButton;
    public ImageView prevButton;
    public ImageView repeatButton;
    public ImageView shuffleButton;
    public LinearLayout startOverPanel;
    public Button startOverButton;
    public TextView volumeText;
    public ImageView snoozeButton;
    public CircularProgressBar volumeProgress;
    public se progressUpdater;
    public TextView snoozeTimeText;
    public RecyclerView playlistView;
    public RelativeLayout styledControls;
    public LinearLayout touchOverlay;
    public ProgressBar loadingBar;
    public Prefs appPrefs;
    public Prefs settingsPrefs;
    public HistoryStore resumeStore;
    public PlayerView playerView;
    public p71 volumeHideTask;
    public TrackSelectionParameters playerState;
    public m93 selectionOverride;
    /**
     * Reset to false in bindViews, onNewIntent and startBackgroundPlayback. While it is false,
     * resumePlayer shows an ad and startBackgroundPlayback destroys the AdManager.
     */
    public boolean suppressPlayback = false;
    public GestureHandler gestureDetector;

    /**
     * Items from the launching intent with duplicates removed in first-seen order. They feed the
     * horizontal playlist strip, and currentIndex points into this list.
     */
    public ArrayList mediaItems = new ArrayList<>();
    /**
     * Subtitle configurations attached to every media item that preparePlayer builds; prepareMedia
     * starts a subtitle download only while this list is empty.
     */
    public ArrayList externalSubtitles = new ArrayList<>();

    public CastContext castContext;

    public CastHelper castPlayer;

    public String mediaTitle = "";
    public String mediaUrl = "";
    public String userAgent = "";
    public String mediaExtra = "";
    public String currentFilePath = "";
    public String mediaKeyword = "";
    /**
     * Replaced in initialize by the maximum volume of audio stream 3; onKeyUp divides by it to get
     * a percentage.
     */
    public int maxVolume = 15;
    /**
     * Passed to player.setVolume as a float; the volume button shows the "on" icon only when it
     * equals 1.
     */
    public int playerVolume = 1;
    public int[] dimensions = {0, 0, 0, 0};
    /**
     * Set by startPlayback when the URL is sent to the WebView instead of ExoPlayer; prepareMedia
     * then skips the subtitle download.
     */
    public boolean isFileSource = false;
    public boolean hasCustomKey = false;
    /**
     * True after initialize and onNewIntent, cleared by preparePlayer. While it is false and a
     * player exists, prepareMedia only restores play-when-ready instead of reloading.
     */
    public boolean needsReload = true;

    public HashMap requestHeaders = new HashMap<>();
    public HashMap drmProperties = new HashMap<>();
    /**
     * Cleared each time startPlayback switches to the WebView route.
     */
    public final HashMap pendingRequests = new HashMap<>();
    public ExoPlayer player;
    public MediaInfo mediaInfo;
    public yc0 trackSelector;
    public TextView timeLineText;
    public LinearLayout bottomBar;
    public TextView ratioText;
    public ImageView menuButton;
    public ImageView listButton;
    public ImageView castButton;
    public ImageView settingsButton;
    public ImageView volumeButton;

    public AdManager adManager;
    public v71 playerListener;
    /**
     * List of maps taken from MediaInfo.playlist; playlistIndex points into it for next/previous,
     * and findCurrentIndex locates the current entry in it.
     */
    public List playlist = new ArrayList<>();
    public LinearLayout topBar;
    public ImageView backButton;
    public PlaylistAdapter playlistAdapter;
    public TextView titleText;
    public wb2 binding;

    /**
     * Position in playlist; playNext advances it and sets it to -1 when playback should stop.
     */
    public int playlistIndex = 0;
    /**
     * Position in mediaItems; it is reset to 0 by every setIntent call and restored from
     * PlayerHolder.lastIndex in prepareMedia.
     */
    public int currentIndex = 0;
    public int savedWindowIndex = 0;
    public long savedPosition = 0L;
    public boolean shouldPlay = true;
    public boolean paused = false;
    public boolean isDestroyed = false;
    public int adThreshold = 0;
    public int launchCount = 0;
    public boolean playWhenReady = true;
    public boolean autoStartEnabled = true;
    /**
     * prepareMedia resets this to 0; a positive value makes preparePlayer seek there and skip the
     * resume prompt.
     */
    public long pendingSeekPosition = 0L;
    public SleepTimer snoozeTimer;
    /**
     * True once the player has been handed to PlaybackService. pausePlayer then leaves it playing,
     * and stopPlaybackService clears the flag.
     */
    public boolean backgroundStarted = false;
    public boolean controlsShowing = false;
    public p71 hideControlsTask;
    public p71 snoozeTask;
    /**
     * Cleared by preparePlayer; while it is true, pausePlayer does not pause the player.
     */
    public boolean surfaceBound = false;
    /**
     * Picks which of the two data source factory branches preparePlayer uses. It is recomputed
     * from appPrefs and a request header on every preparePlayer call and reset by onNewIntent.
     */
    public boolean trustAllCerts = false;

    public boolean castInProgress = false;
    /**
     * Main-looper handler that holds the delayed hide tasks, so removeCallbacks on it can cancel
     * them.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The three result launchers are registered as field initializers, because the Activity Result
     * API requires registration before the activity reaches STARTED.
     */
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new l4(4), new q71(this, 2));
    public final ActivityResultLauncher secondaryPermissionLauncher = registerForActivityResult(new l4(0), new q71(this, 3));
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new l4(0), new q71(this, 4));

    /**
     * The activity's normal dispatch gets the event first; only an unhandled key is offered to the
     * cast control view, and the event counts as consumed if either side handles it.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {

        if (super.dispatchKeyEvent(event)) {
            return true;
        }
        if (castPlayer != null && castPlayer.controlView.dispatchKeyEvent(event)) {
            return true;
        }
        return false;
    }

    @Override
    public final void onSaveInstanceState(Bundle savedState) {
        // playerState and the saved position are refreshed from the live player before writing, so
        // the bundle matches what is playing. With no player, the values left by releasePlayer are
        // written.
        super.onSaveInstanceState(savedState);
        saveCurrentPlayerState();
        savePlayerPosition();
        Bundle playerStateBundle = playerState.toBundle();
        savedState.putBundle(KEY_PLAYER_STATE, playerStateBundle);
        savedState.putBoolean(KEY_PLAY_WHEN_READY, shouldPlay);
        savedState.putInt(KEY_WINDOW_INDEX, savedWindowIndex);
        savedState.putLong(KEY_POSITION, savedPosition);
    }

    public final void saveCurrentPlayerState() {
        // Keeps the current track selection so the next built player can reapply it through
        // setTrackSelectionParameters.
        if (player != null) {
            playerState = player.getTrackSelectionParameters();
        }
    }

    public final void openPicker() {
        // Builds a picker intent from an action, a category and a type, and hands it to
        // pickerLauncher, whose result goes to the q71 callback registered at construction.
        Intent intent = new Intent(ob3.l(""));
        intent.addCategory(ob3.l(""));
        intent.setType(ob3.l(""));
        pickerLauncher.launch(intent);
    }

    // ════════════════════════════════════════════════════════════════════════
    // startPlayback
    // ════════════════════════════════════════════════════════════════════════
    public final void startPlayback() {
        // Routes the current URL one of four ways: WebView, stream extraction, link resolution, or
        // direct preparation. The flag is cleared first so a previous WebView route does not leak
        // into this call.
        isFileSource = false;
        String scheme = Utils.getString(ob3.l(""), "", requestHeaders);
        // When this header holds the matching value it is removed, so it is never sent as an HTTP
        // header, and the WebView route is taken.
        if (scheme.equalsIgnoreCase(ob3.l(""))) {
            requestHeaders.remove(ob3.l(""));
            isFileSource = true;
        }
        if (isFileSource) {
            // Any ExoPlayer is released and its view hidden so that only the WebView is visible
            // and active.
            releasePlayer();
            playerView.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            webView.onResume();
            pendingRequests.clear();
            q71 cb = new q71(this, 14);
            // When this static collection is non-empty, the callback is also posted to the main
            // handler at once, in addition to the t4 task started below.
            if (!u4.b.isEmpty()) {
                Utils.mainHandler.post(new s4(cb, 0));
            }
            new t4(this, cb).execute(new Void[0]);
            return;
        }
        // The extraction branch runs when this header key is present. A player is created first so
        // that the loading bar, play-when-ready and the pause icon are in place while the work
        // runs on a background thread.
        boolean protocol = requestHeaders.containsKey(ob3.l(""));
        if (protocol) {
            createPlayer();
            loadingBar.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            player.setPlayWhenReady(true);
            playPauseButton.setImageResource(R.drawable.exo_styled_controls_pause);
            StreamExtractor task = new StreamExtractor(this);
            String url = mediaUrl;
            Map headers = requestHeaders;
            String agent = userAgent;
            ArrayList items = mediaItems;
            String title;
            // The title comes from the current item only when currentIndex is inside mediaItems;
            // otherwise a fixed string is used. Note the trailing space appended to item titles.
            if (items != null && !items.isEmpty() && mediaItems.size() > currentIndex) {
                HashMap item = (HashMap) mediaItems.get(currentIndex);
                title = Utils.getString(ob3.l(""), "", item) + " ";
            } else {
                title = ob3.l("");
            }
            int index = currentIndex;
            q71 callback = new q71(this, 11);
            // The header value is split into the extractor's source list and the header is then
            // removed, so it is not forwarded with the other request headers.
            task.sources = Arrays.asList(Utils.getString(ob3.l(""), "", headers).split(ob3.l("")));
            task.index = index;
            task.title = title;
            headers.remove(ob3.l(""));
            HashMap extraHeaders = new HashMap<>();
            // An origin is built from the URL's scheme and authority, for example from scheme
            // "https" and authority "example.com". It is used only when both parts are non-empty.
            Uri uri = Uri.parse(url);
            if (uri != null && !Utils.asText(uri.getAuthority()).isEmpty() && !Utils.asText(uri.getScheme()).isEmpty()) {
                String origin = uri.getScheme() + ob3.l("") + uri.getAuthority();
                // Each derived header is added only when the caller did not supply one, so values
                // already present in requestHeaders always win.
                if (!headers.containsKey(ob3.l(""))) {
                    extraHeaders.put(ob3.l(""), xv2
                            .k(origin)
                            .append(ob3.l(""))
                            .toString());
                }
                if (!headers.containsKey(ob3.l(""))) {
                    extraHeaders.put(ob3.l(""), origin);
                }
            }
            headers.putAll(extraHeaders);
            // The user agent is added only when it is non-empty and no header under that key
            // exists.
            if (!agent.isEmpty() && !headers.containsKey(ob3.l(""))) {
                headers.put(ob3.l(""), agent);
            }
            task.headers = headers;
            ((ArrayList) task.results).clear();
            new Thread(new wd(task, url, callback, 23)).start();
        } else if (mediaUrl.contains(appPrefs.getString(ob3.l(""), ob3.l("")))
                || requestHeaders.containsKey(ob3.l(""))) {
            createPlayer();
            loadingBar.setVisibility(View.VISIBLE);
            player.setPlayWhenReady(false);
            player.setPlayWhenReady(true);
            playPauseButton.setImageResource(R.drawable.exo_styled_controls_pause);
            HashMap hashMap = requestHeaders;
            // The resolver key comes from a header, falling back to an appPrefs value. The two
            // headers are removed afterwards so they are not sent to the server.
            String resolverKey =
                    Utils.getString(
                            ob3.l(""), appPrefs.getString(ob3.l(""), ob3.l("")), hashMap);
            requestHeaders.remove(ob3.l(""));
            requestHeaders.remove(ob3.l(""));
            String url = mediaUrl;
            HashMap headers = requestHeaders;
            int index = currentIndex;
            String agent = userAgent;
            LinkResolver resolver = new LinkResolver();
            resolver.url = url;
            resolver.headers = headers;
            resolver.userAgent = agent;
            resolver.index = index;
            q71 callback = new q71(this, 12);
            // Resolution runs off the main thread; its result goes to q71(this, 12).
            new Thread(new wp3(0, resolver, callback, resolverKey)).start();
        } else {
            // Any other URL is handed straight to ExoPlayer.
            preparePlayer();
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // prepareMedia
    // ════════════════════════════════════════════════════════════════════════
    public final void prepareMedia(boolean resumePlayback) {
        // When paused, the only action is to release the player (else branch below). Any throwable
        // is recorded to Crashlytics and swallowed, so a failed load leaves the screen open.
        try {
            if (!paused) {
                // Fast path: with a live player and no reload pending, only play-when-ready and
                // pause-at-end are reapplied, and the method returns without touching the media.
                if (!needsReload) {
                    ExoPlayer current = player;
                    if (current != null) {
                        playWhenReady = true;
                        current.setPlayWhenReady(shouldPlay);
                        player.setPauseAtEndOfMediaItems(playWhenReady);
                        if (shouldPlay) {
                            player.setPlayWhenReady(true);
                        }
                        return;
                    }
                }
                currentFilePath = "";
                // Only when resumePlayback is true is the media reread from the current intent;
                // otherwise the MediaInfo and lists from the last load are reused.
                if (resumePlayback) {
                    Intent intent = getIntent();
                    mediaKeyword = "";
                    mediaInfo = MediaInfo.getInstance();
                    mediaInfo.load(intent);
                    List items = mediaInfo.items;
                    // LinkedHashSet removes duplicates and keeps first-seen order. HashMap
                    // equality compares contents, so [A, B, A] becomes [A, B].
                    mediaItems = new ArrayList<>(new LinkedHashSet(items));
                    mediaTitle = mediaInfo.title;
                    titleText.setText(mediaTitle);
                    pendingSeekPosition = 0L;
                    // The larger of the index saved by pausePlayer and the current one is kept. An
                    // index extra in the intent overrides both.
                    currentIndex = Math.max(PlayerHolder.lastIndex, currentIndex);
                    currentIndex = intent.hasExtra(ob3.l(""))
                            ? intent.getIntExtra(ob3.l(""), currentIndex)
                            : currentIndex;
                    // An out-of-range index falls back to 0. For example, index 5 with three items
                    // becomes 0, and an empty list also gives 0.
                    if (currentIndex >= mediaItems.size()) {
                        currentIndex = 0;
                    }
                    // More than one item shows the playlist strip. Otherwise the single item, if
                    // any, is selected and the title marquee is enabled; setSelected(true) is what
                    // starts the marquee, and -1 repeats it without limit.
                    if (mediaItems.size() > 1) {
                        HashMap item = (HashMap) mediaItems.get(currentIndex);
                        mediaInfo.select(item);
                        setupPlaylistView();
                    } else {
                        if (mediaItems.size() == 1) {
                            HashMap item = (HashMap) mediaItems.get(0);
                            mediaInfo.select(item);
                        }
                        playlistView.setVisibility(View.GONE);
                        titleText.setVisibility(View.VISIBLE);
                        titleText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
                        titleText.setHorizontallyScrolling(true);
                        titleText.setMarqueeRepeatLimit(-1);
                        titleText.setFocusable(true);
                        titleText.setSelected(true);
                        titleText.setSingleLine(true);
                    }
                }
                // Moves the highlight in the strip to currentIndex and redraws the strip.
                if (playlistAdapter != null && !mediaItems.isEmpty()) {
                    playlistAdapter.selected = currentIndex;
                    if (playlistView != null && playlistView.getAdapter() != null) {
                        playlistView.getAdapter().notifyDataSetChanged();
                    }
                }
                // The old player is released before the new media fields are copied in, so its
                // saved position and track selection are taken from the outgoing media.
                releasePlayer();
                webView.onPause();
                playerView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                loadingBar.setVisibility(View.VISIBLE);
                MediaInfo info = mediaInfo;
                mediaUrl = info.url;
                mediaExtra = info.extra;
                playlist = info.playlist;
                mediaTitle = info.title;
                requestHeaders = info.headers;
                drmProperties = info.drm;
                String subtitleUrl = info.subtitleUrl;
                titleText.setText(mediaTitle);
                // Locates the new media in playlist so next/previous continue from the right
                // entry.
                findCurrentIndex();
                new Thread(new p71(this, 2)).start();
                // The playlist controls and the cast button are mutually exclusive: a non-empty
                // playlist shows shuffle, repeat, next and previous and hides cast.
                if (!playlist.isEmpty()) {
                    shuffleButton.setVisibility(View.VISIBLE);
                    repeatButton.setVisibility(View.VISIBLE);
                    nextButton.setVisibility(View.VISIBLE);
                    prevButton.setVisibility(View.VISIBLE);
                    castButton.setVisibility(View.GONE);
                } else {
                    shuffleButton.setVisibility(View.GONE);
                    repeatButton.setVisibility(View.GONE);
                    nextButton.setVisibility(View.GONE);
                    prevButton.setVisibility(View.GONE);
                    castButton.setVisibility(View.VISIBLE);
                }
                userAgent = mediaInfo.userAgent;
                String lowerUrl = mediaUrl.toLowerCase();
                // URLs with either prefix go through startPlayback's routing. All others go
                // through the storage permission check, which leads directly to preparePlayer.
                if (lowerUrl.startsWith(ob3.l("")) || lowerUrl.startsWith(ob3.l(""))) {
                    startPlayback();
                } else {
                    requestStoragePermissions();
                }
                // The subtitle download runs only off the WebView route, for a non-empty subtitle
                // URL, and when no external subtitles are loaded yet, so preparing the same media
                // again does not download again.
                if (!isFileSource && !subtitleUrl.isEmpty()) {
                    ArrayList subtitles = externalSubtitles;
                    if (subtitles == null || subtitles.isEmpty()) {
                        File cacheDir = getExternalCacheDir();
                        q71 onDownloaded = new q71(this, 5);
                        // Only subtitle URLs with this prefix are fetched. The file goes to the
                        // external cache directory, and any exception while setting up the request
                        // is swallowed so playback continues without subtitles.
                        if (Utils.asText(subtitleUrl).startsWith(ob3.l(""))) {
                            try {
                                String url = Utils.asText(subtitleUrl);
                                cb1 request = new cb1(url, "GET");
                                request.d("", "");
                                request.n = true;
                                db1 downloadCallback = new db1(subtitleUrl, cacheDir, onDownloaded);
                                AtomicBoolean downloadStarted = new AtomicBoolean(false);
                                new za1(request, downloadCallback, downloadStarted).execute();
                            } catch (Exception e) {
                            }
                        }
                    }
                }
            } else {
                releasePlayer();
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void requestStoragePermissions() {
        // On API 34 and above, one permission is checked first; if it is missing it is requested
        // and the method returns. If it is granted, the API 33 branch below still runs, because 34
        // is also at least 33.
        int sdkInt = Build.VERSION.SDK_INT;
        ActivityResultLauncher launcher = permissionLauncher;
        if (sdkInt >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            String[] permission = {ob3.l("")};
            if (ContextCompat.checkSelfPermission(this, permission[0]) != PackageManager.PERMISSION_GRANTED) {
                launcher.launch(permission);
                return;
            }
        }
        // API 33 and above needs both permissions before preparing; API 32 and below needs one. A
        // missing permission is requested through permissionLauncher and its callback instead of
        // preparing here.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            String[] permission = {ob3.l(""), ob3.l("")};
            if (ContextCompat.checkSelfPermission(this, permission[0]) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(this, permission[1]) == PackageManager.PERMISSION_GRANTED) {
                preparePlayer();
            } else {
                launcher.launch(permission);
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, ob3.l("")) != PackageManager.PERMISSION_GRANTED) {
                launcher.launch(new String[]{ob3.l("")});
            } else {
                preparePlayer();
            }
        }
    }

    public final boolean updateSnoozeTimer(boolean finishOnComplete) {
        // The timer is rebuilt from prefs on every call. The method returns true only when it
        // cancelled the timer because it had expired or was invalid.
        SleepTimer timer =
                snoozeTimer = new SleepTimer(settingsPrefs.getString(ob3.l(""), ob3.l("")));
        // -2 means the timer runs until the current media ends
        if (timer.endTime == -2L) {
            snoozeTimeText.setVisibility(View.VISIBLE);
            // The time left in the media is added as milliseconds (Calendar field 14) to now. For
            // example, duration 600000 ms and position 540000 ms give an end 60000 ms away, so
            // about 60 s is shown.
            int remainingMs = (int) (player.getDuration() - player
                    .getCurrentPosition());
            Calendar calendar = Calendar.getInstance();
            calendar.add(14, remainingMs);
            long remaining = SleepTimer.remaining(calendar.getTimeInMillis());
            if (remaining <= 0L) {
                cancelSnooze(finishOnComplete);
                return true;
            }
            snoozeTimeText.setText(Utils.formatTime(remaining));
        } else {

            // When the mode matches this value, nothing is shown and the method returns false.
            // Every other mode needs a positive end time and duration, or the timer is cancelled.
            boolean disabled = Utils.asText(timer.mode)
                    .equalsIgnoreCase(ob3.l(""));
            if (!disabled) {
                SleepTimer current = snoozeTimer;
                long endTime = current.endTime;
                if (endTime > 0L && current.duration > 0) {
                    long remaining = SleepTimer.remaining(endTime);
                    if (remaining <= 0L) {
                        cancelSnooze(finishOnComplete);
                        return true;
                    }
                    snoozeTimeText.setVisibility(View.VISIBLE);
                    snoozeTimeText.setText(Utils.formatTime(remaining));
                } else {
                    cancelSnooze(finishOnComplete);
                    return true;
                }
            }
        }
        return false;
    }

    public final void handleIncomingIntent(Intent intent) {
        // Playlist files are forwarded to PlayList with the same data and extras, and this screen
        // releases its player and finishes. Any other intent leaves the screen unchanged.
        if (PlaylistDetector.isSupported(intent)
                && PlaylistDetector.inspect(intent.getData(), getContentResolver()).isPlaylist()) {
            Bundle extras = intent.getExtras();
            Intent playlistIntent = new Intent(this, PlayList.class);
            playlistIntent.setData(intent.getData());
            if (extras != null) {
                playlistIntent.putExtras(extras);
            }
            startActivity(playlistIntent);
            releasePlayer();
            finish();
        }
    }

    public final void onProgressUpdate(long position, long duration) {
        ExoPlayer current = player;
        // History is touched only for non-live media that is actually playing, and only when an
        // entry for this title and URL already exists; this method never creates one.
        if (current != null && !current.isCurrentMediaItemLive() && player.isPlaying()) {
            // With duration 120000 ms, position 118950 plus 1100 is 120050, so the entry is
            // removed. At 118000 the sum is 119100, so the position is stored instead.
            HistoryEntry entry = resumeStore.find(mediaTitle, mediaUrl);
            if (entry != null) {
                // close to the end: forget the saved position
                if (duration > 0L && 1100L + position >= duration) {
                    resumeStore.remove(entry.id);
                } else if (position > 0L && duration > 0L) {
                    resumeStore.update(entry.id, position, duration);
                }
            }
        }
        if (controlsShowing) {
            playerView.i();
        }
        // While the top bar is hidden, the system bars are hidden again on each progress tick, in
        // case the system showed them.
        if (topBar.getVisibility() == View.GONE) {
            Utils.hideSystemUi(this);
        }
    }

    // ════════════════════════════════════════════════════════════════════════
    // preparePlayer
    // ════════════════════════════════════════════════════════════════════════
    public final void preparePlayer() {
        // Without a URL, or while paused, no player is built: any player is released and the
        // shared holder is cleared.
        if (paused || mediaUrl == null || mediaUrl.isEmpty()) {
            releasePlayer();
            PlayerHolder.clear();
            return;
        }

        Handler handler = mainHandler;
        // A pending hide task and a visible start-over panel from the previous media are cleared
        // before the new load.
        handler.removeCallbacks(hideControlsTask);
        startOverPanel.setVisibility(View.GONE);
        // Clearing needsReload makes later prepareMedia calls take the resume-only fast path until
        // a new intent arrives.
        needsReload = false;
        surfaceBound = false;
        // The GL surface is resumed here because pausePlayer pauses it.
        View surfaceView = playerView.p;
        if (surfaceView instanceof GLSurfaceView) {
            ((GLSurfaceView) surfaceView).onResume();
        }
        loadingBar.setVisibility(View.VISIBLE);

        // When no track selection was restored, a default one is used; otherwise the previous
        // selection carries over to the new player.
        if (playerState == null) {
            TrackSelectionParameters.Builder stateBuilder = new TrackSelectionParameters.Builder();
            playerState = new TrackSelectionParameters(stateBuilder);
        }
        trackSelector = new yc0(this);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);

        String userAgentValue = userAgent;
        // A missing user agent falls back to the WebView default and is stored back, so later
        // calls and headers reuse it.
        if (userAgentValue == null || userAgentValue.isEmpty()) {
            userAgentValue = WebSettings.getDefaultUserAgent(this);
        }
        userAgent = userAgentValue;
        requestHeaders.remove(ob3.l(""));

        // Boolean.parseBoolean never throws and gives true only for "true" in any case, so any
        // other stored value selects the second branch.
        String trustString = appPrefs.getString(ob3.l(""), ob3.l(""));
        boolean trusted = true;
        try {
            trusted = Boolean.parseBoolean(trustString);
        } catch (Exception ignored) {
        }
        trustAllCerts = trusted;

        // This header can force the first branch; it is removed so it is not sent with the
        // request.
        String certMode = Utils.getString(ob3.l(""), "", requestHeaders);
        if (certMode.equalsIgnoreCase(ob3.l(""))) {
            requestHeaders.remove(ob3.l(""));
            trustAllCerts = true;
        }

        va dataSourceFactory;

        // In both branches the user agent and the remaining request headers are copied into the
        // upstream factory, which is then wrapped with this activity's context.
        if (trustAllCerts) {
            va upstream = new va(18);
            upstream.o = userAgent;
            if (!requestHeaders.isEmpty()) {
                ((bo0) upstream.n).k(requestHeaders);
            }
            dataSourceFactory = new va(this, upstream);
        } else {
            try {
                HttpsURLConnection.setDefaultHostnameVerifier(new te3());
                SSLSocketFactory sslSocketFactory = null;
                try {
                    SSLContext sslContext = SSLContext.getInstance(ob3.l(""));
                    sslContext.init(null, new X509TrustManager[]{new ya1(1)}, new SecureRandom());
                    sslSocketFactory = sslContext.getSocketFactory();
                } catch (Exception ignored) {
                }
                HttpsURLConnection.setDefaultSSLSocketFactory(sslSocketFactory);
            } catch (Exception ignored) {
            }
            ma0 httpDataSourceFactory = new ma0(0);
            httpDataSourceFactory.q = userAgent;
            httpDataSourceFactory.o = true;
            if (!requestHeaders.isEmpty()) {
                ((bo0) httpDataSourceFactory.p).k(requestHeaders);
            }
            dataSourceFactory = new va(this, httpDataSourceFactory);
        }

        HashMap drm = drmProperties;
        // DRM settings come from drmProperties: license headers parsed from a string, the license
        // itself and a scheme name.
        HashMap licenseHeaders = Utils.toMap(Utils.getString(ob3.l(""), ob3.l(""), drm));
        String license = Utils.getString(ob3.l(""), "", drm);
        String schemeName = Utils.getString(ob3.l(""), "", drm);
        UUID drmScheme;
        // The usual scheme names map to Media3's UUIDs. Any other text is tried as a UUID literal
        // and gives null when it does not parse.
        switch (Ascii.toLowerCase(schemeName)) {
            case "playready":
                drmScheme = C.PLAYREADY_UUID;
                break;
            case "widevine":
                drmScheme = C.WIDEVINE_UUID;
                break;
            case "clearkey":
                drmScheme = C.CLEARKEY_UUID;
                break;
            default:
                drmScheme = null;
                try {
                    drmScheme = UUID.fromString(schemeName);
                } catch (RuntimeException ignored) {
                }
        }

        if (drmScheme == null) {
            // With no usable scheme, a license with this prefix falls back to Widevine and any
            // other license to ClearKey.
            drmScheme = license.startsWith(ob3.l("")) ? C.WIDEVINE_UUID : C.CLEARKEY_UUID;
        }

        HashMap keyRequestParameters = new HashMap<>();
        int[] useDrmSessionsForClearContent = new int[0];
        o50 loadErrorPolicy = new o50(8);
        w90 drmSessionManager;
        // A license with this prefix is handed to eb1 together with the data source factory, and
        // each license header is added to it.
        if (license.startsWith(ob3.l(""))) {
            eb1 drmCallback = new eb1(license, dataSourceFactory);
            if (licenseHeaders != null && !licenseHeaders.isEmpty()) {
                for (Map.Entry entry : (Set<Map.Entry>) licenseHeaders.entrySet()) {
                    drmCallback.e0((String) entry.getKey(), (String) entry.getValue());
                }
            }
            drmSessionManager = new w90(drmScheme, drmCallback, keyRequestParameters,
                    useDrmSessionsForClearContent, true, loadErrorPolicy);
        } else {
            // A JSON license that lacks any of the three expected keys is treated as a map of key
            // id to key, and each entry becomes one object in a key array.
            if (!license.isEmpty() && Utils.isJson(license)) {
                // license given as a map of key id to key: turn it into a key list
                Map keyMap = Utils.toMap(license);
                if (!keyMap.containsKey(ob3.l(""))
                        || !keyMap.containsKey(ob3.l(""))
                        || !keyMap.containsKey(ob3.l(""))) {
                    JSONArray keys = new JSONArray();
                    for (Map.Entry entry : (Set<Map.Entry>) keyMap.entrySet()) {
                        try {
                            JSONObject key = new JSONObject();
                            key.put(ob3.l(""), ob3.l(""));
                            key.put(ob3.l(""), entry.getValue());
                            key.put(ob3.l(""), entry.getKey());
                            keys.put(key);
                        } catch (Exception ignored) {
                        }
                    }
                    if (keys.length() > 0) {
                        license = ob3.l("")
                                + keys
                                + ob3.l("");
                    }
                }
                try {
                    // When the JSON has a key array, each entry's key and key id are re-encoded.
                    // Values matching the pattern are turned into bytes and Base64 encoded with
                    // flags 3 (NO_PADDING | NO_WRAP); other values go through Utils.encode. Any
                    // parse error leaves the license as it was.
                    JSONObject licenseJson = new JSONObject(license);
                    if (licenseJson.has(ob3.l(""))) {
                        JSONArray sourceKeys = licenseJson.getJSONArray(ob3.l(""));
                        JSONArray keys = new JSONArray();
                        for (int i = 0; i < sourceKeys.length(); i++) {
                            JSONObject sourceKey = sourceKeys.getJSONObject(i);
                            String keyType = sourceKey.optString(ob3.l(""), "");
                            String keyValue = sourceKey.optString(ob3.l(""), "");
                            String keyId = sourceKey.optString(ob3.l(""), "");
                            JSONObject key = new JSONObject();
                            key.put(ob3.l(""), keyType);
                            key.put(ob3.l(""), keyValue.matches(ob3.l(""))
                                    ? Base64.encodeToString(Utils.toBytes(keyValue), 3) : Utils.encode(keyValue));
                            key.put(ob3.l(""), keyId.matches(ob3.l(""))
                                    ? Base64.encodeToString(Utils.toBytes(keyId), 3) : Utils.encode(keyId));
                            keys.put(key);
                        }
                        if (keys.length() > 0) {
                            license = ob3.l("")
                                    + keys
                                    + ob3.l("");
                        }
                    }
                } catch (Throwable ignored) {
                }
            } else {
                // license given as a list of "id<separator>key" pairs
                String[] pairs = license.split(ob3.l(""));
                JSONArray keys = new JSONArray();
                for (String pair : pairs) {
                    // The text before the first separator is the key id and the text after it is
                    // the key. Pairs without a separator are dropped.
                    int separator = pair.indexOf(ob3.l(""));
                    if (separator > -1) {
                        String keyId = pair.substring(0, separator);
                        separator++;
                        String keyValue = pair.substring(separator);
                        JSONObject key = new JSONObject();
                        try {
                            key.put(ob3.l(""), ob3.l(""));
                            key.put(ob3.l(""), keyValue.matches(ob3.l(""))
                                    ? Base64.encodeToString(Utils.toBytes(keyValue), 3) : Utils.encode(keyValue));
                            key.put(ob3.l(""), keyId.matches(ob3.l(""))
                                    ? Base64.encodeToString(Utils.toBytes(keyId), 3) : Utils.encode(keyId));
                            keys.put(key);
                        } catch (Exception ignored) {
                        }
                    }
                }
                // When no pair was usable the license becomes empty, and below no DRM session
                // manager is created.
                license = keys.length() > 0
                        ? ob3.l("") + keys + ob3.l("")
                        : "";
            }
            if (!license.isEmpty()) {
                // The assembled license bytes are handed to kp1 as the session manager's callback.
                kp1 localCallback = new kp1(license.getBytes());
                drmSessionManager = new w90(drmScheme, localCallback, keyRequestParameters,
                        useDrmSessionsForClearContent, true, loadErrorPolicy);
            } else {
                drmSessionManager = null;
            }
        }

        Object mediaSourceFactory;
        // With DRM, DASH content gets a DashMediaSource factory and everything else gets mb0, each
        // with the session manager attached. Without DRM, a plain mb0 is used.
        if (drmSessionManager != null) {
            // DASH is detected from currentFilePath or from the type MediaTypeUtil resolves for
            // the URL and path.
            if (currentFilePath.equalsIgnoreCase(ob3.l(""))
                    || MediaTypeUtil.resolve(mediaUrl, currentFilePath)
                    .equalsIgnoreCase(ob3.l(""))) {
                DashMediaSource.Factory dashFactory = new DashMediaSource.Factory(dataSourceFactory);
                mediaSourceFactory = dashFactory;
                dashFactory.h = new gp1();
                dashFactory.c = new nt0(drmSessionManager, 4);
            } else {
                mb0 defaultFactory = new mb0(dataSourceFactory);
                mediaSourceFactory = defaultFactory;
                defaultFactory.g(new nt0(drmSessionManager, 4));
            }
        } else {
            mediaSourceFactory = new mb0(dataSourceFactory);
        }

        // Each builder setter checks that build() has not run yet, so every supplier must be set
        // before the build below.
        Assertions.checkState(!builder.buildCalled);
        builder.mediaSourceFactorySupplier = Suppliers.ofInstance(mediaSourceFactory);
        Assertions.checkState(!builder.buildCalled);
        builder.trackSelectorSupplier = Suppliers.ofInstance(trackSelector);

        Long unset = C.TIME_UNSET;
        Context applicationContext = getApplicationContext();
        HashMap initialValues = new HashMap<>(8);
        initialValues.put(0, 1000000L);
        initialValues.put(2, unset);
        initialValues.put(3, unset);
        initialValues.put(4, unset);
        initialValues.put(5, unset);
        initialValues.put(10, unset);
        initialValues.put(9, unset);
        initialValues.put(7, unset);
        i90 bandwidthMeter = new i90(applicationContext, initialValues);
        Assertions.checkState(!builder.buildCalled);
        builder.bandwidthMeterSupplier = Suppliers.ofInstance(bandwidthMeter);

        ub0 renderersFactory = new ub0(getApplicationContext());
        renderersFactory.c = 2;
        renderersFactory.b.f = 1;
        Assertions.checkState(!builder.buildCalled);
        builder.renderersFactorySupplier = Suppliers.ofInstance(renderersFactory);

        // Seek steps are stored in seconds, defaulting to 10, which gives 10000 ms. A stored value
        // of 0 or less makes checkArgument throw out of this method.
        long seekBackMs = settingsPrefs.getInt(ob3.l(""), 10) * 1000L;
        Assertions.checkArgument(seekBackMs > 0L);
        Assertions.checkState(!builder.buildCalled);
        builder.seekBackIncrementMs = seekBackMs;
        long seekForwardMs = settingsPrefs.getInt(ob3.l(""), 10) * 1000L;
        Assertions.checkArgument(seekForwardMs > 0L);
        Assertions.checkState(!builder.buildCalled);
        builder.seekForwardIncrementMs = seekForwardMs;

        // The player is built only after all suppliers are set; the fields below describe the
        // single media item it will play.
        player = builder.build();

        String url = mediaUrl;
        boolean customKey = hasCustomKey;

        qx0 clipping = new qx0();
        ca1 drmBuilder = new ca1();

        List streamKeys = Collections.EMPTY_LIST;

        ImmutableList emptyList = ImmutableList.of();

        mt1 requestMetadata = mt1.a;

        Uri uri;
        if (url == null) {
            uri = null;
        } else {
            uri = Uri.parse(url);
        }

        // A MIME type is forced only when hasCustomKey is set; otherwise it stays null and the
        // media source factory decides from the URI.
        String mimeType = customKey
                ? MediaTypeUtil.resolve(url, currentFilePath)
                : null;

        HashMap drmConfigValues = drmProperties;
        // The MediaItem's own DRM configuration is built separately from the same drmProperties,
        // using the same scheme lookup as above.
        String licenseUri = Utils.getString(ob3.l(""), "", drmConfigValues);
        String configScheme = Utils.getString(ob3.l(""), "", drmConfigValues);
        UUID configUuid;
        switch (Ascii.toLowerCase(configScheme)) {
            case "playready":
                configUuid = C.PLAYREADY_UUID;
                break;
            case "widevine":
                configUuid = C.WIDEVINE_UUID;
                break;
            case "clearkey":
                configUuid = C.CLEARKEY_UUID;
                break;
            default:
                configUuid = null;
                try {
                    configUuid = UUID.fromString(configScheme);
                } catch (RuntimeException ignored) {
                }
        }

        it1 drmConfiguration = null;
        if (configUuid != null) {
            ca1 configBuilder = new ca1(configUuid);
            // The license URI is set on the configuration only when it has this prefix.
            if (licenseUri.startsWith(ob3.l(""))) {
                configBuilder.c = Uri.parse(licenseUri);
            }
            drmConfiguration = new it1(configBuilder);
        }

        if (drmConfiguration != null) {
            drmBuilder = drmConfiguration.a();
        }

        // When no configuration was built, the empty default builder is used and its scheme is
        // null, so the item gets no DRM configuration.
        UUID schemeUuid = (UUID) drmBuilder.b;
        Bundle extras = new Bundle();
        // The URL and the extra string travel in the metadata extras, alongside the title.
        extras.putString(ob3.l(""), url);
        extras.putString(ob3.l(""), mediaExtra);

        jt1 liveBuilder = new jt1();
        liveBuilder.a = 0L;
        liveBuilder.b = 0L;
        liveBuilder.c = 5000L;
        jt1 liveConfiguration = new kt1(liveBuilder).a();

        st1 metadataBuilder = new st1();
        String title = (String) (metadataBuilder.a = mediaTitle);
        metadataBuilder.C = extras;
        metadataBuilder.e = title;
        tt1 metadata = new tt1(metadataBuilder);

        ArrayList subtitles = externalSubtitles;
        // Downloaded external subtitles are attached to the item; an empty or null list gives no
        // side-loaded subtitles.
        ImmutableList subtitleList = subtitles != null && !subtitles.isEmpty() ? ImmutableList.copyOf(externalSubtitles) : emptyList;

        // A license URI without a scheme UUID would fail this check.
        Assertions.checkState((Uri) drmBuilder.c == null || schemeUuid != null);

        // A null URL gives an item without a local configuration.
        lt1 localConfiguration = uri != null
                ? new lt1(uri, mimeType, schemeUuid != null ? new it1(drmBuilder) : null,
                streamKeys, subtitleList, C.TIME_UNSET)
                : null;

        pt1 mediaItem = new pt1("",
                new ht1(clipping),
                localConfiguration,
                new kt1(liveConfiguration),
                metadata,
                requestMetadata);

        CastHelper cast = castPlayer;
        // The cast helper gets the same single item, so a cast session plays what the local player
        // plays.
        if (cast != null) {
            cast.mediaItem = mediaItem;
            cast.player.setMediaItems(ImmutableList.of(mediaItem));
        }

        player.setMediaItems(ImmutableList.of(mediaItem));

        // Playback pauses at the end of the item whenever playWhenReady is true.
        player.setPauseAtEndOfMediaItems(playWhenReady);

        player.setTrackSelectionParameters(playerState);

        // The listener is replaced and kept in playerListener so that startBackgroundPlayback can
        // detach it before handing the player to the service.
        v71 oldListener = playerListener;
        if (oldListener != null) {
            player.removeListener(oldListener);
        }

        v71 listener = playerListener = new v71(this, 0);
        player.addListener(listener);

        playerView.setPlayer(player);
        player.setVolume((float) playerVolume);
        player.setPlayWhenReady(shouldPlay);

        volumeButton.setImageResource(playerVolume == 1
                ? R.drawable.ic_volume_on
                : R.drawable.ic_volume_off);

        // The gesture handler is pointed at the new player; otherwise its gestures would still act
        // on the released one.
        GestureHandler detector = gestureDetector;
        if (detector != null) {
            detector.player = player;
        }

        savePlayerPosition();
        if (savedWindowIndex != -1) {
            player.seekTo(savedPosition, false, savedWindowIndex);
        }
        player.prepare();
        // A pending seek position wins over the resume prompt.
        if (pendingSeekPosition > 0L) {
            player.seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, pendingSeekPosition);
        } else if (!mediaTitle.isEmpty() && settingsPrefs.getBoolean(ob3.l(""), true)) {
            HistoryEntry entry = resumeStore.find(mediaTitle, mediaUrl);
            // offer "start over" and resume from the saved position
            if (entry != null && entry.position > settingsPrefs.getInt(ob3.l(""), 10) * 1000L
                    && autoStartEnabled && !player.isCurrentMediaItemLive()) {
                autoStartEnabled = false;
                // hideControlsTask is reposted 5000 ms later, and the panel's two buttons are
                // given this player and panel.
                handler.removeCallbacks(hideControlsTask);
                startOverPanel.setVisibility(View.VISIBLE);
                handler.postDelayed(hideControlsTask, 5000L);
                ExoPlayer current = player;
                LinearLayout panel = startOverPanel;
                startOverButton.setOnClickListener(new oe0(7, current, panel));
                closeButton.setOnClickListener(new w5(panel, 14));
                player.seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, entry.position);
            } else {
                // Seeking to TIME_UNSET within the current item starts it at its default position.
                player.seekTo(C.TIME_UNSET, false, player.getCurrentMediaItemIndex());
            }
        } else {
            player.seekTo(C.TIME_UNSET, false, player.getCurrentMediaItemIndex());
        }
    }

    public final void findCurrentIndex() {
        // Scans playlist for the first entry whose title matches case-insensitively and whose URL
        // matches exactly. When nothing matches, playlistIndex keeps its old value.
        int index = 0;
        for (HashMap item : (List<HashMap>) playlist) {
            String title = Utils.getString(ob3.l(""), "", item);
            String currentTitle = mediaTitle;
            if (currentTitle != null && currentTitle.equalsIgnoreCase(title)
                    && mediaUrl.equals(Utils.getString(ob3.l(""), "", item))) {
                playlistIndex = index;
                return;
            }
            index++;
        }
    }

    public final void postUiUpdate() {
        // Posted to the shared main handler, so it is safe to call from background callbacks.
        Utils.mainHandler.post(new p71(this, 6));
    }

    public final void bindViews() {
        // Must run after setContentView, because every view comes from binding. The prefs, timers
        // and tasks created here are needed by every later method.
        suppressPlayback = false;
        playerView = binding.g;
        loadingBar = binding.i;
        webView = binding.m;
        topBar = binding.h;
        bottomBar = binding.j;
        menuButton = binding.d;
        titleText = binding.l;
        playlistView = binding.f;
        listButton = binding.e;
        touchOverlay = binding.b;
        backButton = binding.c;
        startOverPanel = binding.k;

        styledControls = playerView.findViewById(R.id.styled_controls);
        settingsButton = playerView.findViewById(R.id.player_settings);
        ratioText = playerView.findViewById(R.id.player_ratio);
        volumeButton = playerView.findViewById(R.id.player_volume);
        pipButton = playerView.findViewById(R.id.player_pip);
        fullscreenButton = playerView.findViewById(R.id.player_fullscreen);
        castButton = playerView.findViewById(R.id.player_cast);
        lockButton = playerView.findViewById(R.id.player_lock);
        shuffleButton = playerView.findViewById(R.id.player_shuffle);
        repeatButton = playerView.findViewById(R.id.player_repeat);
        nextButton = playerView.findViewById(R.id.c_exo_next);
        prevButton = playerView.findViewById(R.id.c_exo_prev);
        playPauseButton = playerView.findViewById(R.id.exo_play_pause);
        snoozeButton = playerView.findViewById(R.id.player_snooze);
        snoozeTimeText = playerView.findViewById(R.id.player_snooze_rest_time);
        closeButton = startOverPanel.findViewById(R.id.close);
        startOverButton = startOverPanel.findViewById(R.id.start_over);
        volumeBrightnessParent = findViewById(R.id.volume_brightness_parent);
        volumeIcon = findViewById(R.id.volume_brightness_icon);
        volumeText = findViewById(R.id.volume_brightness_text);
        volumeProgress = findViewById(R.id.volume_brightness_progress);
        timeLineText = findViewById(R.id.time_line);

        // The overlays start hidden; gestures, key presses and the resume prompt make them visible
        // later.
        volumeBrightnessParent.setVisibility(View.GONE);
        timeLineText.setVisibility(View.GONE);
        startOverPanel.setVisibility(View.GONE);
        backButton.setVisibility(View.GONE);
        o82.z(this);
        PlayerHolder.init(this, "");

        settingsPrefs = new Prefs(this, ob3.l(""));
        appPrefs = new Prefs(this, ob3.l(""));
        progressUpdater = new se(5);
        resumeStore = new HistoryStore(this, 7);
        // A stored timer without a positive end time is reset in prefs, so a stale timer is not
        // shown.
        snoozeTimer = new SleepTimer(settingsPrefs.getString(ob3.l(""), ob3.l("")));
        if (snoozeTimer.endTime <= 0L) {
            settingsPrefs.putString(ob3.l(""), ob3.l(""));
        }
        playerView.setKeepScreenOn(true);
        snoozeTask = new p71(this, 3);
        volumeHideTask = new p71(this, 0);
        hideControlsTask = new p71(this, 1);
        gestureDetector = new GestureHandler(this, new kp1(this, 19));
        // Maps the stored label to PlayerView resize modes: fill is 3, fit is 0, zoom is 4, fixh
        // is 2 (fixed height) and fixw is 1 (fixed width). Unknown labels fall back to fit.
        String ratio = settingsPrefs.getString(ob3.l(""), getString(R.string.fill));
        ratioText.setText(ratio);
        Resources resources = getResources();
        int resizeMode;
        if (resources.getString(R.string.fill).equalsIgnoreCase(ratio)) {
            resizeMode = 3;
        } else if (resources.getString(R.string.fit).equalsIgnoreCase(ratio)) {
            resizeMode = 0;
        } else if (resources.getString(R.string.zoom).equalsIgnoreCase(ratio)) {
            resizeMode = 4;
        } else if (resources.getString(R.string.fixh).equalsIgnoreCase(ratio)) {
            resizeMode = 2;
        } else if (resources.getString(R.string.fixw).equalsIgnoreCase(ratio)) {
            resizeMode = 1;
        } else {
            resizeMode = 0;
        }
        playerView.setResizeMode(resizeMode);
        Utils.prepareWindow(this);
        LinearLayout top = topBar;
        RelativeLayout controls = styledControls;
        LinearLayout bottom = bottomBar;
        LinearLayout panel = startOverPanel;
        q71 insetsCallback = new q71(this, 0);
        // Insets are applied to the top bar, start-over panel, bottom bar and controls. If the
        // parent view lookup throws, the callback is posted to the main handler instead.
        try {
            getWindow().getDecorView().findViewById(R.id.player_parent)
                    .setOnApplyWindowInsetsListener(new pe3(top, panel, bottom, controls, insetsCallback));
        } catch (Throwable e) {
            Utils.mainHandler.post(new qe3(insetsCallback, 0));
        }

        playerView.setControllerVisibilityListener(new q71(this, 1));
        playerView.setOnTouchListener(gestureDetector);
        touchOverlay.setOnTouchListener(new r71(this, 0));
        volumeButton.setOnClickListener(new o71(this, 1));
        fullscreenButton.setOnClickListener(new o71(this, 2));
        settingsButton.setOnClickListener(new o71(this, 3));
        menuButton.setOnClickListener(new o71(this, 4));
        listButton.setOnClickListener(new o71(this, 9));
        ratioText.setOnClickListener(new o71(this, 10));
        pipButton.setOnClickListener(new o71(this, 11));
        castButton.setOnClickListener(new o71(this, 12));
        lockButton.setOnClickListener(new o71(this, 13));
        backButton.setOnClickListener(new o71(this, 14));

        View[] views = {
                styledControls, pipButton, fullscreenButton, castButton, lockButton, volumeButton,
                settingsButton, ratioText, shuffleButton, repeatButton};
        if (playerView != null) {
            // The bound 10 matches the array length; each of these views gets the same touch
            // listener, and null views are skipped.
            for (int i = 0; i < 10; ++i) {
                View view = views[i];
                if (view != null) {
                    view.setOnTouchListener(new r71(this, 1));
                }
            }
        }

        shuffleButton.setOnClickListener(new o71(this, 5));
        repeatButton.setOnClickListener(new o71(this, 6));
        // With the setting on, the shuffle button is tinted white and playlist is sorted by the
        // stored mode. Otherwise it is tinted gray (-7829368, Color.GRAY) and the list is shuffled
        // in place.
        boolean sorted = settingsPrefs.getBoolean(ob3.l(""), false);
        if (sorted) {
            shuffleButton.setColorFilter(-1);
            String sortMode = settingsPrefs.getString(ob3.l(""), ob3.l(""));
            Utils.sortList(sortMode, playlist, sortMode.equals(ob3.l("")) || sortMode.equals(ob3.l("")));
        } else {
            shuffleButton.setColorFilter(-7829368);
            Collections.shuffle(playlist);
        }

        nextButton.setOnClickListener(new o71(this, 7));
        prevButton.setOnClickListener(new o71(this, 8));
        // Repeat mode -1 tints the button gray and any other mode tints it white; mode 1 shows the
        // repeat-one icon. playNext reads the same setting.
        repeatButton.setColorFilter(settingsPrefs.getInt(ob3.l(""), 0) != -1 ? -1 : -7829368);
        repeatButton.setImageResource(settingsPrefs.getInt(ob3.l(""), 0) == 1
                ? R.drawable.ic_repeat_one : R.drawable.ic_repeat_all);
        eq3.t(appPrefs, this, new q71(this, 15));
        SubtitleView subtitleView = playerView.getSubtitleView();
        if (subtitleView != null) {
            Prefs prefs = settingsPrefs;
            // Subtitle defaults are a black background, white text and size 15. The size is
            // converted from dip (unit 1) to pixels using the view's display metrics, or the
            // system's when the view has no context.
            int backgroundColor = prefs.getInt(ob3.l(""), -16777216);
            int textColor = prefs.getInt(ob3.l(""), -1);
            int textSize = prefs.getInt(ob3.l(""), 15);
            subtitleView.setVisibility(View.VISIBLE);
            subtitleView.setViewType(1);
            subtitleView.setTextDirection(View.TEXT_DIRECTION_LTR);
            Context context = subtitleView.getContext();
            float scale = TypedValue.applyDimension(1, textSize,
                    (context == null ? Resources.getSystem() : context.getResources()).getDisplayMetrics());
            subtitleView.o = 2;
            subtitleView.p = scale;
            subtitleView.c();
            subtitleView.setStyle(new yp(textColor, backgroundColor, 0, 1, -16777216,
                    Typeface.createFromAsset(getAssets(), ob3.l(""))));
        }

        snoozeButton.setOnClickListener(new o71(this, 0));
        try {
            // Failures to set up the cast route button are swallowed, so the screen still opens
            // without it.
            CastButtonFactory.setUpMediaRouteButton(this, (MediaRouteButton) playerView.findViewById(R.id.media_route_menu_item));
        } catch (Throwable e) {
        }
        zf1.y(this);
        // The ad threshold and the launch count both default to 1 when the stored string does not
        // parse.
        String thresholdValue = appPrefs.getString(ob3.l(""), ob3.l(""));
        int threshold = 1;
        try {
            threshold = Integer.parseInt(thresholdValue);
        } catch (Exception e) {
        }
        adThreshold = threshold;
        String launchValue = settingsPrefs.getString(ob3.l(""), ob3.l(""));
        int launches = 1;
        try {
            launches = Integer.parseInt(launchValue);
        } catch (Exception e) {
        }
        launchCount = launches;
        Prefs prefs = settingsPrefs;
        // Brightness is stored as a percentage, so 70 becomes 0.7. The default -1 gives -0.01,
        // which still passes the check; a negative screenBrightness leaves the system brightness
        // in effect.
        float brightness = prefs.getInt(ob3.l(""), -1) / 100.0F;
        int volume = prefs.getInt(ob3.l(""), -1);
        if (brightness > -1.0F) {
            try {
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.screenBrightness = brightness;
                getWindow().setAttributes(layoutParams);
            } catch (Throwable e) {
            }
        }

        // A stored volume is applied to stream 3 with no flags, so no system volume UI appears.
        if (volume > -1) {
            try {
                ((AudioManager) getApplicationContext().getSystemService(ob3.l("")))
                        .setStreamVolume(3, volume, 0);
            } catch (Throwable e) {
            }
        }

        snoozeTimeText.setVisibility(View.GONE);
    }

    // ════════════════════════════════════════════════════════════════════════
    // startBackgroundPlayback
    // ════════════════════════════════════════════════════════════════════════
    public final void startBackgroundPlayback() {
        // Decides between handing the player to PlaybackService and releasing it, then finishes
        // the activity. It does nothing once the activity is destroyed.
        if (isDestroyed) {
            return;
        }
        backgroundStarted = false;
        if (!suppressPlayback && adManager != null) {
            adManager.destroy();
        }
        suppressPlayback = false;
        progressUpdater.l();
        if (!oe3.S(this) && settingsPrefs.getBoolean(ob3.l(""), false)) {
            ExoPlayer current = player;
            // After simplification, the player is handed over when it is playing and either
            // castInProgress is true, or the item is not live and its state is READY or BUFFERING.
            if (current != null && current.isPlaying()
                    && ((!player.isCurrentMediaItemLive() || !castInProgress)
                    && !castInProgress
                    && (player.getPlaybackState() == Player.STATE_READY || player.getPlaybackState() == Player.STATE_BUFFERING)
                    && !player.isCurrentMediaItemLive()
                    || player.isCurrentMediaItemLive() && castInProgress
                    || castInProgress)) {
                try {
                    // The player is parked in PlayerHolder and this activity's listener is
                    // detached, so callbacks into the finishing activity stop. The service then
                    // starts with the URL, extra, playlist and title.
                    ExoPlayer backgroundPlayer = PlayerHolder.backgroundPlayer = player;
                    backgroundPlayer.removeListener(playerListener);
                    startService(new Intent(this, PlaybackService.class).setData(Uri.parse(mediaUrl))
                            .putExtra(ob3.l(""), mediaExtra)
                            .putExtra(ob3.l(""), Utils.asText(playlist))
                            .putExtra(ob3.l(""), mediaTitle));
                    backgroundStarted = true;
                } catch (Throwable e) {
                }
            } else {
                releasePlayer();
            }
        } else {
            releasePlayer();
        }

        // setIntent also resets the index fields. Setting paused makes any later prepareMedia call
        // release instead of load.
        setIntent(new Intent());
        paused = true;
        finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        initialize(bundle);
    }

    /**
     * Key codes 24 and 25 are volume up and down. At key-up the stream volume has already changed,
     * so it is read back: 9 of 15 gives 60 percent and the full icon, 5 of 15 gives 33.3 percent
     * and the mid icon, 0 gives the mute icon.
     */
    @Override
    public final boolean onKeyUp(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == 25 || event.getKeyCode() == 24) {
            float percent = ((AudioManager) getBaseContext().getApplicationContext()
                    .getSystemService(ob3.l(""))).getStreamVolume(3) * 100.0F / maxVolume;
            mainHandler.removeCallbacks(volumeHideTask);
            Prefs prefs = settingsPrefs;
            String volumeKey = ob3.l("");
            float fraction = percent / 100.0F;
            // The volume is stored as a step count, so 60 percent of 15 is stored as 9. The
            // overlay is hidden again 2000 ms after the last key.
            prefs.putInt(Math.round(maxVolume * fraction), volumeKey);
            volumeBrightnessParent.setVisibility(View.VISIBLE);
            volumeIcon.setImageResource(percent == 0.0F ? R.drawable.ic_volume_mute
                    : percent > 0.0F && percent < 40.0F ? R.drawable.ic_volume_mid
                    : R.drawable.ic_volume_on);
            volumeProgress.setProgress(percent);
            volumeText.setText(String.valueOf(Math.round(fraction * maxVolume)));
            playerView.d();
            p71 hideTask = volumeHideTask;
            mainHandler.postDelayed(hideTask, 2000L);
        }

        return super.onKeyUp(keyCode, event);
    }

    @Override
    public final void onNewIntent(Intent state) {

        // The player is released and every playback field is set to fresh-start values, so the
        // next resumePlayer reloads the new intent from the start and may offer the resume prompt
        // again.
        releasePlayer();
        shouldPlay = true;
        savedWindowIndex = -1;
        savedPosition = C.TIME_UNSET;
        suppressPlayback = false;
        paused = false;
        needsReload = true;
        trustAllCerts = false;
        autoStartEnabled = true;
        currentIndex = 0;
        PlayerHolder.lastIndex = 0;
        // The check runs before setIntent, so a playlist intent is forwarded and this activity
        // finishes without adopting it.
        handleIncomingIntent(state);
        setIntent(state);
        super.onNewIntent(state);
    }

    @Override
    public final void onPause() {
        // On API 23 and below the player pauses in onPause. Newer versions pause in onStop
        // instead, because in multi-window mode the activity can stay visible while paused.
        if (Build.VERSION.SDK_INT <= 23) {
            pausePlayer(false);
        }
        try {
            if (castContext != null) {
                if (castPlayer != null) {
                    castPlayer.onPause();
                }
            }
        } catch (Throwable e) {
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        // Any background service is reclaimed first, so only one player runs. On newer APIs the
        // player is resumed here only when none exists, because onStart already resumed it.
        stopPlaybackService();
        progressUpdater.j(player, new s71(this, false));
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            resumePlayer();
        }
        super.onResume();
    }

    @Override
    public final void onStart() {
        // Resuming in onStart on newer APIs pairs with pausing in onStop.
        stopPlaybackService();
        if (Build.VERSION.SDK_INT > 23) {
            resumePlayer();
        }
        super.onStart();
    }

    @Override
    public final void onStop() {
        if (Build.VERSION.SDK_INT > 23) {
            pausePlayer(false);
        }
        super.onStop();
    }

    public final void initialize(Bundle bundle) {
        // Runs the whole creation sequence. A failure to get the cast context is ignored and
        // leaves castContext null, which disables the cast helper in resumePlayer.
        super.onCreate(bundle);

        try {
            castContext = CastContext.getSharedInstance(this, yf0.INSTANCE).getResult();
        } catch (RuntimeException e) {
        }
        try {
            // needsReload is set so the first resume loads the media, and maxVolume takes the real
            // maximum of stream 3 before bindViews needs it.
            setContentView((binding = wb2.a(getLayoutInflater())).a);
            needsReload = true;
            maxVolume = ((AudioManager) getBaseContext().getApplicationContext().getSystemService(
                    ob3.l("")
            )).getStreamMaxVolume(3);
            bindViews();
            gi.a(this);
            if (bundle != null) {

                // Restored state falls back per key: default track selection, play-when-ready
                // true, item index 0 and position 0. A fresh start uses -1 and TIME_UNSET instead.
                if (bundle.containsKey(KEY_PLAYER_STATE)) {
                    Bundle playerStateBundle = bundle.getBundle(KEY_PLAYER_STATE);
                    Objects.requireNonNull(playerStateBundle);
                    playerState = TrackSelectionParameters.fromBundle(playerStateBundle);
                } else {
                    TrackSelectionParameters.Builder playerStateBuilder = new TrackSelectionParameters.Builder();
                    playerState = new TrackSelectionParameters(playerStateBuilder);
                }

                shouldPlay = !bundle.containsKey(KEY_PLAY_WHEN_READY) || bundle.getBoolean(KEY_PLAY_WHEN_READY);
                savedWindowIndex = bundle.containsKey(KEY_WINDOW_INDEX) ? bundle.getInt(KEY_WINDOW_INDEX) : 0;
                savedPosition = bundle.containsKey(KEY_POSITION) ? bundle.getLong(KEY_POSITION) : 0L;

            } else {
                TrackSelectionParameters.Builder playerStateBuilder = new TrackSelectionParameters.Builder();
                playerState = new TrackSelectionParameters(playerStateBuilder);
                shouldPlay = true;
                savedWindowIndex = -1;
                savedPosition = C.TIME_UNSET;
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        // The back handler is registered even when creation threw, so back navigation still works.
        getOnBackPressedDispatcher()
                .a(this, new x5(this, 4));

        handleIncomingIntent(getIntent());
    }

    public final void resumePlayer() {
        // Each resume counts a launch when a reload is pending and may show an ad, then loads or
        // resumes media through prepareMedia(true). Errors are recorded to Crashlytics and
        // swallowed.
        try {
            playWhenReady = true;
            timeLineText.setVisibility(View.GONE);
            volumeBrightnessParent.setVisibility(View.GONE);
            if (needsReload) {
                String launchValue = settingsPrefs.getString(ob3.l(""), ob3.l(""));
                int launches = 0;
                try {
                    launches = Integer.parseInt(launchValue);
                } catch (Exception e) {
                }
                // A stored count of "4" becomes 5, and an unparsable value becomes 1. An ad is
                // shown once the count reaches adThreshold, unless suppressPlayback is set.
                launchCount = launches + 1;
                settingsPrefs.putString(ob3.l(""), String.valueOf(launchCount));
                if (launchCount >= adThreshold) {
                    try {
                        AdManager manager = adManager = new AdManager(appPrefs, this);
                        if (!suppressPlayback) {
                            manager.show(new q71(this, 8));
                        }
                    } catch (Throwable e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                }
            }
            // paused must be false before prepareMedia, or it would only release the player.
            paused = false;
            prepareMedia(true);
            PlayerView view = playerView;
            if (view != null) {
                View surfaceView = view.p;
                // The GL surface paused in pausePlayer is resumed here.
                if (surfaceView instanceof GLSurfaceView) {
                    ((GLSurfaceView) surfaceView).onResume();
                }
                playerView.i();
            }
            CastContext cast = castContext;
            // A new CastHelper is built on every resume when a cast context exists, bound to the
            // current player view.
            if (cast != null) {
                castPlayer = new CastHelper(this,
                        new mt0(26),
                        playerView,
                        cast);
            }
        } catch (Throwable e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    public final void pausePlayer(boolean release) {
        // Setting paused makes prepareMedia and preparePlayer release instead of load until
        // resumePlayer clears it.
        paused = true;
        progressUpdater.l();
        PlayerView view = playerView;
        if (view != null) {
            View surfaceView = view.p;
            if (surfaceView instanceof GLSurfaceView) {
                ((GLSurfaceView) surfaceView).onPause();
            }
        }
        // Nothing is paused when the surface is flagged as bound or the player now belongs to
        // PlaybackService.
        if (player != null && !surfaceBound) {
            if (!backgroundStarted) {
                if (player != null) {
                    // The player's current play-when-ready is kept in shouldPlay before pausing,
                    // so the next preparePlayer restores it.
                    shouldPlay = player.getPlayWhenReady();
                    player.setPlayWhenReady(false);
                    playWhenReady = false;
                    player.setPauseAtEndOfMediaItems(false);
                    player.setPlayWhenReady(false);
                }
                if (webView != null) {
                    webView.onPause();
                }
                if (release) {
                    releasePlayer();
                }
            }
        }
        // The index is kept in PlayerHolder so that prepareMedia can restore it through Math.max
        // after the activity is recreated.
        PlayerHolder.lastIndex = currentIndex;
    }

    // ════════════════════════════════════════════════════════════════════════
    // createPlayer
    // ════════════════════════════════════════════════════════════════════════
    public final void createPlayer() {

        // Builds a bare player with the same track selector, bandwidth meter, renderers and seek
        // steps as preparePlayer. It sets no media source factory, adds no media item and attaches
        // no listener.
        if (playerState == null) {
            TrackSelectionParameters.Builder stateBuilder = new TrackSelectionParameters.Builder();
            playerState = new TrackSelectionParameters(stateBuilder);
        }

        trackSelector = new yc0(this);

        ExoPlayer.Builder builder = new ExoPlayer.Builder(this);

        Assertions.checkState(!builder.buildCalled);
        builder.trackSelectorSupplier = Suppliers.ofInstance(trackSelector);

        Long unset = C.TIME_UNSET;
        Context applicationContext = getApplicationContext();
        HashMap initialValues = new HashMap<>(8);
        initialValues.put(0, 1000000L);
        initialValues.put(2, unset);
        initialValues.put(3, unset);
        initialValues.put(4, unset);
        initialValues.put(5, unset);
        initialValues.put(10, unset);
        initialValues.put(9, unset);
        initialValues.put(7, unset);
        i90 bandwidthMeter = new i90(applicationContext, initialValues);
        Assertions.checkState(!builder.buildCalled);
        builder.bandwidthMeterSupplier = Suppliers.ofInstance(bandwidthMeter);

        ub0 renderersFactory = new ub0(getApplicationContext());
        renderersFactory.c = 2;
        renderersFactory.b.f = 1;
        Assertions.checkState(!builder.buildCalled);
        builder.renderersFactorySupplier = Suppliers.ofInstance(renderersFactory);

        long seekBackMs = settingsPrefs.getInt(ob3.l(""), 10) * 1000L;
        Assertions.checkArgument(seekBackMs > 0L);
        Assertions.checkState(!builder.buildCalled);
        builder.seekBackIncrementMs = seekBackMs;
        long seekForwardMs = settingsPrefs.getInt(ob3.l(""), 10) * 1000L;
        Assertions.checkArgument(seekForwardMs > 0L);
        Assertions.checkState(!builder.buildCalled);
        builder.seekForwardIncrementMs = seekForwardMs;

        player = builder.build();
    }

    @Override
    public final void setIntent(Intent intent) {
        // Every intent change, including those from onNewIntent and startBackgroundPlayback,
        // resets both indices to 0.
        currentIndex = 0;
        PlayerHolder.lastIndex = 0;
        super.setIntent(intent);
    }

    public final void releasePlayer() {
        // A player left in PlayerHolder is taken over when this activity has none, so it is
        // released here too. The holder is cleared either way.
        progressUpdater.l();
        if (player == null) {
            player = PlayerHolder.player;
        }
        PlayerHolder.player = null;
        PlayerHolder.callback = null;
        PlayerHolder.clear();

        if (player != null) {
            // The track selection is kept, but the position values are overwritten right after
            // saving, so the next player starts from fresh-start values.
            saveCurrentPlayerState();
            savePlayerPosition();
            shouldPlay = true;
            savedWindowIndex = -1;
            savedPosition = C.TIME_UNSET;
            player.setPlayWhenReady(false);
            player.release();
            player = null;
        }
        if (webView != null) {
            webView.onPause();
        }
    }

    public final void cancelSnooze(boolean finishNow) {
        // The timer text is cleared and the stored timer reset. With finishNow, the screen may
        // turn off, the player is paused and released, and the activity finishes.
        snoozeTimeText.setVisibility(View.GONE);
        snoozeTimeText.setText("");
        settingsPrefs.putString(ob3.l(""), ob3.l(""));
        if (finishNow) {
            playerView.setKeepScreenOn(false);
            pausePlayer(true);
            finish();
        }
    }

    public final void playNext() {
        // A stored value is reset before moving on.
        settingsPrefs.putString(ob3.l(""), ob3.l(""));
        List items = playlist;
        if (items != null && player != null && !items.isEmpty()) {
            // Repeat mode 1 keeps the same index so the item plays again. Otherwise the index
            // advances; past the end, mode 0 wraps to 0 and any other mode gives -1. For example,
            // size 3 at index 2 in mode 0 goes to 3 and then wraps to 0.
            if (settingsPrefs.getInt(ob3.l(""), 0) != 1) {
                if (++playlistIndex >= playlist.size()) {
                    playlistIndex = settingsPrefs.getInt(ob3.l(""), 0) == 0 ? 0 : -1;
                }
                // In mode -1 a one-item playlist always stops instead of replaying.
                if (settingsPrefs.getInt(ob3.l(""), 0) == -1 && playlist.size() == 1) {
                    playlistIndex = -1;
                }
            }
            int index = playlistIndex;
            // A negative index means playback stops and nothing is loaded.
            if (index >= 0) {
                HashMap item = (HashMap) playlist.get(index);
                Intent intent = getIntent().putExtra(ob3.l(""), Utils.getString(ob3.l(""), "", item))
                        .putExtra(ob3.l(""), Utils.getString(ob3.l(""), "", item));
                String playlistKey = ob3.l("");
                // The next item's fields and the collected playlist are put into the intent, and
                // onNewIntent resets all playback state. prepareMedia(true) then loads that intent
                // at once, without waiting for a lifecycle callback.
                onNewIntent(intent.putExtra(playlistKey, Utils.asText(Utils.collect(ob3.l(""), playlist)))
                        .setData(Uri.parse(Utils.getString(ob3.l(""), "", item))));
                prepareMedia(true);
            }
        }
    }

    public final void toggleOrientation(boolean fromAd) {
        // Orientation codes: 10 is full sensor, 6 is sensor landscape, -1 is unspecified. With
        // fromAd, only full sensor changes: a landscape screen locks to 6, a portrait one gives
        // -1.
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int requestedOrientation = getRequestedOrientation();
        if (fromAd) {
            if (requestedOrientation == 10) {
                if (heightPixels < widthPixels) {
                    setRequestedOrientation(6);
                } else {
                    setRequestedOrientation(-1);
                }
            }
        } else if (requestedOrientation == 10) {
            if (heightPixels < widthPixels) {
                setRequestedOrientation(-1);
            } else {
                setRequestedOrientation(6);
            }
        } else if (requestedOrientation == -1) {
            setRequestedOrientation(6);
        } else if (requestedOrientation == 6) {
            setRequestedOrientation(-1);
        }
    }

    public final void setupPlaylistView() {
        try {
            // The strip shows only for more than one item; otherwise the title text is shown.
            if (mediaItems != null && mediaItems.size() > 1) {
                playlistView.setVisibility(View.VISIBLE);
                titleText.setVisibility(View.GONE);
            } else {
                playlistView.setVisibility(View.GONE);
                titleText.setVisibility(View.VISIBLE);
            }
            // A new adapter and a horizontal layout manager (0) are created on every call, and
            // clicks go to q71(this, 13). Any error is swallowed, leaving the strip as it was.
            playlistAdapter = new PlaylistAdapter(this);
            playlistAdapter.items = mediaItems;
            playlistAdapter.listener = new q71(this, 13);
            LinearLayoutManager layoutManager = new LinearLayoutManager(0);
            playlistView.setLayoutManager(layoutManager);
            playlistView.setAdapter(playlistAdapter);
            // The strip gets the same touch listener as the control views in bindViews.
            View[] views = new View[]{playlistView};
            if (playerView != null) {
                View view = views[0];
                if (view != null) {
                    view.setOnTouchListener(new r71(this, 1));
                }
            }
        } catch (Throwable e) {
        }
    }

    public final void stopPlaybackService() {
        // Reclaims playback from the background service: the holder reference is dropped and a
        // broadcast goes to this package only. The service's player is then released and cleared,
        // the service stopped, and notification 100 cancelled. Any failure is swallowed.
        try {
            progressUpdater.l();
            PlayerHolder.backgroundPlayer = null;
            backgroundStarted = false;
            ExoPlayer servicePlayer = StartService.player;
            try {
                Intent intent = new Intent();
                intent.setAction(ob3.l(""));
                intent.setPackage(getPackageName());
                intent.putExtra(ob3.l(""), ob3.l(""));
                sendBroadcast(intent);
            } catch (Exception e) {
            }
            if (servicePlayer != null) {
                servicePlayer.release();
            }
            StartService.player = null;
            stopService(new Intent(this, PlaybackService.class));
            NotificationManagerCompat.from(this).cancel(100);
        } catch (Throwable e) {
        }
    }

    public final void savePlayerPosition() {
        // Without a player the previous values stay. Content position is used and clamped at 0, so
        // the saved position is never negative.
        if (player != null) {
            shouldPlay = player.getPlayWhenReady();
            savedWindowIndex = player.getCurrentMediaItemIndex();
            savedPosition = Math.max(0L, player.getContentPosition());
        }
    }
}
