/*
 * Runs the app under Robolectric, driven by system properties. The player test opens mPlayer with
 * a VIEW intent for -Durl. The widget test serves a MediaStore audio table built from -Dsongs,
 * creates the widget, optionally clicks the view named by -Dbutton, and reports the state of
 * WidgetProvider.player. Both tests then print error-level log lines and walk the resulting view
 * tree, printing each visible text, image and leaf view.
 */
package launch;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.BasePlayer;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Services.WidgetProvider;
import com.dorvodor.agplayer.Ui.Activities.mPlayer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ob3;
import unnamed.pt1;

/** Does the host's part for the README's start commands and prints what the screen or the widget shows. */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    /** The phone's music library: MediaStore's audio table, one music row for each file in -Dsongs=, its folder the file's directory. */
    public static class Songs extends ContentProvider {
        /**
         * SQLiteDatabase.create with a null factory opens an in-memory database, so the library
         * lives only as long as this provider instance.
         */
        public final SQLiteDatabase db = SQLiteDatabase.create(null);

        @Override public boolean onCreate() {
            // Only these columns exist, so a query that names any other MediaStore column fails in
            // SQLite.
            db.execSQL("CREATE TABLE audio (_id INTEGER PRIMARY KEY, title TEXT, title_key TEXT, album_id INTEGER, bucket_id INTEGER, is_music INTEGER)");
            // An unset or empty property splits into one empty string, which the isEmpty check
            // skips, as it does an empty entry between two commas.
            for (String path : System.getProperty("songs", "").split(",")) {
                if (!path.isEmpty()) {
                    File file = new File(path).getAbsoluteFile();
                    // Only the last extension is removed: "Song.live.mp3" gives the title
                    // "Song.live", and a name with no dot stays whole.
                    String title = file.getName().replaceFirst("\\.[^.]*$", "");
                    // The bucket is the hash of the lowercased parent path, so "/Music/a.mp3" and
                    // "/music/b.mp3" share a folder; every row gets album 0 and is marked as
                    // music.
                    db.execSQL("INSERT INTO audio (title, title_key, album_id, bucket_id, is_music) VALUES (?, ?, 0, ?, 1)",
                            new Object[]{title, title.toLowerCase(), file.getParent().toLowerCase().hashCode()});
                }
            }
            return true;
        }
        @Override public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The Uri is ignored, so every MediaStore Uri reads this one table; the caller's order
            // string becomes the ORDER BY.
            return db.query("audio", columns, selection, args, null, null, order);
        }
        /**
         * The remaining operations change nothing: no type, no inserted Uri and zero rows
         * affected.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void player() {
        // An unset url gives Uri.parse(""); setClass makes the intent go to mPlayer whatever it
        // would otherwise resolve to.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(System.getProperty("url", ""))).setClass(app, mPlayer.class);
        ActivityController<mPlayer> screen = Robolectric.buildActivity(mPlayer.class, intent);
        try {
            // Throwable is caught so that a crash during create, start or resume still leads to
            // the log and view printing below.
            screen.setup();
        } catch (Throwable e) {
            System.out.println("The start ended with: " + e);
        }
        printLogs();
        // The screen is printed only when binding was set, which a failed start may not reach.
        if (screen.get().binding != null) {
            print("player screen", screen.get().binding.a);
        }
    }

    @Test
    public void widget() {
        Robolectric.setupContentProvider(Songs.class, MediaStore.AUTHORITY);
        // The permissions that ob3.l("") returns are granted before the widget is created.
        shadowOf(app).grantPermissions(ob3.l(""));
        int id = shadowOf(AppWidgetManager.getInstance(app)).createWidget(WidgetProvider.class, R.layout.widget_controls);
        String button = System.getProperty("button", "");
        if (!button.isEmpty()) {
            View view = shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id);
            // The -Dbutton value is looked up as an id entry name in the app's package, so it must
            // match the id as written in the layout.
            view.findViewById(app.getResources().getIdentifier(button, "id", app.getPackageName())).performClick();
            // Running the main looper lets the work posted by the click finish before the player
            // state is read.
            ShadowLooper.idleMainLooper();
            System.out.println("pressed " + button);
        }
        BasePlayer player = (BasePlayer) WidgetProvider.player;
        // When the player has items, field b.a of the first one, read as a pt1, is printed.
        System.out.println(player == null ? "no player" : "player playing: " + player.isPlaying() + ", item: "
                + (player.items.isEmpty() ? "none" : ((pt1) player.items.get(0)).b.a) + ", position: " + player.getCurrentPosition() + " ms");
        printLogs();
        print("widget", shadowOf(AppWidgetManager.getInstance(app)).getViewFor(id));
    }

    private static void printLogs() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // The values 6 and 7 are android.util.Log.ERROR and ASSERT, so only those two levels
            // are printed.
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
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views without an id (View.NO_ID is -1) are named by their class instead.
        String name = view.getId() > 0 ? app.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + name + ": \"" + ((TextView) view).getText() + "\"");
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            // A drawable with no positive source resource id is printed only as "set".
            int res = shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
            System.out.println("  " + name + ": image " + (res > 0 ? app.getResources().getResourceEntryName(res) : "set"));
        } else if (!(view instanceof ViewGroup)) {
            System.out.println("  " + name);
        }
        // Children are visited depth-first in child order, so the output follows the layout from
        // top to bottom.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
