package unnamed;

/** Work on the store's database or on a cursor of it. */
public interface StoreFunction {
    Object apply(Object input);
}
