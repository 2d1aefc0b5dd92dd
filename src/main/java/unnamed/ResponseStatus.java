package unnamed;

/** The statuses a response may carry. */
public enum ResponseStatus {
    r, s, t
}
