package androidx.activity.result;

import android.content.Intent;

import androidx.activity.ComponentActivity;

import unnamed.l4;

/** Stand-in for androidx's ActivityResultLauncher: launches through its activity under its request code. */
public final class ActivityResultLauncher {
    public final ComponentActivity activity;
    public final l4 contract;
    public final ActivityResultCallback callback;
    public final int requestCode;

    public ActivityResultLauncher(ComponentActivity activity, l4 contract, ActivityResultCallback callback, int requestCode) {
        this.activity = activity;
        this.contract = contract;
        this.callback = callback;
        this.requestCode = requestCode;
    }

    /**
     * Never calls callback itself; androidx hands the result to the registered callback.
     */
    public void launch(Object input) {
        if (contract.a == 0) {
            activity.requestPermissions((String[]) input, requestCode);
        } else {
            activity.startActivityForResult((Intent) input, requestCode);
        }
    }
}
