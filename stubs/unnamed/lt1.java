package unnamed;

import android.net.Uri;

import java.util.List;

/** Stand-in for media3's MediaItem.LocalConfiguration: uri, mime type, DRM, stream keys, subtitles. */
public final class lt1 {
    public final Uri a;
    public final it1 c;
    public final List e;

    public lt1(Uri uri, String mimeType, it1 drm, List streamKeys, List subtitles, long imageDurationMs) {
        a = uri;
        c = drm;
        e = subtitles;
    }
}
