package androidx.media3.exoplayer;

import android.content.Context;

import androidx.media3.common.Player;
import androidx.media3.common.util.Assertions;

import com.google.common.base.Supplier;

/** Stand-in for media3's ExoPlayer interface; the state-keeping engine is ExoPlayerImpl. */
public interface ExoPlayer extends Player {
    void setPauseAtEndOfMediaItems(boolean pauseAtEndOfMediaItems);

    /** Stand-in for media3's ExoPlayer.Builder: keeps the settings, builds the state-keeping player once. */
    final class Builder {
        public boolean buildCalled;
        public Supplier renderersFactorySupplier;
        public Supplier mediaSourceFactorySupplier;
        public Supplier trackSelectorSupplier;
        public Supplier bandwidthMeterSupplier;
        public long seekBackIncrementMs = 5000L;
        public long seekForwardIncrementMs = 15000L;

        public Builder(Context context) {
        }

        public ExoPlayer build() {
            Assertions.checkState(!buildCalled);
            buildCalled = true;
            return new ExoPlayerImpl(this);
        }
    }
}
