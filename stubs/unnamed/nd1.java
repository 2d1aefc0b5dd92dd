package unnamed;

import java.util.AbstractList;
import java.util.Collection;

/** Stand-in for Guava's ImmutableList: of (m) and copyOf (j). */
public abstract class nd1 extends AbstractList {
    public static nd1 m(Object element) {
        return new bj2(new Object[]{element});
    }

    public static nd1 j(Collection elements) {
        return new bj2(elements.toArray());
    }
}
