package unnamed;

/** Posts a failure: kind 14 tells the DownloadCallback that decoding failed. */
public final class CallbackTask implements Runnable {
    public final DownloadCallback callback;
    public final int kind;

    public CallbackTask(DownloadCallback callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onFailure();
    }
}
