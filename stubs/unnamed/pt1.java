package unnamed;

/** Stand-in for media3's MediaItem: id, local configuration (b), live config, metadata (d), clipping, request metadata. */
public final class pt1 {
    public final String a;
    public final lt1 b;
    public final kt1 c;
    public final tt1 d;
    public final ht1 e;
    public final mt1 f;

    public pt1(String mediaId, ht1 clipping, lt1 local, kt1 live, tt1 metadata, mt1 request) {
        a = mediaId;
        b = local;
        c = live;
        d = metadata;
        e = clipping;
        f = request;
    }
}
