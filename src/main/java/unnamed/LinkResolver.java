package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/** Resolves a link before playing: opens it with the headers and user agent and follows its redirects. */
public final class LinkResolver {
    public String url = "";
    public HashMap headers = new HashMap();
    public String userAgent = "";
    public int index;

    /** The final URL, or null on failure; a non-blank key is a resolver address the link is appended to. */
    public String resolve(String key) {
        try {
            String link = Utils.asText(key).isEmpty() ? url : key + URLEncoder.encode(url, "UTF-8");
            HttpURLConnection connection = open(link, headers, userAgent);
            connection.disconnect();
            return connection.getURL().toString();
        } catch (Exception e) {
            return null;
        }
    }

    /** Opens the URL with the headers, following up to 10 redirects (also across http/https); fails on an error status. */
    static HttpURLConnection open(String link, Map headers, String agent) throws Exception {
        URL target = new URL(link);
        for (int hop = 0; hop < 10; hop++) {
            HttpURLConnection connection = (HttpURLConnection) target.openConnection();
            connection.setInstanceFollowRedirects(false);
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            setHeaders(connection, headers);
            if (!Utils.asText(agent).isEmpty()) {
                connection.setRequestProperty("User-Agent", agent);
            }
            int status = connection.getResponseCode();
            String location = connection.getHeaderField("Location");
            if (status / 100 == 3 && location != null) {
                connection.disconnect();
                target = new URL(target, location);
            } else if (status >= 400) {
                connection.disconnect();
                throw new java.io.IOException("HTTP " + status);
            } else {
                return connection;
            }
        }
        throw new java.io.IOException("Too many redirects");
    }

    /** Sets the request headers; one whose name is blank is not sent. */
    static void setHeaders(HttpURLConnection connection, Map headers) {
        if (headers != null) {
            for (Object entry : headers.entrySet()) {
                Map.Entry header = (Map.Entry) entry;
                if (!Utils.asText(header.getKey()).isEmpty()) {
                    connection.setRequestProperty(Utils.asText(header.getKey()), Utils.asText(header.getValue()));
                }
            }
        }
    }
}
