package unnamed;

import android.app.Activity;

/** Stand-in for the ad SDK: no ad is ever filled, so show hands straight on to onDone. */
public final class AdManager {
    public final Prefs prefs;
    public final Activity activity;

    public AdManager(Prefs prefs, Activity activity) {
        this.prefs = prefs;
        this.activity = activity;
    }

    public void show(Runnable onDone) {
        onDone.run();
    }

    public void destroy() {
    }
}
