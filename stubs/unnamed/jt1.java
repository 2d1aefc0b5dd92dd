package unnamed;

import androidx.media3.common.C;

/** Stand-in for media3's MediaItem.LiveConfiguration.Builder: target, min and max offsets in ms. */
public final class jt1 {
    public long a = C.TIME_UNSET;
    public long b = C.TIME_UNSET;
    public long c = C.TIME_UNSET;
}
