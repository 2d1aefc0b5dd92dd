package unnamed;

import android.os.Bundle;

/** Stand-in for media3's MediaMetadata: title (a), display title (e), extras (C). */
public final class tt1 {
    public static final tt1 F = new tt1(new st1());
    public final CharSequence a;
    public final CharSequence e;
    public final Bundle C;

    public tt1(st1 builder) {
        a = builder.a;
        e = builder.e;
        C = builder.C;
    }
}
