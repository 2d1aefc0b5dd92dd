package unnamed;

import androidx.media3.exoplayer.ExoPlayer;

/** Stand-in for media3's ExoPlayer implementation: keeps state, decodes nothing. */
public final class qp0 extends cj implements ExoPlayer {
    public qp0(fp0 builder) {
        seekBack = builder.n;
        seekForward = builder.o;
    }
}
