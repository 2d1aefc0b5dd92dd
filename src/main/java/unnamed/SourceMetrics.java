package unnamed;

import java.util.List;

/** The dropped events of one log source. */
public final class SourceMetrics {
    public static final int DEFAULT_VALUE = 0;
    public final String source;
    public final List<DroppedEvent> dropped;

    public SourceMetrics(String source, List<DroppedEvent> dropped) {
        this.source = source;
        this.dropped = dropped;
    }
}
