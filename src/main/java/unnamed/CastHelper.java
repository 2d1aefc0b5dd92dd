package unnamed;

import android.view.View;

import androidx.media3.cast.CastPlayer;
import androidx.media3.common.BasePlayer;
import androidx.media3.ui.PlayerView;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;
import com.google.android.gms.cast.framework.CastContext;

/** The cast side of the player screen: a cast player told about sessions, and the view that takes its keys. */
public final class CastHelper {
    public View controlView;
    public pt1 mediaItem;
    public BasePlayer player;

    public CastHelper(mPlayer activity, mt0 listener, PlayerView playerView, CastContext castContext) {
        controlView = playerView;
        CastPlayer castPlayer = new CastPlayer(castContext);
        castPlayer.setSessionAvailabilityListener(listener);
        player = castPlayer;
    }

    /** The screen makes a new helper when it resumes, so this one lets its cast player go. */
    public void onPause() {
        ((CastPlayer) player).setSessionAvailabilityListener(null);
        player.release();
    }
}
