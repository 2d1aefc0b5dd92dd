package unnamed;

import android.view.View;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

/** The player screen's player listener: loading bar, play/pause icon, next at the end. */
public final class v71 implements ma2.Listener {
    public final mPlayer activity;
    public final int kind;

    public v71(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        activity.loadingBar.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        if (state == 4) {
            activity.playNext();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        activity.playPauseButton.setImageResource(isPlaying ? R.drawable.exo_styled_controls_pause : R.drawable.ic_play);
    }
}
