package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.function.BiConsumer;

/** The progress poller of both screens: reports position and duration every second while it runs. */
public final class se {
    public final int kind;
    public qq0 q;
    public boolean n = true;

    public se(int kind) {
        this.kind = kind;
    }

    public void j(ExoPlayer player, BiConsumer<Long, Long> listener) {
        l();
        q = new qq0(this, player, listener);
        n = false;
        Utils.mainHandler.post(q);
    }

    public void l() {
        n = true;
        if (q != null) {
            Utils.mainHandler.removeCallbacks(q);
        }
    }
}
