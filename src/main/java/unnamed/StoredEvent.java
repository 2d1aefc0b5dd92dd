/*
 * Holds one event for the store as immutable fields copied from an EventBuilder. code and
 * productId are boxed and may be null, and two byte arrays carry the experiment ids in clear and
 * encrypted form.
 */
package unnamed;

import java.util.Map;

/** An event to store or read back: transport name, times, payload, optional codes and metadata. */
public final class StoredEvent {
    public final String transportName;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Payload payload;
    public final Integer code;
    public final Integer productId;
    public final String pseudonymousId;
    public final byte[] experimentIdsClear;
    public final byte[] experimentIdsEncrypted;
    public final Map<String, String> metadata;

    /**
     * The arrays and the metadata map are assigned by reference, so later changes to the builder's
     * objects show here too.
     */
    StoredEvent(EventBuilder b) {
        transportName = b.transportName;
        eventMillis = b.eventMillis;
        uptimeMillis = b.uptimeMillis;
        payload = b.payload;
        code = b.code;
        productId = b.productId;
        pseudonymousId = b.pseudonymousId;
        experimentIdsClear = b.experimentIdsClear;
        experimentIdsEncrypted = b.experimentIdsEncrypted;
        metadata = b.metadata;
    }
}
