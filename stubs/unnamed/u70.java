package unnamed;

/** Stand-in for media3's Assertions: checkArgument (a) and checkState (k). */
public final class u70 {
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void k(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
