package androidx.activity;

import java.util.ArrayList;

/** Stand-in for androidx activity's OnBackPressedDispatcher: the newest enabled callback takes back, else the fallback. */
public final class OnBackPressedDispatcher {
    private final ArrayList<OnBackPressedCallback> callbacks = new ArrayList<>();
    private final Runnable fallback;

    public OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    public void a(Object owner, OnBackPressedCallback callback) {
        // Ignores owner, unlike androidx, which ties the callback to the owner's lifecycle.
        callbacks.add(callback);
    }

    public void onBackPressed() {
        for (int k = callbacks.size() - 1; k >= 0; k--) {
            if (callbacks.get(k).isEnabled()) {
                callbacks.get(k).handleOnBackPressed();
                return;
            }
        }
        fallback.run();
    }
}
