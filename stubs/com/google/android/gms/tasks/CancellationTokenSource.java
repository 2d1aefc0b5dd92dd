package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' CancellationTokenSource: remembers that it was cancelled. */
public class CancellationTokenSource {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
