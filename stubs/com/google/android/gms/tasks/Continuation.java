package com.google.android.gms.tasks;

/** Stand-in for play-services-tasks' Continuation: makes a result out of a finished task. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
