/*
 * A fixed, read-only list over an array; AbstractList rejects any change to it.
 */
package unnamed;

import java.util.AbstractList;

/** An unmodifiable list of batch entries. */
public final class BatchList extends AbstractList implements BatchCollection {
    private final Object[] items;

    /**
     * The array is kept as given, not copied, so only its builder should create one.
     */
    BatchList(Object[] items) {
        this.items = items;
    }

    public static BatchListBuilder builder() {
        return new BatchListBuilder();
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
