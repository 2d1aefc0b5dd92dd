/*
 * Holds the fields of one event while they are set one by one; build passes the whole builder to
 * StoredEvent.
 */
package unnamed;

import java.util.Map;

/** Builds a StoredEvent. */
public final class EventBuilder {
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public Payload payload;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;
    public Map<String, String> metadata;

    public StoredEvent build() {
        return new StoredEvent(this);
    }
}
