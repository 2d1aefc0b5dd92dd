package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

/** Touch listeners: 0 the lock overlay takes every touch; 1 touching a control keeps the controls shown. */
public final class r71 implements View.OnTouchListener {
    public final mPlayer activity;
    public final int kind;

    public r71(mPlayer activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 0) {
            return true;
        }
        activity.playerView.i();
        return false;
    }
}
