/*
 * Queries MediaStore for audio flagged as music, optionally within one folder bucket, and turns
 * each row into a map of title, album-art URI and content URI. The list is returned in
 * MediaStore's default sort order, or shuffled on request.
 */
package unnamed;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/** The device's music from MediaStore as the widget's song maps, by folder when one is given. */
public final class bw0 {
    public final Context context;

    public bw0(Context context) {
        this.context = context;
    }

    public ArrayList<HashMap<String, String>> g(long folderId, boolean shuffle) {
        ArrayList<HashMap<String, String>> songs = new ArrayList<>();
        Uri audio = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
        String selection = MediaStore.Audio.Media.IS_MUSIC + " != 0";
        String[] args = null;
        // A folderId of 0 means no folder filter; any other value is bound as the BUCKET_ID
        // parameter rather than pasted into the selection.
        if (folderId != 0) {
            selection += " AND " + MediaStore.Audio.Media.BUCKET_ID + " = ?";
            args = new String[]{String.valueOf(folderId)};
        }
        String[] columns = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.ALBUM_ID};
        try (Cursor c = context.getContentResolver().query(audio, columns, selection, args, MediaStore.Audio.Media.DEFAULT_SORT_ORDER)) {
            // A null cursor, which a failing query can return, yields an empty list.
            while (c != null && c.moveToNext()) {
                HashMap<String, String> song = new HashMap<>();
                // The getString and getLong indexes follow the order of the columns array: 0 is
                // the id, 1 the title and 2 the album id.
                song.put(ob3.l(""), c.getString(1));
                song.put(ob3.l(""), ContentUris.withAppendedId(Uri.parse("content://media/external/audio/albumart"), c.getLong(2)).toString());
                song.put(ob3.l(""), ContentUris.withAppendedId(audio, c.getLong(0)).toString());
                songs.add(song);
            }
        }
        if (shuffle) {
            // The shuffle runs after the query, so it overrides the sort order.
            Collections.shuffle(songs);
        }
        return songs;
    }
}
