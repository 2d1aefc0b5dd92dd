package unnamed;

import android.content.Context;

import java.util.Map;

/** Stand-in for media3's DefaultBandwidthMeter. */
public final class i90 {
    public i90(Context context, Map initialEstimates) {
    }
}
