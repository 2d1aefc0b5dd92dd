/*
 * Handles a position and duration report for one song. It looks up the song's history entry by a
 * title and a URL read from the song map, then either removes the entry or stores the new
 * progress.
 */
package unnamed;

import java.util.HashMap;
import java.util.function.BiConsumer;

/** Saves a widget song's progress: forgotten near the end, else its position and duration. */
public final class zm2 implements BiConsumer<Long, Long> {
    public final int kind;
    public final HashMap<String, String> song;
    public final HistoryStore store;

    public zm2(int kind, HashMap<String, String> song, HistoryStore store) {
        this.kind = kind;
        this.song = song;
        this.store = store;
    }

    @Override
    public void accept(Long position, Long duration) {
        String title = Utils.getString(ob3.l(""), "", song);
        HistoryEntry entry = store.find(title, Utils.getString(ob3.l(""), title, song));
        // Within 1100 ms of the end the entry is removed: at 98 900 of 100 000 ms, 1100 + 98 900
        // reaches the duration. A zero position or a non-positive duration leaves the entry
        // unchanged.
        if (duration > 0L && 1100L + position >= duration) {
            store.remove(entry.id);
        } else if (position > 0L && duration > 0L) {
            store.update(entry.id, position, duration);
        }
    }
}
