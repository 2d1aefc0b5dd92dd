package unnamed;

/** Told the result of a request. */
public interface ResultHandler {
    void handleResult(Object response, boolean isValid);
}
