package com.google.firebase.firestore.remote;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Stand-in for Firestore's FirestoreChannel: hands a finished call's result on. */
public class FirestoreChannel {
    public interface StreamingListener {
        void onMessage(Object message);
    }

    /** A streaming call finished: its result goes to the listener. */
    public static void a(FirestoreChannel channel, StreamingListener listener, Object request, Task task) {
        listener.onMessage(task.getResult());
    }

    /** A unary call finished: its result completes the caller's task. */
    public static void b(FirestoreChannel channel, TaskCompletionSource source, Object request, Task task) {
        source.setResult(task.getResult());
    }
}
