package unnamed;

/** Stand-in for the media3 DASH factory's default policy object that the player screen sets. */
public final class gp1 {
}
