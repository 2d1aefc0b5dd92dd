package unnamed;

/** One event of a group in a batch, with its queue, channel and auth params. */
public final class BatchEntry {
    public final int maxRetries;
    public final Object event;
    public final BatchConfig config;
    public final int queue;
    public final String channel;
    public final String authParams;

    public BatchEntry(int maxRetries, EventGroup events, int index, BatchConfig config, int queue, String channel, String authParams) {
        this.maxRetries = maxRetries;
        this.event = events.events[index];
        this.config = config;
        this.queue = queue;
        this.channel = channel;
        this.authParams = authParams;
    }
}
