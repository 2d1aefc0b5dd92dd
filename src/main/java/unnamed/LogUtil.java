package unnamed;

import android.util.Log;

/** Log tags and warnings of the event store. */
public final class LogUtil {
    public static String getTag(String name) {
        return "Store." + name;
    }

    public static void warn(String name, String format, Object arg) {
        Log.w(getTag(name), String.format(format, arg));
    }
}
