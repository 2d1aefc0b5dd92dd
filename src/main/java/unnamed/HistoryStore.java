/*
 * Stores one resume position and duration per title and URL pair in a SQLite table. find returns
 * the existing row, or inserts a new one at 0 so the caller always gets an id. update and remove
 * then act on that id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The resume positions, one row per title and URL, in a SQLite table. */
public final class HistoryStore extends SQLiteOpenHelper {

    public HistoryStore(Context context, int version) {
        // The caller chooses the schema version, and raising it triggers onUpgrade.
        super(context, "history.db", null, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE history (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT, url TEXT, position INTEGER, duration INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table, which erases every saved position.
        db.execSQL("DROP TABLE IF EXISTS history");
        onCreate(db);
    }

    /** The entry of this title and URL; a new one at position 0 when there is none. */
    public HistoryEntry find(String title, String url) {
        // A writable database is used because a missing entry is inserted here.
        SQLiteDatabase db = getWritableDatabase();
        try (Cursor cursor = db.rawQuery("SELECT id, position, duration FROM history WHERE title = ? AND url = ?", new String[]{title, url})) {
            if (cursor.moveToFirst()) {
                return new HistoryEntry(cursor.getLong(0), cursor.getLong(1), cursor.getLong(2));
            }
        }
        ContentValues values = new ContentValues();
        values.put("title", title);
        values.put("url", url);
        values.put("position", 0L);
        values.put("duration", 0L);
        // db.insert returns the new row id, or -1 if the insert failed.
        return new HistoryEntry(db.insert("history", null, values), 0L, 0L);
    }

    public void update(long id, long position, long duration) {
        ContentValues values = new ContentValues();
        values.put("position", position);
        values.put("duration", duration);
        getWritableDatabase().update("history", values, "id = ?", new String[]{String.valueOf(id)});
    }

    public void remove(long id) {
        getWritableDatabase().delete("history", "id = ?", new String[]{String.valueOf(id)});
    }
}
