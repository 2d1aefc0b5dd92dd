package androidx.media3.ui;

import android.content.Context;
import android.widget.FrameLayout;

import unnamed.yp;

/** Stand-in for media3's SubtitleView: keeps the text size (type o, size p); draws no cues. */
public class SubtitleView extends FrameLayout {
    public int o;
    public float p;

    public SubtitleView(Context context) {
        super(context);
    }

    public void setViewType(int type) {
    }

    public void setStyle(yp style) {
        c();
    }

    public void c() {
        invalidate();
    }
}
