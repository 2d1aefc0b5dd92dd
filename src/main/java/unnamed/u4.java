package unnamed;

import java.util.ArrayList;

/** Pages the web mode has fetched, the latest last. */
public final class u4 {
    public static final ArrayList b = new ArrayList();
}
