package unnamed;

import android.app.Activity;

import java.util.function.Consumer;

/** Hands the app's stored notice (kept in the app prefs) to the callback when there is one. */
public final class eq3 {
    public static void t(Prefs prefs, Activity activity, Consumer callback) {
        String notice = prefs.getString(ob3.l(""), "");
        if (!notice.isEmpty()) {
            callback.accept(notice);
        }
    }
}
