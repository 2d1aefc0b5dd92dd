package androidx.media3.exoplayer;

import androidx.media3.common.BasePlayer;

/** Stand-in for media3's ExoPlayer implementation: keeps state, decodes nothing. */
final class ExoPlayerImpl extends BasePlayer implements ExoPlayer {
    ExoPlayerImpl(ExoPlayer.Builder builder) {
        seekBack = builder.seekBackIncrementMs;
        seekForward = builder.seekForwardIncrementMs;
    }
}
