package unnamed;

import java.util.List;

/** Posts a result: kind 6 hands a decoded catalogue to its DownloadCallback. */
public final class ResultTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object value;

    public ResultTask(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        ((DownloadCallback) target).onCatalogue((List) value);
    }
}
