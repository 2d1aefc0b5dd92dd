package unnamed;

import android.util.Log;

import androidx.media3.cast.SessionAvailabilityListener;

/** Kind 26: the cast session listener, noting when a cast session comes and goes. */
public final class mt0 implements SessionAvailabilityListener {
    public mt0(int kind) {
    }

    @Override
    public void onCastSessionAvailable() {
        Log.i("Cast", "session available");
    }

    @Override
    public void onCastSessionUnavailable() {
        Log.i("Cast", "session unavailable");
    }
}
