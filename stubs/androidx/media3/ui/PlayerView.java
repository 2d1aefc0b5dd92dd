package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;

import androidx.media3.exoplayer.ExoPlayer;

/** Stand-in for media3's PlayerView: a surface (p), its subtitle view, and the XML children as its controller. */
public class PlayerView extends FrameLayout {
    public final View p;
    private final SubtitleView subtitleView;
    private ExoPlayer player;
    private int resizeMode;
    private int controllerVisibility = -1;
    private ControllerVisibilityListener listener;

    public interface ControllerVisibilityListener {
        void onVisibilityChanged(int visibility);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(p = new SurfaceView(context));
        addView(subtitleView = new SubtitleView(context));
    }

    public void i() {
        showController(VISIBLE);
    }

    public void d() {
        showController(GONE);
    }

    /**
     * Treats every XML child as the controller, where media3 uses a separate controller view.
     */
    private void showController(int visibility) {
        for (int k = 0; k < getChildCount(); k++) {
            View child = getChildAt(k);
            if (child != p && child != subtitleView) {
                child.setVisibility(visibility);
            }
        }
        if (controllerVisibility != visibility) {
            controllerVisibility = visibility;
            if (listener != null) {
                listener.onVisibilityChanged(visibility);
            }
        }
    }

    public void setPlayer(ExoPlayer player) {
        // Only stored: nothing attaches the surface or listens to the player, unlike media3.
        this.player = player;
    }

    public ExoPlayer getPlayer() {
        return player;
    }

    public void setResizeMode(int mode) {
        resizeMode = mode;
    }

    public int getResizeMode() {
        return resizeMode;
    }

    public void setControllerVisibilityListener(ControllerVisibilityListener listener) {
        this.listener = listener;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }
}
