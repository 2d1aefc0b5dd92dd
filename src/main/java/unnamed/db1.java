/*
 * Saves a subtitle download: save copies the given stream into a cache file named from the URL,
 * then posts that File to the callback on the main thread. The caller owns and closes the input
 * stream.
 */
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.function.Consumer;

/** Writes a downloaded subtitle into the cache folder and hands the file on (on the main thread). */
public final class db1 {
    public final String url;
    public final File cacheDir;
    public final Consumer callback;

    public db1(String url, File cacheDir, Consumer callback) {
        this.url = url;
        this.cacheDir = cacheDir;
        this.callback = callback;
    }

    public void save(InputStream body) throws IOException {
        // For a URL hashing to -12345 and ending in "en.srt", the name is "12345en.srt"; a URL
        // without a path segment gives just the number.
        File file = new File(cacheDir, Math.abs(url.hashCode()) + Utils.asText(Uri.parse(url).getLastPathSegment()));
        try (OutputStream out = new FileOutputStream(file)) {
            body.transferTo(out);
        }
        // The callback is posted only after the try block has closed the file, so it receives a
        // complete file.
        Utils.mainHandler.post(() -> callback.accept(file));
    }
}
