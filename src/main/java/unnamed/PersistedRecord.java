package unnamed;

/** An event read back from the store with its row id and context. */
public final class PersistedRecord {
    public final long id;
    public final TransportTarget context;
    public final StoredEvent event;

    public PersistedRecord(long id, TransportTarget context, StoredEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
