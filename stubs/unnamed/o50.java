package unnamed;

/** Stand-in for media3's DefaultLoadErrorHandlingPolicy (minimum loadable retry count). */
public final class o50 {
    public final int retries;

    public o50(int retries) {
        this.retries = retries;
    }
}
