package unnamed;

/** Stand-in for the supplier media3's ExoPlayer.Builder keeps per component (value and component kind). */
public final class kb0 {
    public final Object a;
    public final int b;

    public kb0(Object value, int kind) {
        a = value;
        b = kind;
    }
}
