/*
 * Shared static slots that let the player screen and the playback service reach the same player,
 * its callback and its owning activity.
 */
package unnamed;

import android.app.Activity;

import androidx.media3.exoplayer.ExoPlayer;

import java.lang.ref.WeakReference;

/** Holds the player across the player screen and the playback service. */
public final class PlayerHolder {
    public static ExoPlayer backgroundPlayer;
    public static ExoPlayer player;
    public static Object callback;
    public static int lastIndex;
    /**
     * A weak reference, so holding it does not keep a finished activity alive.
     */
    public static WeakReference<Activity> owner;
    public static String name = "";

    public static void init(Activity activity, String ownerName) {
        owner = new WeakReference<>(activity);
        name = ownerName;
    }

    /**
     * backgroundPlayer, lastIndex and name are left alone here.
     */
    public static void clear() {
        player = null;
        callback = null;
        owner = null;
    }
}
