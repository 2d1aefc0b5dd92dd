package unnamed;

import java.util.function.Consumer;

/** Runs a stream extraction on this thread and posts its result to the callback on the main thread. */
public final class wd implements Runnable {
    private final StreamExtractor task;
    private final String url;
    private final Consumer callback;

    public wd(StreamExtractor task, String url, Consumer callback, int kind) {
        this.task = task;
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = task.extract(url);
        Utils.mainHandler.post(() -> callback.accept(result));
    }
}
