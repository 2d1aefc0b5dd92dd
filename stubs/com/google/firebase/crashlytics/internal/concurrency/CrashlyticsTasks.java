package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicBoolean;

/** Stand-in for Crashlytics' task race: the first finished task gives the result and cancels the rest. */
public final class CrashlyticsTasks {
    public static Object a(TaskCompletionSource source, AtomicBoolean done, CancellationTokenSource token, Task task) {
        if (!done.getAndSet(true)) {
            source.setResult(task.getResult());
            token.cancel();
        }
        return null;
    }
}
