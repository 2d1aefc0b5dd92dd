package unnamed;

/** An unmodifiable collection of batch entries. */
public interface BatchCollection extends java.util.Collection {
}
