/*
 * Follows the player screen's ExoPlayer: the loading bar is shown only while buffering, the ended
 * state moves on through playNext, and the play/pause button's icon tracks whether playback is
 * running.
 */
package unnamed;

import android.view.View;

import androidx.media3.common.Player;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

/** The player screen's player listener: loading bar, play/pause icon, next at the end. */
public final class v71 implements Player.Listener {
    public final mPlayer activity;
    public final int kind;

    public v71(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Every other state, including ready, idle and ended, hides the bar.
        activity.loadingBar.setVisibility(state == Player.STATE_BUFFERING ? View.VISIBLE : View.GONE);
        if (state == Player.STATE_ENDED) {
            activity.playNext();
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        activity.playPauseButton.setImageResource(isPlaying ? R.drawable.exo_styled_controls_pause : R.drawable.ic_play);
    }
}
