/*
 * Turns raw touches on the player view into a tap, a horizontal seek, or a vertical volume or
 * brightness change. ACTION_DOWN records the start point and clears mode. The first move beyond
 * the touch slop locks a mode through start. Later moves update the overlay, and for volume or
 * brightness they apply the level right away. ACTION_UP either reports a tap or performs the one
 * seek, then hides both overlays. player must be set from outside; while it is null, a seek swipe
 * does nothing.
 */
package unnamed;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.util.function.Consumer;

/** The player's touch gestures: a tap tells onTap; swipes seek (across), set volume (right) or brightness (left). */
public final class GestureHandler implements View.OnTouchListener {
    /**
     * A swipe across the full view width moves playback by 90 seconds.
     */
    private static final long SEEK_RANGE_MS = 90000L;
    private final mPlayer activity;
    private final Consumer onTap;
    private final int slop;
    public ExoPlayer player;
    private float downX;
    private float downY;
    private int mode;
    private long startPosition;
    private long target;
    private float startLevel;

    public GestureHandler(mPlayer activity, Consumer onTap) {
        this.activity = activity;
        this.onTap = onTap;
        slop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // These offsets are measured from the last ACTION_DOWN; on ACTION_DOWN itself they are not
        // used.
        float dx = event.getX() - downX;
        float dy = event.getY() - downY;
        // A minimum of 1 keeps the divisions below from dividing by zero while the view has no
        // size yet.
        int width = Math.max(1, view.getWidth());
        int height = Math.max(1, view.getHeight());
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                mode = 0;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == 0 && Math.hypot(dx, dy) > slop) {
                    // A mainly horizontal drag means seek (1). A vertical drag that began on the
                    // right half means volume (2), and on the left half means brightness (3). For
                    // example, a down at x 700 on a 1080-wide view chooses volume.
                    start(Math.abs(dx) > Math.abs(dy) ? 1 : downX > width / 2f ? 2 : 3);
                }
                if (mode == 1 && player != null) {
                    // Example: dx 540 on a 1080-wide view adds 45000 ms to the start position. The
                    // result is clamped at 0, and at the duration only when the duration is known,
                    // meaning positive.
                    target = Math.max(0L, startPosition + (long) (dx / width * SEEK_RANGE_MS));
                    long duration = player.getDuration();
                    target = duration > 0L ? Math.min(target, duration) : target;
                    activity.timeLineText.setVisibility(View.VISIBLE);
                    activity.timeLineText.setText(Utils.formatTime(target));
                } else if (mode > 1) {
                    // Dragging up makes dy negative and raises the level. A drag over the full
                    // height spans the whole 0 to 1 range.
                    level(Math.max(0f, Math.min(1f, startLevel - dy / height)));
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Mode stays 0 only when the finger never moved past the slop, so that counts as a
                // tap.
                if (mode == 0) {
                    onTap.accept(null);
                } else if (mode == 1 && player != null) {
                    // The seek happens only on release; moving the finger only updates the preview
                    // time.
                    player.seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, target);
                }
                activity.timeLineText.setVisibility(View.GONE);
                activity.volumeBrightnessParent.setVisibility(View.GONE);
                return true;
            default:
                return true;
        }
    }

    private void start(int newMode) {
        mode = newMode;
        if (mode == 1) {
            startPosition = target = player == null ? 0L : player.getCurrentPosition();
        } else if (mode == 2) {
            AudioManager audio = (AudioManager) activity.getSystemService(ob3.l(""));
            // Stream 3 is AudioManager.STREAM_MUSIC. The volume is taken as a fraction of its
            // maximum.
            startLevel = audio.getStreamVolume(3) / (float) audio.getStreamMaxVolume(3);
        } else {
            float brightness = activity.getWindow().getAttributes().screenBrightness;
            // A negative window brightness means the window follows the system setting, so the
            // drag starts from the middle instead.
            startLevel = brightness < 0f ? 0.5f : brightness;
        }
    }

    /** Sets the volume (mode 2) or the window brightness (mode 3) to a fraction and shows it in the overlay. */
    private void level(float fraction) {
        int percent = Math.round(fraction * 100f);
        if (mode == 2) {
            AudioManager audio = (AudioManager) activity.getSystemService(ob3.l(""));
            // Example: fraction 0.5 with a maximum of 15 gives 7.5, which rounds to 8. The overlay
            // shows that step, while the progress bar shows the percent.
            int volume = Math.round(fraction * audio.getStreamMaxVolume(3));
            audio.setStreamVolume(3, volume, 0);
            activity.volumeIcon.setImageResource(percent == 0 ? R.drawable.ic_volume_mute
                    : percent < 40 ? R.drawable.ic_volume_mid : R.drawable.ic_volume_on);
            activity.volumeText.setText(String.valueOf(volume));
        } else {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            // The value is floored at 0.01, so it never drops to 0 or to a negative value, which
            // would mean following the system again.
            params.screenBrightness = Math.max(0.01f, fraction);
            activity.getWindow().setAttributes(params);
            activity.volumeText.setText(String.valueOf(percent));
        }
        activity.volumeProgress.setProgress((float) percent);
        activity.volumeBrightnessParent.setVisibility(View.VISIBLE);
    }
}
