/*
 * Reads an M3U playlist through a ContentResolver into {title, url} pairs held in the public
 * entries list, and isPlaylist reports whether any were found. isSupported screens an intent down
 * to file: and content: URIs before inspect is called. inspect checks the header, pairs each
 * #EXTINF title with the next non-comment line, then resolves relative paths for file: playlists
 * and gives untitled entries their URL as title. An HLS stream or an unreadable header leaves the
 * list empty, so the caller plays the URI itself.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/** Reads an M3U playlist file into its entries ({title, url}). */
public final class PlaylistDetector {
    public final List<String[]> entries = new ArrayList<>();

    public boolean isPlaylist() {
        return !entries.isEmpty();
    }

    public static boolean isSupported(Intent intent) {
        Uri uri = intent.getData();
        // Any other scheme, or an intent without data, is rejected.
        return uri != null && ("file".equals(uri.getScheme()) || "content".equals(uri.getScheme()));
    }

    public static PlaylistDetector inspect(Uri uri, ContentResolver resolver) {
        PlaylistDetector result = new PlaylistDetector();
        List<String[]> entries = result.entries;
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(resolver.openInputStream(uri)))) {
            String line = reader.readLine();
            // A byte-order mark (U+FEFF) before the header is stripped, so a playlist saved with
            // one still passes the header check.
            String head = line == null ? "" : line.replace("\uFEFF", "").trim();
            if (!head.startsWith("#EXTM3U")) {
                return result;
            }
            String title = null;
            while ((line = reader.readLine()) != null) {
                line = line.trim();
                if (line.startsWith("#EXT-X-")) {
                    // Returning from inside the try still closes the reader, and the resolving
                    // loop below is skipped.
                    entries.clear(); // an HLS stream, played as it is
                    return result;
                } else if (line.startsWith("#EXTINF:")) {
                    // For "#EXTINF:-1,News" the title is "News"; without a comma, indexOf gives
                    // -1, so the whole line is kept.
                    title = line.substring(line.indexOf(',') + 1).trim();
                } else if (!line.isEmpty() && !line.startsWith("#")) {
                    entries.add(new String[] {title, line});
                    title = null;
                }
            }
        } catch (Exception e) {
        }
        for (String[] entry : entries) {
            if (!entry[1].contains("://") && "file".equals(uri.getScheme())) {
                File file = new File(entry[1]);
                entry[1] = Uri.fromFile(file.isAbsolute() ? file
                        : new File(new File(uri.getPath()).getParentFile(), entry[1])).toString();
            }
            if (entry[0] == null || entry[0].isEmpty()) {
                entry[0] = entry[1];
            }
        }
        return result;
    }
}
