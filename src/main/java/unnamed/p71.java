/*
 * Runs one player-screen task chosen by kind, posted to the activity's main handler. Kinds 0 and 1
 * hide panels, kind 2 stores the media URL's last path segment, kind 3 is the repeating
 * sleep-timer tick, and every other kind refreshes the title and play/pause icon.
 */
package unnamed;

import android.net.Uri;
import android.view.View;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

/** The player screen's tasks: 0 hide the volume overlay, 1 hide the start-over panel, 2 read the media's file name,
 *  3 the sleep timer's tick, 6 refresh the title and play/pause icon. */
public final class p71 implements Runnable {
    public final mPlayer activity;
    public final int kind;

    public p71(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        mPlayer a = activity;
        switch (kind) {
            case 0:
                a.volumeBrightnessParent.setVisibility(View.GONE);
                break;
            case 1:
                a.startOverPanel.setVisibility(View.GONE);
                break;
            case 2:
                // A URL without a path segment gives "" here, not null.
                a.currentFilePath = Utils.asText(Uri.parse(a.mediaUrl).getLastPathSegment());
                break;
            case 3:
                // While updateSnoozeTimer returns false, the tick reposts itself every second, but
                // only for an end-of-media timer (-2) or when the mode is not the fixed one named
                // here.
                if (!a.updateSnoozeTimer(true) && (a.snoozeTimer.endTime == -2L
                        || !Utils.asText(a.snoozeTimer.mode).equalsIgnoreCase(ob3.l("")))) {
                    a.mainHandler.postDelayed(this, 1000L);
                }
                break;
            default:
                a.titleText.setText(a.mediaTitle);
                // With no player, the play icon shows.
                a.playPauseButton.setImageResource(a.player != null && a.player.isPlaying()
                        ? R.drawable.exo_styled_controls_pause : R.drawable.ic_play);
        }
    }
}
