package unnamed;

import android.app.Activity;

/** Tells whether the activity shows in picture-in-picture. */
public final class oe3 {
    public static boolean S(Activity activity) {
        return activity.isInPictureInPictureMode();
    }
}
