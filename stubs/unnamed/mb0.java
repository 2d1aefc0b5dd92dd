package unnamed;

/** Stand-in for media3's DefaultMediaSourceFactory: keeps its data source factory and DRM provider. */
public final class mb0 {
    public final va dataSourceFactory;
    public nt0 drm;

    public mb0(va dataSourceFactory) {
        this.dataSourceFactory = dataSourceFactory;
    }

    public void g(nt0 provider) {
        drm = provider;
    }
}
