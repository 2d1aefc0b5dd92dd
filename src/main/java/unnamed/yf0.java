package unnamed;

import java.util.concurrent.Executor;

/** An executor that runs each task at once on the calling thread. */
public final class yf0 implements Executor {
    public static final yf0 INSTANCE = new yf0();

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
