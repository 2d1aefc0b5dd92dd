package unnamed;

import java.util.function.Consumer;

/** Hands the web mode's latest fetched page to its callback. */
public final class s4 implements Runnable {
    public final Consumer callback;
    public final int kind;

    public s4(Consumer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.accept(u4.b.get(u4.b.size() - 1));
    }
}
