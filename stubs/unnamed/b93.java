package unnamed;

import android.os.Bundle;

/** Stand-in for media3's TrackSelectionParameters.Builder. */
public final class b93 {
    public final Bundle a = new Bundle();
}
