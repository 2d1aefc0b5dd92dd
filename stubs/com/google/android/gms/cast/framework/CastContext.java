package com.google.android.gms.cast.framework;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

/** Stand-in for the cast SDK's CastContext: one shared instance, no cast device found. */
public final class CastContext {
    private static CastContext instance;

    public static synchronized Task<CastContext> getSharedInstance(Context context, Executor executor) {
        if (instance == null) {
            instance = new CastContext();
        }
        // Completed at once, where the cast SDK completes the task later through the executor.
        TaskCompletionSource<CastContext> source = new TaskCompletionSource<>();
        source.setResult(instance);
        return source.getTask();
    }
}
