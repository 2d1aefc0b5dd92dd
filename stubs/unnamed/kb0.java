package unnamed;

/** Stand-in for the supplier media3's ExoPlayer.Builder keeps per component. */
public final class kb0 {
    public kb0(Object value, int kind) {
    }
}
