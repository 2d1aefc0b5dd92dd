package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' CancellationTokenSource. */
public class CancellationTokenSource {
    public void cancel() {
    }
}
