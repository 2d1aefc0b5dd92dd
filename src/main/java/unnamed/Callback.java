package unnamed;

/** Marker for the app's callback interfaces. */
public interface Callback {
}
