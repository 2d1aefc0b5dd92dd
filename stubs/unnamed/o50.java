package unnamed;

/** Stand-in for media3's DefaultLoadErrorHandlingPolicy (minimum loadable retry count). */
public final class o50 {
    public o50(int retries) {
    }
}
