package unnamed;

import android.net.Uri;

import java.util.UUID;

/** Stand-in for media3's MediaItem.DrmConfiguration: scheme and licence URI. */
public final class it1 {
    public final UUID scheme;
    public final Uri licenseUri;

    public it1(ca1 builder) {
        scheme = builder.b;
        licenseUri = builder.c;
    }

    /**
     * Copies only the scheme and the URI back.
     */
    public ca1 a() {
        ca1 builder = new ca1(scheme);
        builder.c = licenseUri;
        return builder;
    }
}
