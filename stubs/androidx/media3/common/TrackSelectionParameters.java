package androidx.media3.common;

import android.os.Bundle;

/** Stand-in for media3's TrackSelectionParameters: a bag of settings that goes to and from a Bundle. */
public final class TrackSelectionParameters {
    public final Bundle settings;

    public TrackSelectionParameters(Builder builder) {
        settings = new Bundle(builder.settings);
    }

    public Bundle toBundle() {
        return new Bundle(settings);
    }

    public static TrackSelectionParameters fromBundle(Bundle bundle) {
        Builder builder = new Builder();
        builder.settings.putAll(bundle);
        return new TrackSelectionParameters(builder);
    }

    /** Stand-in for media3's TrackSelectionParameters.Builder. */
    public static final class Builder {
        public final Bundle settings = new Bundle();
    }
}
