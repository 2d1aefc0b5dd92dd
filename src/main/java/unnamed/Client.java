package unnamed;

/** A client that holds a value. */
public interface Client {
    Object getValue();
}
