package unnamed;

import android.app.Activity;

/** Stand-in for the ad SDK: no ad is ever filled, so show hands straight on to onDone. */
public final class AdManager {
    public AdManager(Prefs prefs, Activity activity) {
    }

    public void show(Runnable onDone) {
        onDone.run();
    }

    public void destroy() {
    }
}
