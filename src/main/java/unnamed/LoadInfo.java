package unnamed;

/** The details of one media load. */
public final class LoadInfo {
}
