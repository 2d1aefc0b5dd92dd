package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' OnCompleteListener: told when a task finishes. */
public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
