package unnamed;

import java.io.File;
import java.util.List;

/** Told when a download's file is ready, a catalogue was decoded, or decoding failed. */
public interface DownloadCallback {
    void onFileReady(File file, boolean ready);

    void onCatalogue(List items);

    void onFailure();
}
