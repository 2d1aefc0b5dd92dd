package unnamed;

/** Stand-in for media3's TrackSelectionOverride (the player screen only holds one). */
public final class m93 {
}
