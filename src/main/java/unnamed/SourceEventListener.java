package unnamed;

/** Told about a media source's load events. */
public interface SourceEventListener {
    void onEvent(int index, LoadInfo info, MediaData data);
}
