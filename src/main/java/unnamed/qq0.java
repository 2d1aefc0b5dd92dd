package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.function.BiConsumer;

/** One tick of the progress poller: reports the player's position and duration, then posts itself again. */
public final class qq0 implements Runnable {
    public final se poller;
    public final ExoPlayer player;
    public final BiConsumer<Long, Long> listener;

    public qq0(se poller, ExoPlayer player, BiConsumer<Long, Long> listener) {
        this.poller = poller;
        this.player = player;
        this.listener = listener;
    }

    @Override
    public void run() {
        if (poller.n) {
            return;
        }
        if (player != null) {
            listener.accept(player.getCurrentPosition(), player.getDuration());
        }
        Utils.mainHandler.postDelayed(this, 1000L);
    }
}
