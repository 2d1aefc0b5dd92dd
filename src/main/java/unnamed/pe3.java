/*
 * Spreads the system window insets over four views: each gets the left and right insets as side
 * padding, the first also gets the top inset and the third the bottom inset. The callback then
 * receives the insets, and they are returned to the view system.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

import java.util.function.Consumer;

/** Pads the bars and controls by the system bars' insets, then tells the callback. */
public final class pe3 implements View.OnApplyWindowInsetsListener {
    public final View[] views;
    public final Consumer callback;

    public pe3(View top, View panel, View bottom, View controls, Consumer callback) {
        views = new View[]{top, panel, bottom, controls};
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        for (View v : views) {
            v.setPadding(insets.getSystemWindowInsetLeft(), 0, insets.getSystemWindowInsetRight(), 0);
        }
        // This runs after the loop has zeroed top and bottom padding, so it reads back the side
        // padding just set and keeps it.
        views[0].setPadding(views[0].getPaddingLeft(), insets.getSystemWindowInsetTop(), views[0].getPaddingRight(), 0);
        views[2].setPadding(views[2].getPaddingLeft(), 0, views[2].getPaddingRight(), insets.getSystemWindowInsetBottom());
        callback.accept(insets);
        return insets;
    }
}
