/*
 * Does one of two jobs, chosen by kind. Kind 0 casts first to a LinkResolver, resolves the string
 * in third, and posts the result to the Consumer in second on the main handler. Kind 1 treats
 * first as a Context and second as the widgets' RemoteViews, decodes album art from third, sets
 * either that art or a note icon, and pushes the views to every WidgetProvider widget.
 */
package unnamed;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.RemoteViews;

import com.dorvodor.agplayer.R;
import com.dorvodor.agplayer.Services.WidgetProvider;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.function.Consumer;

/** Background tasks: kind 0 resolves a link for a callback, kind 1 loads a widget's art. */
public final class wp3 implements Runnable {
    private final int kind;
    private final Object first;
    private final Object second;
    private final String third;

    public wp3(int kind, Object first, Object second, String third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        if (kind == 0) {
            String result = ((LinkResolver) first).resolve(third);
            Utils.mainHandler.post(() -> ((Consumer) second).accept(result));
            return;
        }
        Context context = (Context) first;
        RemoteViews views = (RemoteViews) second;
        Bitmap art = null;
        // A string starting with http is opened over the network. A path starting with / becomes a
        // file URI, and anything else is parsed as a URI; both of these are read through the
        // content resolver.
        try (InputStream in = third.startsWith("http") ? new URL(third).openStream()
                : context.getContentResolver().openInputStream(
                        third.startsWith("/") ? Uri.fromFile(new File(third)) : Uri.parse(third))) {
            art = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
        }
        // Any open or decode failure leaves art null, and decodeStream also returns null for data
        // it cannot decode, so all of these cases fall back to the note icon.
        if (art != null) {
            views.setImageViewBitmap(R.id.album_art, art);
        } else {
            views.setImageViewResource(R.id.album_art, R.drawable.ic_music_note);
        }
        // Pushed to the widgets as they are: updateAllWidgets would build new views and load the art again.
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        manager.partiallyUpdateAppWidget(manager.getAppWidgetIds(new ComponentName(context, WidgetProvider.class)), views);
    }
}
