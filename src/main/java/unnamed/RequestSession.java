package unnamed;

/** The state of one request: its value, whether it completed or was flagged, and who is told. */
public final class RequestSession {
    public Object value;
    public boolean completed;
    public boolean flagged;
    public ResultListener listener;
}
