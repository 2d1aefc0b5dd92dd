package unnamed;

import java.util.Map;

/** Stand-in for media3's HttpDataSource.RequestProperties. */
public final class bo0 {
    public synchronized void k(Map properties) {
    }
}
