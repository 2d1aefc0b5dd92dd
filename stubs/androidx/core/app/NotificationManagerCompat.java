package androidx.core.app;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for androidx's NotificationManagerCompat over the system NotificationManager. */
public final class NotificationManagerCompat {
    private final NotificationManager notificationManager;

    private NotificationManagerCompat(Context context) {
        notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static NotificationManagerCompat from(Context context) {
        return new NotificationManagerCompat(context);
    }

    public void cancel(int id) {
        notificationManager.cancel(null, id);
    }
}
