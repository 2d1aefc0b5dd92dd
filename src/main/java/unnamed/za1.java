package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicBoolean;

/** Runs a request on a background thread and gives its body to the download callback. */
public final class za1 {
    public final cb1 request;
    public final db1 callback;
    public final AtomicBoolean started;

    public za1(cb1 request, db1 callback, AtomicBoolean started) {
        this.request = request;
        this.callback = callback;
        this.started = started;
    }

    public void execute() {
        started.set(true);
        new Thread(() -> {
            try (InputStream body = request.open()) {
                callback.save(body);
            } catch (IOException ignored) {
            }
        }).start();
    }
}
