package unnamed;

/** The app's language, by its code. */
public final class AppLocale {
    public final String code;

    public AppLocale(String code) {
        this.code = code;
    }
}
