package unnamed;

/** Starts a StringBuilder with a text. */
public final class xv2 {
    public static StringBuilder k(String text) {
        return new StringBuilder(text);
    }
}
