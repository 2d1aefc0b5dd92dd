package unnamed;

import java.util.ArrayList;

/** Collects the parts of a MetricsReport. */
public final class MetricsBuilder {
    public final ArrayList<SourceMetrics> sourceMetrics = new ArrayList<>();
    public TimeSpan window;
    public GlobalInfo globalMetrics;
    public String appNamespace;
}
