package unnamed;

/** The numbers the store keeps for priorities. */
public final class PriorityCodes {
    public static int toValue(EventPriority priority) {
        return priority.ordinal();
    }
}
