package unnamed;

import android.app.Activity;
import android.os.Build;

/** Asks for the notification permission background playback needs (request code 100, clear of the activity-result launchers). */
public final class zf1 {
    public static void y(Activity activity) {
        String permission = ob3.l("");
        if (Build.VERSION.SDK_INT >= 33 && activity.checkSelfPermission(permission) != 0) {
            activity.requestPermissions(new String[]{permission}, 100);
        }
    }
}
