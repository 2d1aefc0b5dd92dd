package unnamed;

/** Stand-in for media3's MediaItem.LiveConfiguration.Builder: target, min and max offsets in ms. */
public final class jt1 {
    public long a = cj.UNSET;
    public long b = cj.UNSET;
    public long c = cj.UNSET;
}
