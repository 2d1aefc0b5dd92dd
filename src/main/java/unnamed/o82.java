package unnamed;

import android.app.Activity;
import android.media.AudioManager;

/** Lets the volume keys set the media volume on the player screen. */
public final class o82 {
    public static void z(Activity activity) {
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
