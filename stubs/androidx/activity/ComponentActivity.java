/*
 * Keeps result callbacks in a list indexed by request code; back presses go through one
 * dispatcher.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.l4;

/** Stand-in for androidx's ComponentActivity: activity results, permission results and back go to registered callbacks. */
public class ComponentActivity extends Activity {
    private final ArrayList<ActivityResultLauncher> launchers = new ArrayList<>();
    private final OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());

    public final ActivityResultLauncher registerForActivityResult(l4 contract, ActivityResultCallback callback) {
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, contract, callback, launchers.size());
        launchers.add(launcher);
        return launcher;
    }

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return dispatcher;
    }

    @Override
    public void onBackPressed() {
        dispatcher.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < launchers.size()) {
            // Unlike androidx, which parses results through the contract, this stub passes the
            // Intent's data Uri or null.
            launchers.get(requestCode).callback.onActivityResult(
                    resultCode == RESULT_OK && data != null ? data.getData() : null);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode >= 0 && requestCode < launchers.size()) {
            HashMap<String, Boolean> result = new HashMap<>();
            for (int k = 0; k < permissions.length; k++) {
                result.put(permissions[k], grantResults[k] == PackageManager.PERMISSION_GRANTED);
            }
            launchers.get(requestCode).callback.onActivityResult(result);
        }
    }
}
