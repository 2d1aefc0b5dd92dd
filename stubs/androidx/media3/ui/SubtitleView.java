package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.yp;

/** Stand-in for media3's SubtitleView: keeps view type, text size (type o, size p) and style; draws no cues. */
public class SubtitleView extends FrameLayout {
    public int o;
    public float p;
    public int viewType;
    public yp style;

    public SubtitleView(Context context) {
        this(context, null);
    }

    public SubtitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewType(int type) {
        viewType = type;
    }

    public void setStyle(yp style) {
        this.style = style;
        c();
    }

    public void c() {
        invalidate();
    }
}
