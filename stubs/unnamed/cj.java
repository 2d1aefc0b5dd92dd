package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.media3.common.C;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for media3's BasePlayer with the engine's state: keeps state, decodes nothing. */
public abstract class cj implements ma2 {
    private static final Handler events = new Handler(Looper.getMainLooper());

    public final Listeners y = new Listeners();
    public List items = new ArrayList();
    public int index;
    public int state = 1;
    public boolean playWhenReady;
    public boolean pauseAtEnd;
    public float volume = 1f;
    public long seekBack = 5000L;
    public long seekForward = 15000L;
    public c93 params = new c93(new b93());
    private long position;
    private long since;

    public static final class Listeners extends CopyOnWriteArrayList<ma2.Listener> {
        public void a(ma2.Listener listener) {
            add(listener);
        }
    }

    public long getCurrentPosition() {
        return W() ? position + SystemClock.uptimeMillis() - since : position;
    }

    public long getDuration() {
        return C.TIME_UNSET;
    }

    public long G() {
        return getCurrentPosition();
    }

    public int J() {
        return index;
    }

    public boolean v() {
        return playWhenReady;
    }

    public boolean W() {
        return playWhenReady && state == 3;
    }

    public boolean V() {
        return false;
    }

    public int d() {
        return state;
    }

    public long P() {
        return seekBack;
    }

    public long F() {
        return seekForward;
    }

    public c93 s() {
        return params;
    }

    public void j(c93 parameters) {
        params = parameters;
    }

    public void s0(boolean pause) {
        pauseAtEnd = pause;
    }

    public void w0(float level) {
        volume = level;
    }

    public void K(ma2.Listener listener) {
        y.remove(listener);
    }

    public boolean T(int command) {
        switch (command) {
            case 5: case 7: case 11: case 12:
                return !items.isEmpty();
            case 9:
                return index + 1 < items.size();
            default:
                return true;
        }
    }

    public void H(List list) {
        items = new ArrayList(list);
        seek(0, 0L);
        if (state != 1) {
            load();
        }
    }

    public void a() {
        if (state == 1) {
            load();
        }
    }

    public void l(boolean play) {
        set(state, play);
    }

    public void stop() {
        set(1, playWhenReady);
    }

    public void z() {
        items = new ArrayList();
        seek(0, 0L);
        if (state != 1) {
            set(4, playWhenReady);
        }
    }

    public void o0() {
        y.clear();
        set(1, playWhenReady);
    }

    public void Z(int command, long positionMs) {
        seek(index, positionMs);
    }

    public void Y(long positionMs, boolean repeatingCurrentItem, int itemIndex) {
        seek(itemIndex, positionMs == C.TIME_UNSET ? 0L : positionMs);
    }

    private void seek(int itemIndex, long positionMs) {
        index = itemIndex;
        position = Math.max(0L, positionMs);
        since = SystemClock.uptimeMillis();
    }

    private void load() {
        set(items.isEmpty() ? 4 : 2, playWhenReady);
        events.post(() -> {
            if (state == 2) {
                set(3, playWhenReady);
            }
        });
    }

    private void set(int newState, boolean play) {
        boolean was = W();
        position = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        boolean stateChanged = newState != state;
        state = newState;
        playWhenReady = play;
        boolean now = W();
        if (!stateChanged && was == now) {
            return;
        }
        events.post(() -> {
            for (ma2.Listener listener : y) {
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
