package androidx.media3.cast;

import androidx.media3.common.BasePlayer;

import com.google.android.gms.cast.framework.CastContext;

/** Stand-in for media3's CastPlayer: no cast session ever comes, so it only keeps the player state. */
public final class CastPlayer extends BasePlayer {
    public CastPlayer(CastContext castContext) {
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
    }
}
