package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/** Stand-in for androidx's NotificationManagerCompat: b is the system NotificationManager. */
public final class k52 {
    public final NotificationManager b;

    public k52(Context context) {
        b = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
