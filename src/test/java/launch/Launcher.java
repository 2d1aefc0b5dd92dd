package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Services.WidgetProvider;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ob3;

/** Does the host's part for the README's start commands and prints what the screen or the widget shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void player() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("url", ""))).setClass(app, mPlayer.class);
        ActivityController<mPlayer> screen = Robolectric.buildActivity(mPlayer.class, intent);
        try {
            screen.setup();
        } catch (Throwable e) {
            System.out.println("The start ended with: " + e);
        }
        printLogs();
        if (screen.get().binding != null) {
            print("player screen", screen.get().binding.a);
        }
    }

    @Test
    public void widget() {
        shadowOf(app).grantPermissions(ob3.l(""));
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.widget_controls);
        String button = System.getProperty("button", "");
        if (!button.isEmpty()) {
            View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
            view.findViewById(app.getResources().getIdentifier(button, "id", app.getPackageName())).performClick();
            ShadowLooper.idleMainLooper();
            System.out.println("pressed " + button + "; player playing: " + (WidgetProvider.player != null && WidgetProvider.player.W()));
        }
        printLogs();
        print("widget", shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id));
    }

    private static void printLogs() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.type >= 6) {
                System.out.println(item.tag + ": " + item.msg + (item.throwable == null ? "" : " " + item.throwable));
            }
        }
    }

    /** Prints each shown text and image of the tree. */
    private void print(String what, View root) {
        System.out.println(what + " shows:");
        walk(root);
    }

    private void walk(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ": \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println("  " + name + ": image " + (res > 0 ? app.getResources().getResourceEntryName(res) : "set"));
        } else if (!(view instanceof ViewGroup)) {
            System.out.println("  " + name);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
