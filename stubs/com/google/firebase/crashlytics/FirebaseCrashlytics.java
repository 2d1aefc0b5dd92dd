package com.google.firebase.crashlytics;

import android.util.Log;

/** Stand-in for Firebase Crashlytics: recorded exceptions go to the log (tag "Crashlytics"). */
public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Log.e("Crashlytics", "recorded exception", throwable);
    }
}
