package unnamed;

import androidx.media3.exoplayer.drm.MediaDrmCallback;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/** Stand-in for media3's HttpMediaDrmCallback: posts key requests to the licence URL. */
public final class eb1 implements MediaDrmCallback {
    public final String url;
    public final va dataSourceFactory;
    public final HashMap<String, String> headers = new HashMap<>();

    public eb1(String url, va dataSourceFactory) {
        this.url = url;
        this.dataSourceFactory = dataSourceFactory;
    }

    public void e0(String name, String value) {
        headers.put(name, value);
    }

    @Override
    public byte[] executeKeyRequest(UUID uuid, byte[] request) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setDoOutput(true);
        for (Map.Entry<String, String> header : headers.entrySet()) {
            connection.setRequestProperty(header.getKey(), header.getValue());
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(request);
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }
}
