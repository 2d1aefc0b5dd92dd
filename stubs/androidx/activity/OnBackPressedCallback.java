package androidx.activity;

/** Stand-in for androidx activity's OnBackPressedCallback. */
public abstract class OnBackPressedCallback {
    /**
     * Never changes here, unlike androidx, which has setEnabled.
     */
    private boolean enabled;

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public abstract void handleOnBackPressed();
}
