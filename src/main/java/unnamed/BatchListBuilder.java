/*
 * Collects items in order and hands a copy of them as an array to a new BatchList.
 */
package unnamed;

import java.util.ArrayList;

/** Builds a BatchList. */
public final class BatchListBuilder {
    private final ArrayList items = new ArrayList();

    public BatchListBuilder add(Object item) {
        items.add(item);
        return this;
    }

    public BatchList build() {
        return new BatchList(items.toArray());
    }
}
