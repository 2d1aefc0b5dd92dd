package unnamed;

import androidx.media3.exoplayer.drm.MediaDrmCallback;

import java.util.Map;
import java.util.UUID;

/** Stand-in for media3's DefaultDrmSessionManager: opens no session. */
public final class w90 {
    public w90(UUID scheme, MediaDrmCallback callback, Map keyRequestParameters, int[] clearTrackTypes,
            boolean multiSession, o50 loadErrorPolicy) {
    }
}
