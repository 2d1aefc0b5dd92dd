package unnamed;

/** Stores events and asks the work scheduler to send them. */
public final class EventScheduler {
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public interface WorkScheduler {
        void schedule(TransportTarget target, int attempt, boolean force);
    }

    public EventScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
