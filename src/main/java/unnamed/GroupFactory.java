package unnamed;

/** Makes a batch out of a group of events. */
public interface GroupFactory {
    BatchCollection createBatch(int maxRetries, EventGroup events, int[] queue);
}
