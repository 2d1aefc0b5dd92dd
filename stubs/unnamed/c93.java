package unnamed;

import android.os.Bundle;

/** Stand-in for media3's TrackSelectionParameters: a bag of settings that goes to and from a Bundle. */
public final class c93 {
    public final Bundle a;

    public c93(b93 builder) {
        a = new Bundle(builder.a);
    }

    public Bundle c() {
        return new Bundle(a);
    }

    public static c93 b(Bundle bundle) {
        b93 builder = new b93();
        builder.a.putAll(bundle);
        return new c93(builder);
    }
}
