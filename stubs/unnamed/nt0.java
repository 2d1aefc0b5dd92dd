package unnamed;

/** Stand-in for the DRM session manager provider that hands on one given manager. */
public final class nt0 {
    public nt0(w90 manager, int kind) {
    }
}
