package unnamed;

import androidx.media3.exoplayer.drm.MediaDrmCallback;

import java.util.Map;
import java.util.UUID;

/** Stand-in for media3's DefaultDrmSessionManager: keeps its settings, opens no session. */
public final class w90 {
    public final UUID scheme;
    public final MediaDrmCallback callback;
    public final Map keyRequestParameters;
    public final int[] clearTrackTypes;
    public final boolean multiSession;
    public final o50 loadErrorPolicy;

    public w90(UUID scheme, MediaDrmCallback callback, Map keyRequestParameters, int[] clearTrackTypes,
            boolean multiSession, o50 loadErrorPolicy) {
        this.scheme = scheme;
        this.callback = callback;
        this.keyRequestParameters = keyRequestParameters;
        this.clearTrackTypes = clearTrackTypes;
        this.multiSession = multiSession;
        this.loadErrorPolicy = loadErrorPolicy;
    }
}
