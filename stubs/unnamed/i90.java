package unnamed;

import android.content.Context;

import java.util.Map;

/** Stand-in for media3's DefaultBandwidthMeter: keeps its initial bitrate estimates. */
public final class i90 {
    public final Map estimates;

    public i90(Context context, Map initialEstimates) {
        estimates = initialEstimates;
    }
}
