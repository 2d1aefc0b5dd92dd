package unnamed;

import android.graphics.Typeface;

/** Stand-in for media3's CaptionStyleCompat. */
public final class yp {
    /**
     * Unlike media3's CaptionStyleCompat, which keeps these values in fields, this stub ignores
     * them.
     */
    public yp(int foregroundColor, int backgroundColor, int windowColor, int edgeType, int edgeColor, Typeface typeface) {
    }
}
