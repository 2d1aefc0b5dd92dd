package com.mikhaellopez.circularprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Stand-in for CircularProgressBar: draws no arc. */
public class CircularProgressBar extends View {
    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(float progress) {
        // Value dropped; nothing stored or drawn.
        invalidate();
    }
}
