/*
 * Shows each playlist item's title in a single-line row; the row at selected is bold and fully
 * opaque. Tapping a row passes its position to listener.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

/** The playlist strip: each item's title, the selected one marked; a tap tells the listener its position. */
public final class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    public List items = new ArrayList();
    public int selected;
    public Consumer listener;

    public PlaylistAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so nothing is drawn.
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(context);
        text.setPadding(24, 12, 24, 12);
        text.setSingleLine(true);
        return new RecyclerView.ViewHolder(text) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView text = (TextView) holder.itemView;
        // Only the row whose position equals selected is marked, so the adapter must be refreshed
        // after selected changes.
        boolean current = position == selected;
        text.setText(Utils.getString(ob3.l(""), "", (HashMap) items.get(position)));
        text.setSelected(current);
        text.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
        text.setAlpha(current ? 1f : 0.6f);
        // listener is read when the tap happens, so setting it after binding still works. The
        // position used is the one captured at bind time.
        text.setOnClickListener(view -> {
            if (listener != null) {
                listener.accept(position);
            }
        });
    }
}
