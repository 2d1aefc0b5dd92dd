package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' TaskCompletionSource: completes its task once. */
public class TaskCompletionSource<T> {
    private final Task<T> task = new Task<>();

    public void setResult(T result) {
        if (task.complete) {
            throw new IllegalStateException("Task is already complete");
        }
        task.result = result;
        // Wakes no listeners; real tasks notify theirs.
        task.complete = true;
    }

    public Task<T> getTask() {
        return task;
    }
}
