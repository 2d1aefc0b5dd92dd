package unnamed;

/** Stand-in for Guava's RegularImmutableList; q is the empty list. */
public final class bj2 extends nd1 {
    public static final bj2 q = new bj2(new Object[0]);
    private final Object[] elements;

    public bj2(Object[] elements) {
        this.elements = elements;
    }

    @Override
    public Object get(int index) {
        return elements[index];
    }

    @Override
    public int size() {
        return elements.length;
    }
}
