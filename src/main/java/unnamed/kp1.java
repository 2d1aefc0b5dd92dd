package unnamed;

import androidx.media3.exoplayer.drm.MediaDrmCallback;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.util.function.Consumer;

/** Clear-key DRM callback for the given key set; kind 19: a tap toggles the controls. */
public final class kp1 implements MediaDrmCallback, Consumer {
    public mPlayer activity;
    public int kind;

    public kp1(byte[] keySet) {
    }

    public kp1(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void accept(Object tap) {
        if (activity.controlsShowing) {
            activity.playerView.d();
        } else {
            activity.playerView.i();
        }
    }
}
