package androidx.core.content;

import android.content.Context;
import android.os.Process;

/** Stand-in for androidx's ContextCompat.checkSelfPermission. */
public final class ContextCompat {
    public static int checkSelfPermission(Context context, String permission) {
        // Lacks androidx's null-permission check.
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
