package unnamed;

/** The store's size and its limit in bytes. */
public final class StorageInfo {
    public final long currentBytes;
    public final long maxBytes;

    public StorageInfo(long currentBytes, long maxBytes) {
        this.currentBytes = currentBytes;
        this.maxBytes = maxBytes;
    }
}
