package unnamed;

/** Stand-in for media3's MediaItem.LiveConfiguration. */
public final class kt1 {
    public final long a;
    public final long b;
    public final long c;

    public kt1(jt1 builder) {
        a = builder.a;
        b = builder.b;
        c = builder.c;
    }

    /**
     * Copies the offsets only; media3 also keeps playback speeds.
     */
    public jt1 a() {
        jt1 builder = new jt1();
        builder.a = a;
        builder.b = b;
        builder.c = c;
        return builder;
    }
}
