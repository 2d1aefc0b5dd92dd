package unnamed;

/** Dispatches a media source's events; index is the window they belong to. */
public final class EventDispatcher {
    public final int index;

    public EventDispatcher(int index) {
        this.index = index;
    }
}
