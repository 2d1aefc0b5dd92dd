package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' Task: holds the result its TaskCompletionSource sets. */
public class Task<T> {
    T result;
    boolean complete;

    public T getResult() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        return result;
    }
}
