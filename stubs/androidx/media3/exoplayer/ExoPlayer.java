package androidx.media3.exoplayer;

import unnamed.ma2;

/** Stand-in for media3's ExoPlayer interface; the state-keeping engine is unnamed.qp0. */
public interface ExoPlayer extends ma2 {
}
