package unnamed;

import android.content.Context;

/** Stand-in for media3's DefaultRenderersFactory: extension mode (c) and codec adapter mode (b.f). */
public final class ub0 {
    public final Codec b = new Codec();
    public int c;

    public ub0(Context context) {
    }

    public static final class Codec {
        public int f;
    }
}
