package unnamed;

import androidx.media3.exoplayer.drm.MediaDrmCallback;

/** Stand-in for media3's HttpMediaDrmCallback. */
public final class eb1 implements MediaDrmCallback {
    public eb1(String url, va dataSourceFactory) {
    }

    /**
     * Ignored, unlike media3.
     */
    public void e0(String name, String value) {
    }
}
