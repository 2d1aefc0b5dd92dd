package unnamed;

import android.net.Uri;

import java.util.UUID;

/** Stand-in for media3's MediaItem.DrmConfiguration.Builder: scheme (b) and licence URI (c). */
public final class ca1 {
    public UUID b;
    public Uri c;

    public ca1() {
    }

    public ca1(UUID scheme) {
        b = scheme;
    }
}
