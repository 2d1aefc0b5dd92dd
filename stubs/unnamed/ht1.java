package unnamed;

/** Stand-in for media3's MediaItem.ClippingProperties. */
public final class ht1 {
    public ht1(qx0 builder) {
    }
}
