package androidx.media3.common;

import java.util.List;

/** Stand-in for media3's Player interface (the members the app calls). */
public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    int COMMAND_STOP = 3;
    int COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM = 5;
    int COMMAND_SEEK_TO_PREVIOUS = 7;
    int COMMAND_SEEK_TO_NEXT = 9;
    int COMMAND_SEEK_BACK = 11;
    int COMMAND_SEEK_FORWARD = 12;
    int COMMAND_CHANGE_MEDIA_ITEMS = 20;

    void setMediaItems(List items);

    long getCurrentPosition();

    long getDuration();

    long getContentPosition();

    int getCurrentMediaItemIndex();

    boolean getPlayWhenReady();

    boolean isPlaying();

    boolean isCurrentMediaItemLive();

    int getPlaybackState();

    long getSeekBackIncrement();

    long getSeekForwardIncrement();

    TrackSelectionParameters getTrackSelectionParameters();

    void setTrackSelectionParameters(TrackSelectionParameters parameters);

    void setVolume(float volume);

    void addListener(Listener listener);

    void removeListener(Listener listener);

    boolean isCommandAvailable(int command);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    void stop();

    void clearMediaItems();

    void release();

    void seekToCurrentItem(int seekCommand, long positionMs);

    void seekTo(long positionMs, boolean isRepeatingCurrentItem, int mediaItemIndex);

    /**
     * Only two callbacks, where media3's Listener has many more.
     */
    interface Listener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onIsPlayingChanged(boolean isPlaying) {
        }
    }
}
