/*
 * Drives a home-screen music widget that plays songs from a playlist through one ExoPlayer kept in
 * static fields. Every widget broadcast (onUpdate or onReceive) first restores the saved index
 * from Prefs, loads the playlist if needed and builds a player through startPlayback. It then
 * applies any button action through handleAction and hands the player and current song to
 * progressUpdater. The player, playlist, currentIndex and playerActive are shared by every widget
 * instance and live only as long as the process, while Prefs keeps the index and a playing flag
 * across restarts. Each visible change goes through updateAllWidgets, and releasePlayer is the
 * teardown used by close, by deleting the last widget and by disabling.
 */
package com.dorvodor.agplayer.Services;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;
import androidx.media3.common.C;
import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;
import androidx.media3.exoplayer.ExoPlayer;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.bw0;
import unnamed.ca1;
import unnamed.em3;
import unnamed.ht1;
import unnamed.it1;
import unnamed.jt1;
import unnamed.kt1;
import unnamed.lt1;
import unnamed.mt1;
import unnamed.ob3;
import unnamed.pt1;
import unnamed.qq0;
import unnamed.qx0;
import unnamed.Prefs;
import unnamed.HistoryStore;
import unnamed.se;
import unnamed.tt1;
import unnamed.wp3;
import unnamed.HistoryEntry;
import unnamed.Utils;
import unnamed.zm2;

/**
 * All state is static because Android creates a new receiver instance for each broadcast, so
 * anything kept on the instance would be lost between button presses.
 */
public class WidgetProvider extends AppWidgetProvider {

    // Acciones del widget
    public static final String playAction = ob3.l("");
    public static final String pauseAction = ob3.l("");
    public static final String nextAction = ob3.l("");
    public static final String previousAction = ob3.l("");
    public static final String rewindAction = ob3.l("");
    public static final String forwardAction = ob3.l("");
    public static final String stopAction = ob3.l("");
    public static final String closeAction = ob3.l("");
    /**
     * bindControlButtons binds only the play, next, previous, forward and rewind actions; pause,
     * stop, close and toggle are handled by handleAction but reach it only from other senders.
     */
    public static final String toggleAction = ob3.l("");

    /**
     * Null until startPlayback builds one and null again after releasePlayer, so every user checks
     * it before calling into it.
     */
    public static ExoPlayer player;
    public static em3 playerListener;
    /**
     * Set at the top of onUpdate and onReceive before loadPlaylist runs, because loadPlaylist
     * opens its Prefs with this field rather than its argument.
     */
    public static Context appContext;

    /**
     * Created lazily with the same argument in both entry points; its l() is called on every path
     * that stops or pauses playback.
     */
    public static se progressUpdater;

    // Playlist
    public static final ArrayList<HashMap<String, String>> playlist = new ArrayList<>();
    /**
     * Index into playlist; reread from Prefs on every broadcast and written back by playCurrent
     * and loadPlaylist, so the stored value wins after a process restart.
     */
    public static int currentIndex = 0;
    /**
     * True only after startPlayback has prepared an item and attached a listener; when no item
     * could be built it stays false, so the next broadcast tries again.
     */
    public static boolean playerActive = false;

    /**
     * True when the playlist has songs or the player reports it can seek to a next item; only the
     * next action checks it.
     */
    public static boolean canPlay() {
        return !playlist.isEmpty() || (player != null && player.isCommandAvailable(Player.COMMAND_SEEK_TO_NEXT));
    }

    public static PendingIntent getBroadcastIntent(Context context, Intent intent, int requestCode) {
        // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take the
        // new intent's extras instead of keeping stale ones.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;

        // FLAG_IMMUTABLE exists only from API 23, so it is added only there; the launcher cannot
        // alter the broadcast intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }

        return PendingIntent.getBroadcast(
                context,
                requestCode,
                intent,
                flags
        );
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // The base class's onUpdate is called before any of the widget's own work is done.
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        try {
            appContext = context.getApplicationContext();
            Prefs prefs = new Prefs(appContext, ob3.l(""));
            // The saved index is read before loadPlaylist, which may reset it to 0 when it no
            // longer fits the reloaded list.
            currentIndex = prefs.getInt(ob3.l(""), 0);

            loadPlaylist(appContext);

            // Widgets are drawn before the player exists, so their play icon comes from the stored
            // flag, not from live player state.
            for (int widgetId : appWidgetIds) {
                updateWidget(appContext, prefs, appWidgetManager, widgetId);
            }

            if (progressUpdater == null) {
                progressUpdater = new se(5);
            }
            // A player is built only when none is active, so periodic widget updates do not
            // restart or reseek running playback.
            if (!playerActive || player == null) {
                startPlayback(appContext, prefs);
            }

            // The emptiness check keeps playlist.get from throwing when loading found nothing or
            // permission was denied.
            if (!playlist.isEmpty()) {
                HashMap<String, String> current = playlist.get(currentIndex);
                if (progressUpdater != null && player != null) {
                    HistoryStore cacheFactory = new HistoryStore(context, 7);
                    progressUpdater.j(
                            player,
                            new zm2(
                                    7, current, cacheFactory
                            )
                    );
                }
            }
        } catch (Exception ignored) {}
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class's onReceive is called first, so for the standard widget broadcasts it
        // routes to the overridden methods above; the code below still runs for them, and
        // handleAction ignores actions it does not match.
        super.onReceive(context, intent);
        final String action = intent.getAction();
        if (action != null) {
            try {
                appContext = context.getApplicationContext();
                Prefs prefs = new Prefs(appContext, ob3.l(""));

                currentIndex = prefs.getInt(ob3.l(""), 0);

                if (progressUpdater == null) {
                    progressUpdater = new se(5);
                }
                // Unlike onUpdate, the playlist is loaded here only when it is empty, so button
                // presses reuse the list already in memory.
                if (playlist.isEmpty()) {
                    loadPlaylist(context);
                }

                if (player == null || !playerActive) {
                    startPlayback(appContext, prefs);
                }

                handleAction(appContext, prefs, action);


                // With an empty playlist this get throws and the catch below ends the broadcast
                // quietly, after handleAction has already run.
                HashMap<String, String> current = playlist.get(currentIndex);
                if (progressUpdater != null && player != null) {
                    HistoryStore cacheFactory = new HistoryStore(context, 7);
                    progressUpdater.j(
                            player,
                            new zm2(7, current, cacheFactory)
                    );
                }
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);

        // Ids still bound to this provider after the deletion; teardown happens only when none
        // remain, so removing one of two widgets keeps music playing.
        int[] remaining = AppWidgetManager.getInstance(context)
                .getAppWidgetIds(new ComponentName(context, WidgetProvider.class));

        if (remaining.length == 0) {
            if(progressUpdater != null) {
                progressUpdater.l();
            }
            releasePlayer();
        }
    }

    @Override
    public final void onDisabled(Context context) {
        // Runs once the last instance is gone; it repeats the same teardown as onDeleted, so
        // playback stops even if only one of the two callbacks arrives.
        super.onDisabled(context);
        if(progressUpdater != null) {
            progressUpdater.l();
        }
        releasePlayer();
    }

    public static void updateWidget(Context context, Prefs prefs, AppWidgetManager mgr, int widgetId) {
        try {
            // A fresh RemoteViews is built each time because updateAppWidget replaces the whole
            // widget view with it.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_controls);

            // Falls back to the placeholder title, art and play icon when the list is empty or the
            // index is out of range, for example index 4 with three songs.
            if (!playlist.isEmpty() && currentIndex < playlist.size()) {
                HashMap<String, String> current = playlist.get(currentIndex);
                updateViews(context, views, current, prefs);
            } else {
                views.setTextViewText(R.id.title, ob3.l(""));
                views.setImageViewResource(R.id.album_art, R.drawable.ic_music_note);
                views.setImageViewResource(R.id.play, R.drawable.ic_play);
            }

            // Click intents must be set again on every new RemoteViews; without this the buttons
            // and container would stop responding after an update.
            bindControlButtons(context, views);
            bindOpenAppIntent(context, views);

            mgr.updateAppWidget(widgetId, views);
        } catch (Exception ignored) {}
    }

    public static void updateAllWidgets(Context context, Prefs prefs) {
        AppWidgetManager mgr = AppWidgetManager.getInstance(context);
        int[] ids = mgr.getAppWidgetIds(new ComponentName(context, WidgetProvider.class));
        for (int id : ids) {
            updateWidget(context, prefs, mgr, id);
        }
    }

    /**
     * Clicking the widget body opens the player screen with the current song's values and the
     * whole playlist serialized by Utils.asText; with no valid current song the activity opens
     * without these extras.
     */
    public static void bindOpenAppIntent(Context context, RemoteViews views) {
        try {
            Intent openIntent = new Intent(context, mPlayer.class);

            if (playlist.size() > currentIndex) {
                HashMap<String, String> current = playlist.get(currentIndex);
                Utils.getString(
                        ob3.l(""),
                        "",
                        current
                );

                String videoPath = Utils.getString(
                        ob3.l(""),
                        "",
                        current
                );
                openIntent.putExtra(ob3.l(""), videoPath);
                openIntent.putExtra(ob3.l(""), Utils.asText(playlist));
                openIntent.putExtra(ob3.l(""), Utils.getString(
                        ob3.l(""),
                        "",
                        current
                ));
            }

            // NEW_TASK is required to start an activity from a non-activity context such as a
            // receiver; CLEAR_TOP brings back an existing instance instead of stacking a new one.
            openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

            // Request code 100 keeps this PendingIntent apart from the button broadcasts, which
            // use 0 to 4.
            PendingIntent pi = PendingIntent.getActivity(
                    context,
                    100,
                    openIntent,
                    Build.VERSION.SDK_INT >= 23
                            ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                            : PendingIntent.FLAG_UPDATE_CURRENT
            );
            views.setOnClickPendingIntent(R.id.widget_container, pi);
        } catch (Throwable ignored) {}
    }

    /**
     * One request code per button (0 to 4) keeps each PendingIntent distinct, so updating one
     * never overwrites another.
     */
    public static void bindControlButtons(Context context, RemoteViews views) {

        Intent intent = new Intent(playAction);
        // Setting the package makes the broadcast reach only this app, which also lets a
        // manifest-declared receiver get it on Android 8 and later.
        intent.setPackage(context.getPackageName());
        views.setOnClickPendingIntent(
                R.id.play,
                getBroadcastIntent(context, intent, 0)
        );

        intent = new Intent(nextAction);
        intent.setPackage(context.getPackageName());
        views.setOnClickPendingIntent(
                R.id.next,
                getBroadcastIntent(context, intent, 1)
        );

        intent = new Intent(previousAction);
        intent.setPackage(context.getPackageName());
        views.setOnClickPendingIntent(
                R.id.previous,
                getBroadcastIntent(context, intent, 2)
        );

        intent = new Intent(forwardAction);
        intent.setPackage(context.getPackageName());
        views.setOnClickPendingIntent(
                R.id.forward,
                getBroadcastIntent(context, intent, 3)
        );

        intent = new Intent(rewindAction);
        intent.setPackage(context.getPackageName());
        views.setOnClickPendingIntent(
                R.id.rewind,
                getBroadcastIntent(context, intent, 4)
        );
    }

    /**
     * Sets the title, play or pause icon and album art for one song; the icon follows the flag
     * stored in Prefs, which the play, stop, pause and close actions write.
     */
    public static void updateViews(Context context, RemoteViews views, HashMap<String, String> song, Prefs prefs) {
        String title = Utils.getString(
                ob3.l(""),
                ob3.l(""),
                song
        );
        String imageUrl = Utils.getString(
                ob3.l(""),
                "",
                song
        );

        boolean listo = prefs.getBoolean(ob3.l(""), false);

        views.setTextViewText(R.id.title, title);
        views.setImageViewResource(R.id.play, listo ? R.drawable.ic_pause : R.drawable.ic_play);

        // Without an image URL the placeholder art is set and no background work is started.
        if (TextUtils.isEmpty(imageUrl)) {
            views.setImageViewResource(R.id.album_art, R.drawable.ic_music_note);
            return;
        }

        try {
            final Context ctx = context;
            final RemoteViews v = views;
            // The art is loaded on a one-off single-thread executor; shutdown right after execute
            // lets the queued task finish and then ends the thread.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.execute(new wp3(1, ctx, v, imageUrl));
            executor.shutdown();
        } catch (Exception e) {
            // Only a failure to start the task falls back to the placeholder here; errors inside
            // the task are not seen by this catch.
            views.setImageViewResource(R.id.album_art, R.drawable.ic_music_note);
        }
    }

    public static void handleAction(Context context, Prefs prefs, String action) {
        // Play and pause share one branch that toggles on player.isPlaying(), which is why one
        // play button is enough.
        if (action.equals(playAction) || action.equals(pauseAction)) {

            // Without a player the press does nothing, and the widgets are not redrawn.
            if (player == null) {
                return;
            }

            if (player.isPlaying()) {
                player.setPlayWhenReady(false);
                if(progressUpdater != null) {
                    progressUpdater.l();
                }
                prefs.putBoolean(
                        ob3.l(""),
                        false
                );
            } else {
                player.setPlayWhenReady(true);
                if (progressUpdater != null) {
                    // Reinicia la tarea de progreso en el hilo principal
                    qq0 updateTask = (qq0) progressUpdater.q;
                    if (updateTask != null) {
                        Handler handler = Utils.mainHandler;
                        // Removing the callback before posting it again keeps the task queued once
                        // instead of twice on repeated presses.
                        handler.removeCallbacks(updateTask);
                        handler.post((qq0) progressUpdater.q);
                    }
                    progressUpdater.n = false;
                }
                prefs.putBoolean(
                        ob3.l(""),
                        true
                );
            }
            // Redraws every widget so the play icon shows the flag just written.
            updateAllWidgets(context, prefs);
            return;

        } else if (action.equals(stopAction)) {
            // Each call is guarded by its command check; nothing, not even a redraw, happens when
            // there is no player.
            if (player != null) {
                if (player.isCommandAvailable(Player.COMMAND_STOP)) {
                    player.stop();
                }
                if (player.isCommandAvailable(Player.COMMAND_CHANGE_MEDIA_ITEMS)) {
                    player.clearMediaItems();
                }
                if (progressUpdater != null) {
                    progressUpdater.l();
                }
                prefs.putBoolean(
                        ob3.l(""),
                        false
                );
                updateAllWidgets(context, prefs);
            }
            return;

        } else if (action.equals(nextAction)) {
            if (!canPlay()) {
                return;
            }
            playNext(context, prefs);
            return;

        } else if (action.equals(previousAction)) {
            // Reaches the index logic only with a non-empty playlist; a player that could seek
            // back is not enough on its own.
            if (playlist.isEmpty() && (player == null || !player.isCommandAvailable(Player.COMMAND_SEEK_TO_PREVIOUS))) {
                return;
            }

            if (playlist.isEmpty()) {
                return;
            }
            int repeat = prefs.getInt(
                    ob3.l(""),
                    0
            );
            // Repeat mode 1 keeps the same song, 0 wraps and any other value clamps. Example with
            // 5 songs at index 0: mode 0 moves to -1 and wraps to 4, mode 2 moves to -1 and clamps
            // to 0.
            if (repeat != 1) {
                currentIndex--;
                if (currentIndex < 0) {
                    currentIndex = (repeat == 0) ? playlist.size() - 1 : 0;
                }
            }

            // playCurrent rebuilds the media item, so even repeat mode 1 restarts the song from
            // the beginning.
            playCurrent(context, prefs);
            return;

        } else if (action.equals(ob3.l("")) || action.equals(toggleAction)) {
            // This action only pauses; when the player is already paused or absent, nothing
            // changes.
            if (player != null && player.isPlaying()) {
                player.setPlayWhenReady(false);
                if(progressUpdater != null) {
                    progressUpdater.l();
                }
                prefs.putBoolean(ob3.l(""), false);
                updateAllWidgets(context, prefs);
            }
            return;

        } else if (action.equals(rewindAction)) {

            if (player != null && player.isCommandAvailable(Player.COMMAND_SEEK_BACK)) {
                // The seek-back increment is negated so adding it moves backwards. Example: at
                // 3000 ms with a 5000 ms step, 3000 - 5000 = -2000, clamped to 0.
                long rewind = -player.getSeekBackIncrement();
                long current = player.getCurrentPosition();
                long newPos = current + rewind;

                // No permitir posición negativa
                long duration = player.getDuration();
                // -9223372036854775807L: duración desconocida
                if (duration != C.TIME_UNSET) {
                    // The upper clamp applies only when the duration is known; the zero clamp
                    // below always applies.
                    newPos = Math.min(newPos, duration);
                }
                newPos = Math.max(newPos, 0);

                player.seekToCurrentItem(Player.COMMAND_SEEK_BACK, newPos);

                updateAllWidgets(context, prefs);
            }
            return;

        } else if (action.equals(forwardAction)) {
            if (player != null && player.isCommandAvailable(Player.COMMAND_SEEK_FORWARD)) {
                long forward = player.getSeekForwardIncrement();
                long current = player.getCurrentPosition();
                // Example: at 58000 ms with a 15000 ms step and a 60000 ms duration, 73000 is
                // clamped to 60000.
                long newPos = current + forward;

                // Limitar al duration
                long duration = player.getDuration();
                if (duration != C.TIME_UNSET) {
                    newPos = Math.min(newPos, duration);
                }
                newPos = Math.max(newPos, 0);

                player.seekToCurrentItem(Player.COMMAND_SEEK_FORWARD, newPos);
                updateAllWidgets(context, prefs);
            }
            return;

        } else if (action.equals(closeAction)) {
            try {
                // Clears the playing flag before release, so the redraw shows the current song
                // with a play icon; the playlist stays loaded.
                prefs.putBoolean(
                        ob3.l(""),
                        false
                );
                releasePlayer();
                updateAllWidgets(context, prefs);
            } catch (Exception ignored){}
        }
    }

    public static void playCurrent(Context context, Prefs prefs) {
        // The index is saved first, so the next broadcast, which rereads it, sees the song just
        // chosen even if building the item fails.
        prefs.putInt(
                currentIndex,
                ob3.l("")
        );

        if (player != null) {
            try {
                pt1 item = buildMediaItem();
                if (item != null) {
                    // The player holds only the one current song; next and previous are handled by
                    // this class, not by the player's queue.
                    player.setMediaItems(ImmutableList.of(item));
                    player.prepare();
                    player.setPlayWhenReady(true);
                    prefs.putBoolean(ob3.l(""), true);
                }
            } catch (Exception ignored) {}
        }
        // Widgets are redrawn even when there is no player or no item was built, so the title
        // still follows the index.
        updateAllWidgets(context, prefs);
    }

    public static void playNext(Context context, Prefs prefs) {
        if (playlist.isEmpty()) {
            return;
        }
        int repeat = prefs.getInt(
                ob3.l(""),
                0
        );
        // Mirrors previous: mode 1 stays put, mode 0 wraps and other modes clamp. Example with 3
        // songs at index 2: mode 0 moves to 3 and wraps to 0, mode 2 stays at 2.
        if (repeat != 1) {
            currentIndex++;
            if (currentIndex >= playlist.size()) {
                currentIndex = (repeat == 0) ? 0 : playlist.size() - 1;
            }
        }
        playCurrent(context, prefs);
    }

    public static pt1 buildMediaItem() {
        // Returns null for an empty list, an index past the end, an empty path or any exception,
        // and each caller skips playback on null.
        if (playlist.isEmpty() || currentIndex >= playlist.size()){
            return null;
        }
        try {
            HashMap<String, String> m = playlist.get(currentIndex);
            String path = Utils.getString(
                    ob3.l(""),
                    "",
                    m
            );
            if(TextUtils.isEmpty(path)){ return null; }
            qx0 clippingBuilder = new qx0();
            ca1 drmBuilder = new ca1();
            List streamKeys = Collections.EMPTY_LIST;
            ImmutableList subtitles = ImmutableList.of();
            jt1 liveBuilder = new jt1();
            mt1 requestMetadata = mt1.a;
            Uri uri = Uri.parse(path);
            // checkState throws IllegalStateException when its condition fails, which the catch
            // below turns into a null result.
            Assertions.checkState((Uri) drmBuilder.c == null || (UUID) drmBuilder.b != null);
            lt1 localConfig = uri != null
                    ? new lt1(uri, null, (UUID) drmBuilder.b != null ? new it1(drmBuilder) : null, streamKeys,
                    subtitles, C.TIME_UNSET)
                    : null;
            return new pt1("", new ht1(clippingBuilder), localConfig, new kt1(liveBuilder), tt1.F, requestMetadata);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Any existing player is released first, so each call starts from a new instance.
     */
    public static void startPlayback(Context context, Prefs prefs) {
        try {
            if (player != null) {
                releasePlayer();
            }
            if (playlist.isEmpty() || currentIndex >= playlist.size()) {
                return;
            }

            player = new ExoPlayer.Builder(context).build();
            player.setVolume(1.0f);

            pt1 item = buildMediaItem();
            if (item != null) {
                player.setMediaItems(ImmutableList.of(item));
                // Play-when-ready is cleared before prepare so loading does not start sound;
                // playback begins only on a later play action.
                player.setPlayWhenReady(false);
                player.prepare();

                if (!playlist.isEmpty()) {
                    // The saved position for the current song is looked up in HistoryStore; an
                    // exception from the lookup or the seek lands in the catch, which releases the
                    // new player.
                    HistoryStore cacheFactory = new HistoryStore(context, 7);
                    HashMap<String, String> current = playlist.get(currentIndex);
                    HistoryEntry entry = cacheFactory.find(
                            Utils.getString(ob3.l(""), "", current),
                            Utils.getString(ob3.l(""),
                                    Utils.getString(ob3.l(""), "", current), current)
                    );

                    player.seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, entry.position);
                }

                if (playerListener != null) {
                    player.removeListener(playerListener);
                }
                // A fresh listener is attached on each rebuild and keeps its own reference to the
                // given prefs.
                playerListener = new em3(context, prefs);
                player.addListener(playerListener);

                playerActive = true;
            }
        } catch (Exception e) {
            // Releasing on failure leaves player null and playerActive false, so the next
            // broadcast retries from scratch.
            releasePlayer();
        }
    }
    public static void releasePlayer() {
        // With no player this does nothing, and progressUpdater is not stopped either.
        if (player != null) {
            try {
                if (playerListener != null) {
                    player.removeListener(playerListener);
                }
                player.release();
            } catch (Exception ignored) {} finally {
                // The finally block clears the statics even when release or removeListener throws,
                // so a broken player is never reused.
                player = null;
                playerListener = null;
                playerActive = false;

                if (progressUpdater != null) {
                    progressUpdater.l();
                }
            }
        }
    }

    public static void loadPlaylist(Context context) {
        try {
            // Uses appContext rather than the argument, so it depends on the entry points setting
            // that field first.
            Prefs prefs = new Prefs(appContext, ob3.l(""));
            // Verificar permiso
            boolean permitido = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    ? ContextCompat.checkSelfPermission(context, ob3.l(""))
                    == PackageManager.PERMISSION_GRANTED
                    : ContextCompat.checkSelfPermission(context, ob3.l(""))
                    == PackageManager.PERMISSION_GRANTED;

            if (!permitido) { return; }

            bw0 loader = new bw0(context);
            boolean shuffle = prefs.getBoolean(
                    ob3.l(""),
                    false
            );
            // The folder id is stored as an int and widened to long for the loader.
            long folderId = prefs.getInt(
                    ob3.l(""),
                    0
            );
            prefs.putString(ob3.l(""), ob3.l(""));

            ArrayList<HashMap<String, String>> newList = loader.g(folderId, shuffle);
            // The list is replaced in place only when the loaded one differs by equals, which
            // compares the maps entry by entry, so an identical reload changes nothing.
            if (!newList.equals(playlist)) {
                playlist.clear();
                playlist.addAll(newList);
                // An index past the new end is reset to 0 and saved. Example: index 7 with a new
                // list of 5 songs becomes 0.
                if (currentIndex >= playlist.size()) {
                    currentIndex = 0;
                    prefs.putInt(
                            currentIndex,
                            ob3.l("")
                    );
                }
            }
        } catch (Exception ignored){}
    }
}
