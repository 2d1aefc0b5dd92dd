package unnamed;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.util.function.BiConsumer;

/** Hands the progress poller's position and duration to the player screen. */
public final class s71 implements BiConsumer<Long, Long> {
    public final mPlayer activity;
    public final boolean flag;

    public s71(mPlayer activity, boolean flag) {
        this.activity = activity;
        this.flag = flag;
    }

    @Override
    public void accept(Long position, Long duration) {
        activity.onProgressUpdate(position, duration);
    }
}
