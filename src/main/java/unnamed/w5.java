/*
 * Hides the panel it was given when clicked, whichever view received the click.
 */
package unnamed;

import android.view.View;

/** Closes the start-over panel. */
public final class w5 implements View.OnClickListener {
    public final View panel;
    public final int kind;

    public w5(View panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        panel.setVisibility(View.GONE);
    }
}
