package androidx.media3.common;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for media3's BasePlayer with the engine's state: keeps state, decodes nothing. */
public abstract class BasePlayer implements Player {
    private static final Handler events = new Handler(Looper.getMainLooper());

    public final List<Player.Listener> listeners = new CopyOnWriteArrayList<>();
    public List items = new ArrayList();
    public int index;
    public int state = STATE_IDLE;
    public boolean playWhenReady;
    public boolean pauseAtEnd;
    public float volume = 1f;
    public long seekBack = 5000L;
    public long seekForward = 15000L;
    public TrackSelectionParameters params = new TrackSelectionParameters(new TrackSelectionParameters.Builder());
    private long position;
    private long since;

    public long getCurrentPosition() {
        // Position is a clock that advances with uptime while playing and is never capped, not
        // media3's decoded playback position.
        return isPlaying() ? position + SystemClock.uptimeMillis() - since : position;
    }

    public long getDuration() {
        // Always unset, though media3 gives the current item's duration once it is known.
        return C.TIME_UNSET;
    }

    public long getContentPosition() {
        return getCurrentPosition();
    }

    public int getCurrentMediaItemIndex() {
        return index;
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    public boolean isPlaying() {
        return playWhenReady && state == STATE_READY;
    }

    public boolean isCurrentMediaItemLive() {
        return false;
    }

    public int getPlaybackState() {
        return state;
    }

    public long getSeekBackIncrement() {
        return seekBack;
    }

    public long getSeekForwardIncrement() {
        return seekForward;
    }

    public TrackSelectionParameters getTrackSelectionParameters() {
        return params;
    }

    public void setTrackSelectionParameters(TrackSelectionParameters parameters) {
        params = parameters;
    }

    public void setPauseAtEndOfMediaItems(boolean pause) {
        pauseAtEnd = pause;
    }

    public void setVolume(float level) {
        volume = level;
    }

    public void addListener(Player.Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Player.Listener listener) {
        listeners.remove(listener);
    }

    public boolean isCommandAvailable(int command) {
        switch (command) {
            case COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM: case COMMAND_SEEK_TO_PREVIOUS: case COMMAND_SEEK_BACK: case COMMAND_SEEK_FORWARD:
                return !items.isEmpty();
            case COMMAND_SEEK_TO_NEXT:
                return index + 1 < items.size();
            default:
                // Other commands always count as available; media3 checks each against the
                // player's state.
                return true;
        }
    }

    public void setMediaItems(List list) {
        items = new ArrayList(list);
        seek(0, 0L);
        if (state != STATE_IDLE) {
            load();
        }
    }

    public void prepare() {
        if (state == STATE_IDLE) {
            load();
        }
    }

    public void setPlayWhenReady(boolean play) {
        set(state, play);
    }

    public void stop() {
        set(STATE_IDLE, playWhenReady);
    }

    public void clearMediaItems() {
        items = new ArrayList();
        seek(0, 0L);
        if (state != STATE_IDLE) {
            set(STATE_ENDED, playWhenReady);
        }
    }

    public void release() {
        listeners.clear();
        set(STATE_IDLE, playWhenReady);
    }

    public void seekToCurrentItem(int seekCommand, long positionMs) {
        seek(index, positionMs);
    }

    public void seekTo(long positionMs, boolean isRepeatingCurrentItem, int mediaItemIndex) {
        seek(mediaItemIndex, positionMs == C.TIME_UNSET ? 0L : positionMs);
    }

    private void seek(int itemIndex, long positionMs) {
        index = itemIndex;
        position = Math.max(0L, positionMs);
        since = SystemClock.uptimeMillis();
    }

    private void load() {
        set(items.isEmpty() ? STATE_ENDED : STATE_BUFFERING, playWhenReady);
        // Ready comes on the next main-thread message with nothing loaded, and only if still
        // buffering.
        events.post(() -> {
            if (state == STATE_BUFFERING) {
                set(STATE_READY, playWhenReady);
            }
        });
    }

    private void set(int newState, boolean play) {
        boolean was = isPlaying();
        position = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        boolean stateChanged = newState != state;
        state = newState;
        playWhenReady = play;
        boolean now = isPlaying();
        if (!stateChanged && was == now) {
            return;
        }
        events.post(() -> {
            for (Player.Listener listener : listeners) {
                if (stateChanged) {
                    listener.onPlaybackStateChanged(newState);
                }
                if (was != now) {
                    listener.onIsPlayingChanged(now);
                }
            }
        });
    }
}
