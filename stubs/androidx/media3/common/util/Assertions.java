package androidx.media3.common.util;

/** Stand-in for media3's Assertions. */
public final class Assertions {
    /**
     * Always on; media3 can turn assertions off.
     */
    public static void checkArgument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
