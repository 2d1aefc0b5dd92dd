package unnamed;

import androidx.activity.OnBackPressedCallback;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

/** Back on the player screen: hand the player to background playback (or just leave). */
public final class x5 extends OnBackPressedCallback {
    public final mPlayer activity;
    public final int kind;

    public x5(mPlayer activity, int kind) {
        super(true);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handleOnBackPressed() {
        activity.startBackgroundPlayback();
    }
}
