package unnamed;

import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

/** Start over: seeks to the start of the media and closes the panel. */
public final class oe0 implements View.OnClickListener {
    public final int kind;
    public final ExoPlayer player;
    public final View panel;

    public oe0(int kind, ExoPlayer player, View panel) {
        this.kind = kind;
        this.player = player;
        this.panel = panel;
    }

    @Override
    public void onClick(View view) {
        player.seekToCurrentItem(Player.COMMAND_SEEK_IN_CURRENT_MEDIA_ITEM, 0L);
        panel.setVisibility(View.GONE);
    }
}
