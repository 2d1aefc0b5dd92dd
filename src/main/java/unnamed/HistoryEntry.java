package unnamed;

/** A saved playback position of one title and URL. */
public final class HistoryEntry {
    public final long id;
    public final long position;
    public final long duration;

    public HistoryEntry(long id, long position, long duration) {
        this.id = id;
        this.position = position;
        this.duration = duration;
    }
}
