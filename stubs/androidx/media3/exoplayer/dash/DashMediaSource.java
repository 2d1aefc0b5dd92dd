package androidx.media3.exoplayer.dash;

import unnamed.gp1;
import unnamed.nt0;

/** Stand-in for media3's DashMediaSource: only its Factory's settings. */
public final class DashMediaSource {
    public static final class Factory {
        public gp1 h;
        public nt0 c;

        public Factory(Object dataSourceFactory) {
        }
    }
}
