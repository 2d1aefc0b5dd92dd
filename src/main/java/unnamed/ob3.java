package unnamed;

/** Hides the app's strings: every call site passes a blank argument, which comes back as it is. */
public final class ob3 {
    public static String l(String value) {
        return value;
    }
}
