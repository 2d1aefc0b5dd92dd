package unnamed;

/** Stand-in for media3's MediaItem.RequestMetadata (only EMPTY is used). */
public final class mt1 {
    public static final mt1 a = new mt1();
}
