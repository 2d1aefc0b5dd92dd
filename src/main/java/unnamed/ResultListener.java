package unnamed;

/** Told a request's result code and items. */
public interface ResultListener {
    void onResult(int code, java.util.List items);
}
