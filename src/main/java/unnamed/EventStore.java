/*
 * A SQLite database holds transport contexts, events, the chunks of event payloads, event
 * metadata, counts of dropped events, and one row of global state. Callers run their work through
 * runInTransaction, so each unit of work commits in full or not at all. recordDropped adds to a
 * running count for each source and reason. findContextId finds the context row of a target by its
 * backend, priority and extras.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Base64;

import java.util.function.Supplier;

/** The event store: transport contexts, events, their payload chunks and metadata, dropped counts, in SQLite. */
public final class EventStore extends SQLiteOpenHelper {
    public static final PayloadEncoding DEFAULT_ENCODING = new PayloadEncoding("proto");
    public final StoreConfig config;
    public final Clock clock;
    public final Supplier<String> packageNameProvider;

    public interface Clock {
        long getTime();
    }

    public EventStore(Context context, StoreConfig config, Clock clock, Supplier<String> packageNameProvider) {
        // Schema version 1, and onUpgrade does nothing, so bumping this number leaves the tables
        // as they are.
        super(context, "events.db", null, 1);
        this.config = config;
        this.clock = clock;
        this.packageNameProvider = packageNameProvider;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, next_request_ms INTEGER NOT NULL, extras TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, transport_name TEXT NOT NULL, timestamp_ms INTEGER NOT NULL, uptime_ms INTEGER NOT NULL, payload_encoding TEXT, payload BLOB NOT NULL, code INTEGER, num_attempts INTEGER NOT NULL, inline BOOLEAN NOT NULL, product_id INTEGER, pseudonymous_id TEXT, experiment_ids_clear_blob BLOB, experiment_ids_encrypted_blob BLOB)");
        db.execSQL("CREATE TABLE event_payloads (event_id INTEGER NOT NULL, sequence_num INTEGER NOT NULL, bytes BLOB NOT NULL, PRIMARY KEY (event_id, sequence_num))");
        db.execSQL("CREATE TABLE event_metadata (_id INTEGER PRIMARY KEY, event_id INTEGER NOT NULL, name TEXT NOT NULL, value TEXT NOT NULL)");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY (log_source, reason))");
        // The single global state row starts at the creation time, so the first metrics window is
        // measured from when the database was made.
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[]{clock.getTime()});
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase getDatabase() {
        return getWritableDatabase();
    }

    /** Runs the function on the database in one transaction and returns its result. */
    public Object runInTransaction(StoreFunction function) {
        SQLiteDatabase db = getDatabase();
        db.beginTransaction();
        try {
            // If the function throws, setTransactionSuccessful is skipped and endTransaction rolls
            // the work back; the exception then reaches the caller.
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /** Adds count to the dropped events of this source and reason. */
    public void recordDropped(long count, DropReason reason, String source) {
        Object[] key = {source, reason.code};
        runInTransaction(db -> {
            ((SQLiteDatabase) db).execSQL("INSERT OR IGNORE INTO log_event_dropped VALUES (?, ?, 0)", key);
            ((SQLiteDatabase) db).execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?", new Object[]{count, source, reason.code});
            return null;
        });
    }

    /** The row id of the target's context, or null when it has none yet. */
    public static Long findContextId(SQLiteDatabase db, TransportTarget target) {
        // Null extras become an empty string, and stored null extras are read through IFNULL, so a
        // target with no extras matches those rows.
        String extras = target.extras == null ? "" : Base64.encodeToString(target.extras, 0);
        try (Cursor cursor = db.rawQuery("SELECT _id FROM transport_contexts WHERE backend_name = ? AND priority = ? AND IFNULL(extras, '') = ?",
                new String[]{target.backendName, String.valueOf(PriorityCodes.toValue(target.priority)), extras})) {
            // Only the first matching row is used, so if duplicates exist, one id is returned.
            return cursor.moveToFirst() ? cursor.getLong(0) : null;
        }
    }
}
