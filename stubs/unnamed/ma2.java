package unnamed;

import java.util.List;

/** Stand-in for media3's Player interface (the members the app calls). */
public interface ma2 {
    void H(List items);

    long getCurrentPosition();

    long getDuration();

    interface Listener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
