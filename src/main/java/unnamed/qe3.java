package unnamed;

import java.util.function.Consumer;

/** Tells the insets callback without insets (when the window gives none). */
public final class qe3 implements Runnable {
    public final Consumer callback;
    public final int kind;

    public qe3(Consumer callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.accept(null);
    }
}
