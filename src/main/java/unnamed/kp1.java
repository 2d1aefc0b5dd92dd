package unnamed;

import androidx.media3.exoplayer.drm.MediaDrmCallback;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.util.UUID;
import java.util.function.Consumer;

/** Clear-key DRM callback that answers every key request with the given key set; kind 19: a tap toggles the controls. */
public final class kp1 implements MediaDrmCallback, Consumer {
    public byte[] keySet;
    public mPlayer activity;
    public int kind;

    public kp1(byte[] keySet) {
        this.keySet = keySet;
    }

    public kp1(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, byte[] request) {
        return keySet;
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
