package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/** Holds the player that PlaybackService plays on in the background. */
public final class StartService {
    public static ExoPlayer player;
}
