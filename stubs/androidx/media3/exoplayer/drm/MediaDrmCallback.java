package androidx.media3.exoplayer.drm;

import java.util.UUID;

/** Stand-in for media3's MediaDrmCallback (the key request half). */
public interface MediaDrmCallback {
    byte[] executeKeyRequest(UUID uuid, byte[] request) throws Exception;
}
