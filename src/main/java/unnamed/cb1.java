/*
 * Describes one HTTP request, with headers gathered through d. open() builds a fresh
 * HttpURLConnection, applies the method, the redirect flag n and the headers, and returns the
 * response stream. Each open() call makes a new request.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/** One HTTP request: URL, method, headers, and n = follow redirects. */
public final class cb1 {
    public final String url;
    public final String method;
    public final HashMap<String, String> headers = new HashMap<>();
    public boolean n;

    public cb1(String url, String method) {
        this.url = url;
        this.method = method;
    }

    public void d(String name, String value) {
        // Setting a header name twice keeps only the last value.
        headers.put(name, value);
    }

    public InputStream open() throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod(method);
        connection.setInstanceFollowRedirects(n);
        LinkResolver.setHeaders(connection, headers);
        return connection.getInputStream();
    }
}
