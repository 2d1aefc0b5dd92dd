package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HelperLinksTest {
    private HttpServer server;
    private String base;
    private final AtomicReference<String> seen = new AtomicReference<>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/go", exchange -> {
            exchange.getResponseHeaders().add("Location", "/page");
            reply(exchange, 302, "");
        });
        server.createContext("/page", exchange -> {
            seen.set(exchange.getRequestHeaders().getFirst("X-Token") + " "
                    + exchange.getRequestHeaders().getFirst("User-Agent"));
            reply(exchange, 200, "{\"src\":\"https:\\/\\/cdn.test\\/live\\/index.m3u8\"}"
                    + " <a href='http://127.0.0.1/v.mp4?t=1'> <img src=\"http://h/pic.jpg\">");
        });
        server.createContext("/gone", exchange -> reply(exchange, 404, "no"));
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private static void reply(HttpExchange exchange, int status, String body) throws java.io.IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private HashMap token() {
        HashMap headers = new HashMap();
        headers.put("X-Token", "abc");
        return headers;
    }

    @Test
    public void linkResolverFollowsRedirectsWithHeadersAndFailsToNull() {
        LinkResolver resolver = new LinkResolver();
        resolver.url = base + "/go";
        resolver.headers = token();
        resolver.userAgent = "UA/1";
        AtomicReference<Object> result = new AtomicReference<>();
        new wp3(0, resolver, (java.util.function.Consumer) result::set, "").run();
        ShadowLooper.idleMainLooper();
        assertEquals(base + "/page", result.get());
        assertEquals("abc UA/1", seen.get());
        resolver.url = base + "/gone";
        assertNull(resolver.resolve(""));
    }

    @Test
    public void streamExtractorCollectsMediaLinks() {
        StreamExtractor extractor = new StreamExtractor(null);
        extractor.headers = token();
        AtomicReference<Object> result = new AtomicReference<>();
        new wd(extractor, base + "/go", result::set, 23).run();
        ShadowLooper.idleMainLooper();
        assertEquals("https://cdn.test/live/index.m3u8", result.get());
        assertEquals(Arrays.asList("https://cdn.test/live/index.m3u8", "http://127.0.0.1/v.mp4?t=1"),
                extractor.results);
        assertTrue(seen.get().startsWith("abc "));

        StreamExtractor filtered = new StreamExtractor(null);
        filtered.sources = Arrays.asList("", "mp4");
        assertEquals("http://127.0.0.1/v.mp4?t=1", filtered.extract(base + "/page"));
        assertEquals(1, filtered.results.size());
        assertNull(new StreamExtractor(null).extract(base + "/gone"));
    }
}
