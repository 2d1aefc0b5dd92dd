package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for media3's HttpDataSource.RequestProperties. */
public final class bo0 {
    public final HashMap a = new HashMap();

    public synchronized void k(Map properties) {
        a.putAll(properties);
    }
}
