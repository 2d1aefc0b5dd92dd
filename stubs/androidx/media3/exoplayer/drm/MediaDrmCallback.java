package androidx.media3.exoplayer.drm;

/** Stand-in for media3's MediaDrmCallback. */
public interface MediaDrmCallback {
}
