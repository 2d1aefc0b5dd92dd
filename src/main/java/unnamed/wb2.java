/*
 * Inflates the activity_player layout with no parent and looks up its views by id into one-letter
 * fields, so the player screen can read them from this holder. Field a keeps the root view.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dorvodor.agplayer.R;

/** View binding of the player screen (layout activity_player). */
public final class wb2 {
    public View a;
    public LinearLayout b;
    public ImageView c;
    public ImageView d;
    public ImageView e;
    public RecyclerView f;
    public PlayerView g;
    public LinearLayout h;
    public ProgressBar i;
    public LinearLayout j;
    public LinearLayout k;
    public TextView l;
    public WebView m;

    public static wb2 a(LayoutInflater inflater) {
        wb2 b = new wb2();
        // With no parent and attach false, the inflated root comes back detached and is stored in
        // a before the lookups run on it.
        View root = b.a = inflater.inflate(R.layout.activity_player, null, false);
        // findViewById returns null for an id the layout lacks, which would leave that field null.
        b.b = root.findViewById(R.id.touch_overlay);
        b.c = root.findViewById(R.id.back);
        b.d = root.findViewById(R.id.menu);
        b.e = root.findViewById(R.id.list);
        b.f = root.findViewById(R.id.playlist);
        b.g = root.findViewById(R.id.player_view);
        b.h = root.findViewById(R.id.top_bar);
        b.i = root.findViewById(R.id.loading);
        b.j = root.findViewById(R.id.bottom_bar);
        b.k = root.findViewById(R.id.start_over_panel);
        b.l = root.findViewById(R.id.title);
        b.m = root.findViewById(R.id.web_view);
        return b;
    }
}
