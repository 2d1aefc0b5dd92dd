package unnamed;

/** The metrics of the whole store. */
public final class GlobalInfo {
    public final StorageInfo storage;

    public GlobalInfo(StorageInfo storage) {
        this.storage = storage;
    }
}
