package unnamed;

/** Work run under the store's guard. */
public interface GuardedSection {
    Object storeEvent();
}
