package androidx.media3.cast;

import com.google.android.gms.cast.framework.CastContext;

import unnamed.cj;

/** Stand-in for media3's CastPlayer: no cast session ever comes, so it only keeps the player state. */
public final class CastPlayer extends cj {
    public CastPlayer(CastContext castContext) {
    }

    public void setSessionAvailabilityListener(SessionAvailabilityListener listener) {
    }
}
