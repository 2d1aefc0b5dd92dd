package unnamed;

/** Hands an event to one listener. */
public interface ListenerAction {
    void accept(Object listener);
}
