package unnamed;

import java.util.List;

/** The metrics report: its window, dropped events per source, storage and the app's namespace. */
public final class MetricsReport {
    public final TimeSpan window;
    public final List<SourceMetrics> sourceMetrics;
    public final GlobalInfo globalMetrics;
    public final String appNamespace;

    public MetricsReport(TimeSpan window, List<SourceMetrics> sourceMetrics, GlobalInfo globalMetrics, String appNamespace) {
        this.window = window;
        this.sourceMetrics = sourceMetrics;
        this.globalMetrics = globalMetrics;
        this.appNamespace = appNamespace;
    }
}
