package unnamed;

/** A group of events to send in batches. */
public final class EventGroup {
    public final Object[] events;
    public final int length;

    public EventGroup(Object... events) {
        this.events = events;
        this.length = events.length;
    }
}
