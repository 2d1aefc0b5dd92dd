package unnamed;

import android.os.Bundle;

/** Stand-in for media3's MediaMetadata.Builder: title (a), display title (e), extras (C). */
public final class st1 {
    public CharSequence a;
    public CharSequence e;
    public Bundle C;
}
