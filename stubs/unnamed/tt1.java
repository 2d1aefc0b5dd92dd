package unnamed;

/** Stand-in for media3's MediaMetadata. */
public final class tt1 {
    public static final tt1 F = new tt1(new st1());

    public tt1(st1 builder) {
    }
}
