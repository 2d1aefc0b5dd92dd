package unnamed;

import android.content.Context;

import androidx.media3.common.Player;

import com.dorvodor.agplayer.Services.WidgetProvider;

/** Listens to the widget's player: the next song at the end of one, the playing flag and the widgets on a change of playing. */
public final class em3 implements Player.Listener {
    public final Context context;
    public final Prefs prefs;

    public em3(Context context, Prefs prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_ENDED) {
            WidgetProvider.playNext(context, prefs);
        }
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        prefs.putBoolean(ob3.l(""), isPlaying);
        WidgetProvider.updateAllWidgets(context, prefs);
    }
}
