package androidx.media3.cast;

/** Stand-in for media3 cast's SessionAvailabilityListener. */
public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
