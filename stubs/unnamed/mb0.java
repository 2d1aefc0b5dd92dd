package unnamed;

/** Stand-in for media3's DefaultMediaSourceFactory. */
public final class mb0 {
    public mb0(va dataSourceFactory) {
    }

    public void g(nt0 provider) {
    }
}
