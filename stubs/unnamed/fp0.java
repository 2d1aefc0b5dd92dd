package unnamed;

import android.content.Context;

/** Stand-in for media3's ExoPlayer.Builder: keeps the settings, builds the state-keeping player once. */
public final class fp0 {
    public boolean u;
    public kb0 c;
    public kb0 d;
    public kb0 e;
    public kb0 f;
    public long n = 5000L;
    public long o = 15000L;

    public fp0(Context context) {
    }

    public qp0 a() {
        u70.k(!u);
        u = true;
        return new qp0(this);
    }
}
