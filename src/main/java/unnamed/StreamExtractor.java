/*
 * Downloads a page over HTTP, with the headers field, and scans its text with the LINK pattern for
 * media-file URLs. Matches are appended without duplicates to the results list, optionally
 * filtered by the sources substrings. The first result, or null, is returned.
 */
package unnamed;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Fetches a page and collects the media stream links in it (.m3u8, .mpd, .mp4 …). */
public final class StreamExtractor {
    /**
     * Matches an http(s) URL that ends in one of the listed extensions with an optional query, and
     * only where a space, quote, angle bracket, backslash or the end of the text follows; the lazy
     * body stops at the first such end.
     */
    static final Pattern LINK = Pattern.compile(
            "(?i)https?://[^\\s\"'<>\\\\]+?\\.(?:m3u8|mpd|mp4|m4v|mkv|webm|mp3|m4a)(?:\\?[^\\s\"'<>\\\\]*)?(?=[\\s\"'<>\\\\]|$)");
    public List<String> sources = new ArrayList<>();
    public int index;
    public String title = "";
    public Map headers = new HashMap();
    /**
     * Never cleared here, so repeated extract calls add to it and return its first entry, even one
     * found on an earlier page.
     */
    public ArrayList results = new ArrayList();

    public StreamExtractor(Activity activity) {
    }

    /** Collects the page's stream links into results (only those naming a non-blank source, when given); the first, or null. */
    public String extract(String url) {
        try {
            HttpURLConnection connection = LinkResolver.open(url, headers, null);
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                in.transferTo(body);
            }
            List<String> wanted = new ArrayList<>(sources);
            // Filtering on a copy leaves the caller's sources list unchanged.
            wanted.removeIf(source -> source.trim().isEmpty());
            // Unescaping "\/" lets links written inside JSON, like https:\/\/x\/a.m3u8, match as
            // ordinary URLs.
            Matcher matcher = LINK.matcher(body.toString("UTF-8").replace("\\/", "/"));
            while (matcher.find()) {
                String link = matcher.group();
                if (!results.contains(link) && (wanted.isEmpty() || wanted.stream().anyMatch(link::contains))) {
                    results.add(link);
                }
            }
        } catch (Exception e) {
        }
        return results.isEmpty() ? null : (String) results.get(0);
    }
}
