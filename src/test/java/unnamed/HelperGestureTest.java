package unnamed;

import static org.junit.Assert.assertEquals;

import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelperGestureTest {
    private static void touch(GestureHandler handler, View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(0L, 0L, action, x, y, 0);
        handler.onTouch(view, event);
        event.recycle();
    }

    @Test
    public void tapTellsOnTapAndHorizontalSwipeSeeks() {
        mPlayer activity = Robolectric.buildActivity(mPlayer.class).get();
        activity.timeLineText = new TextView(activity);
        activity.volumeBrightnessParent = new LinearLayout(activity);
        List<Object> taps = new ArrayList<>();
        GestureHandler handler = new GestureHandler(activity, taps::add);
        handler.player = new fp0(activity).a();
        View view = new View(activity);
        view.layout(0, 0, 1000, 500);

        touch(handler, view, MotionEvent.ACTION_DOWN, 100f, 100f);
        touch(handler, view, MotionEvent.ACTION_UP, 101f, 101f);
        assertEquals(1, taps.size());

        touch(handler, view, MotionEvent.ACTION_DOWN, 100f, 100f);
        touch(handler, view, MotionEvent.ACTION_MOVE, 600f, 110f);
        assertEquals(View.VISIBLE, activity.timeLineText.getVisibility());
        assertEquals(Utils.formatTime(45000L), activity.timeLineText.getText().toString());
        touch(handler, view, MotionEvent.ACTION_UP, 600f, 110f);
        assertEquals(1, taps.size());
        assertEquals(45000L, handler.player.getCurrentPosition());
        assertEquals(View.GONE, activity.timeLineText.getVisibility());
    }
}
