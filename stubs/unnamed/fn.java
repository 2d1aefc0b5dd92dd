package unnamed;

import java.util.Locale;

/** Stand-in for the library's ASCII lower-casing helper. */
public final class fn {
    public static String f0(String text) {
        return text == null ? null : text.toLowerCase(Locale.ROOT);
    }
}
