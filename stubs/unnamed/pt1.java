package unnamed;

/** Stand-in for media3's MediaItem: local configuration (b). */
public final class pt1 {
    public final lt1 b;

    public pt1(String mediaId, ht1 clipping, lt1 local, kt1 live, tt1 metadata, mt1 request) {
        b = local;
    }
}
