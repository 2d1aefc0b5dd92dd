package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/** Keeps the screen on while the player screen shows. */
public final class gi {
    public static void a(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
