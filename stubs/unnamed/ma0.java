package unnamed;

/** Stand-in for media3's DefaultHttpDataSource.Factory: user agent (q), cross-protocol redirects (o), request properties (p). */
public final class ma0 {
    public Object p = new bo0();
    public String q;
    public boolean o;

    public ma0(int kind) {
    }
}
