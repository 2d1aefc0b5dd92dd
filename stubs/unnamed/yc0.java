package unnamed;

import android.content.Context;

/** Stand-in for media3's DefaultTrackSelector. */
public final class yc0 {
    public yc0(Context context) {
    }
}
