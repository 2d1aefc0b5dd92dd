package unnamed;

/** The client of the app's API; its value is what a finished request keeps. */
public final class ApiClient implements Client {
    public final Object value;

    public ApiClient(Object value) {
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}
