package unnamed;

/** How urgently a context's events are sent. */
public enum EventPriority {
    DEFAULT, VERY_LOW, HIGHEST
}
