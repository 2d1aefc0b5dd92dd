/*
 * Exercises StoreCallback, whose constructors wrap unrelated jobs: storing events in EventStore's
 * SQLite tables, reading them back, building a dropped-events metrics report, decoding a Base64
 * catalogue whose characters are XORed with a key, and forwarding calls to functions, listeners
 * and tasks. The helpers share the fake clock now, the scheduled list of scheduler calls and the
 * posted slot that the download callback fills.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Base64;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.FirestoreChannel;
import com.google.firebase.firestore.remote.RemoteEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.FailableBiPredicate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * JUnit makes a new instance for each test, so now, scheduled and posted start fresh every time.
 */
@RunWith(RobolectricTestRunner.class)
public class StoreCallbackTest {
    /**
     * The clock is held in an array so the store's lambda reads the current value; a test moves
     * time by assigning now[0].
     */
    private final long[] now = {1000};
    private final List<Object[]> scheduled = new ArrayList<>();
    /**
     * The HIGHEST priority is stored as 2 in transport_contexts, which the first test checks.
     */
    private final TransportTarget target = new TransportTarget("backend", new byte[]{1, 2}, EventPriority.HIGHEST);

    private EventStore store(long maxBytes) {
        // maxBytes is the first StoreConfig argument; the clock supplier reads now[0] at each call
        // and the namespace supplier always gives "pkg".
        return new EventStore(RuntimeEnvironment.getApplication(), new StoreConfig(maxBytes, 4), () -> now[0], () -> "pkg");
    }

    /**
     * The payload bytes count up from 1, so a size of 4 gives {1, 2, 3, 4}; the times, code and
     * one metadata pair are fixed.
     */
    private static StoredEvent event(String name, int size) {
        EventBuilder builder = new EventBuilder();
        builder.transportName = name;
        builder.eventMillis = 5;
        builder.uptimeMillis = 6;
        builder.code = 7;
        byte[] bytes = new byte[size];
        for (int i = 0; i < size; i++) {
            bytes[i] = (byte) (i + 1);
        }
        builder.payload = new Payload(new PayloadEncoding("json"), bytes);
        builder.metadata = Collections.singletonMap("key", "value");
        return builder.build();
    }

    private void storeEvent(EventStore store, StoredEvent event) {
        // The scheduler records each (target, attempt, force) call in scheduled rather than acting
        // on it.
        EventScheduler scheduler = new EventScheduler(store, (t, attempt, force) -> scheduled.add(new Object[]{t, attempt, force}));
        new StoreCallback(scheduler, target, event, 0).storeEvent();
    }

    private static long number(EventStore store, String sql) {
        // longForQuery returns the first column of the first row.
        return DatabaseUtils.longForQuery(store.getDatabase(), sql, null);
    }

    private static Map<String, List<DroppedEvent>> metrics(EventStore store, MetricsReport[] report) {
        try (Cursor cursor = store.getDatabase().rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", null)) {
            // The report goes out through report[0] so callers get both the per-source map and the
            // whole report; the cursor is closed once apply returns.
            report[0] = (MetricsReport) new StoreCallback(store, new HashMap(), new MetricsBuilder(), 16).apply(cursor);
        }
        Map<String, List<DroppedEvent>> bySource = new HashMap<>();
        // A source listed twice would keep only its last drop list in the map.
        for (SourceMetrics source : report[0].sourceMetrics) {
            bySource.put(source.source, source.dropped);
        }
        return bySource;
    }

    @Test
    public void storeEventKeepsPayloadUpToTheRowLimitInlineAndChunksALargerOne() {
        // At 1 << 30 bytes the store never fills, so nothing is dropped.
        EventStore store = store(1 << 30);
        storeEvent(store, event("small", 4));
        storeEvent(store, event("large", 5));

        assertEquals(1, number(store, "SELECT COUNT(*) FROM transport_contexts WHERE backend_name = 'backend' AND priority = 2"));
        assertEquals(1, number(store, "SELECT inline FROM events WHERE transport_name = 'small' AND length(payload) = 4"));
        // The 5-byte payload leaves the events row empty and goes into two chunks; the second
        // chunk holds 1 byte, so the first holds 4.
        assertEquals(0, number(store, "SELECT inline FROM events WHERE transport_name = 'large' AND length(payload) = 0"));
        assertEquals(2, number(store, "SELECT COUNT(*) FROM event_payloads"));
        assertEquals(1, number(store, "SELECT length(bytes) FROM event_payloads WHERE sequence_num = 2"));
        // Each event writes its own metadata row, giving two in total.
        assertEquals(2, number(store, "SELECT COUNT(*) FROM event_metadata WHERE name = 'key' AND value = 'value'"));
        assertEquals(2, scheduled.size());
        // The store schedules once for each stored event; the second call passes attempt 1 and
        // force false.
        assertArrayEquals(new Object[]{target, 1, false}, scheduled.get(1));
    }

    @Test
    public void loadReadsEventsBackWholeJoiningChunks() {
        EventStore store = store(1 << 30);
        StoredEvent small = event("small", 3);
        // Nine bytes span three chunks, so the read has to join more than two of them.
        StoredEvent large = event("large", 9);
        storeEvent(store, small);
        storeEvent(store, large);
        ArrayList<PersistedRecord> records = new ArrayList<>();
        // Filtering on the target's context id keeps the cursor to events for this backend, and
        // ordering by _id returns small before large.
        String contextId = String.valueOf(EventStore.findContextId(store.getDatabase(), target));
        try (Cursor cursor = store.getDatabase().rawQuery("SELECT _id, transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline,"
                + " product_id, pseudonymous_id, experiment_ids_clear_blob, experiment_ids_encrypted_blob FROM events WHERE context_id = ? ORDER BY _id", new String[]{contextId})) {
            new StoreCallback(store, records, target, 14).apply(cursor);
        }

        assertEquals(2, records.size());
        assertArrayEquals(small.payload.bytes, records.get(0).event.payload.bytes);
        StoredEvent read = records.get(1).event;
        assertArrayEquals(large.payload.bytes, read.payload.bytes);
        assertEquals("json", read.payload.encoding.name);
        assertEquals("large", read.transportName);
        assertEquals(5, read.eventMillis);
        assertEquals(Integer.valueOf(7), read.code);
        // The builder never set a product id, so the read-back value stays null.
        assertNull(read.productId);
        assertSame(target, records.get(1).context);
    }

    @Test
    public void fullStoreDropsEventsAndMetricsReportDropsPerSourceWithWindowStorageAndNamespace() {
        // With a 1-byte limit, both events stored next are dropped as CACHE_FULL, giving a count
        // of 2 for source "a".
        EventStore store = store(1);
        storeEvent(store, event("a", 1));
        storeEvent(store, event("a", 1));
        store.recordDropped(3, DropReason.MESSAGE_TOO_OLD, "b");
        // The clock stood at 1000 while the store was filled, so moving it to 5000 makes the
        // report window 1000 to 5000.
        now[0] = 5000;
        MetricsReport[] report = new MetricsReport[1];
        Map<String, List<DroppedEvent>> bySource = metrics(store, report);

        assertEquals(0, number(store, "SELECT COUNT(*) FROM events"));
        assertEquals(2, bySource.size());
        assertEquals(2, bySource.get("a").get(0).count);
        assertEquals(DropReason.CACHE_FULL, bySource.get("a").get(0).reason);
        assertEquals(3, bySource.get("b").get(0).count);
        assertEquals(DropReason.MESSAGE_TOO_OLD, bySource.get("b").get(0).reason);
        assertEquals(1000, report[0].window.start);
        assertEquals(5000, report[0].window.end);
        assertTrue(report[0].globalMetrics.storage.currentBytes > 0);
        // The report gives StoreConfig.DEFAULT's maximum, not the 1 byte this store was built
        // with.
        assertEquals(StoreConfig.DEFAULT.maxStorageBytes, report[0].globalMetrics.storage.maxBytes);
        assertEquals("pkg", report[0].appNamespace);
    }

    @Test
    public void unknownDropReasonIsReportedAsReasonUnknown() {
        EventStore store = store(1 << 30);
        // Reason code 9 matches no DropReason, so it is read as REASON_UNKNOWN while its count of
        // 4 is kept.
        store.getDatabase().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?)", new Object[]{"c", 9, 4});
        DroppedEvent dropped = metrics(store, new MetricsReport[1]).get("c").get(0);

        assertEquals(DropReason.REASON_UNKNOWN, dropped.reason);
        assertEquals(4, dropped.count);
    }

    /**
     * Holds whatever the callback got last: a File, the item list or the string "failed".
     */
    private final Object[] posted = {null};
    private final DownloadCallback callback = new DownloadCallback() {
        public void onFileReady(File file, boolean ready) {
            posted[0] = file;
        }

        public void onCatalogue(List items) {
            posted[0] = items;
        }

        public void onFailure() {
            posted[0] = "failed";
        }
    };

    private void decodeAndPost(String json) {
        // Each JSON character is XORed with the key character at the same index modulo the key
        // length, and the result is Base64-encoded with flags 0 (DEFAULT).
        String key = Utils.encode("prod" + "pkg");
        // One byte is kept per character, which works here because the JSON is ASCII.
        byte[] bytes = new byte[json.length()];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (json.charAt(i) ^ key.charAt(i % key.length()));
        }
        new StoreCallback(new AppLocale("en"), "prod", callback, 0).decodeAndPost("pkg", Base64.encodeToString(bytes, 0));
        // Running the main looper delivers the result that decodeAndPost posted.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void decodeAndPostPostsTheCatalogueItemsOnce() {
        // The duplicate "a" item is posted once, and items keep their first-seen order; each item
        // becomes a map from "" to Utils.encode of the parsed object.
        decodeAndPost("{\"\":[{\"\":\"a\"},{\"\":\"a\"},{\"\":\"b\"}]}");

        assertEquals(Arrays.asList(Collections.singletonMap("", Utils.encode(Collections.singletonMap("", "a"))),
                Collections.singletonMap("", Utils.encode(Collections.singletonMap("", "b")))), posted[0]);
    }

    @Test
    public void decodeAndPostTellsTheFailureWhenThePayloadDoesNotParse() {
        decodeAndPost("not a catalogue");

        assertEquals("failed", posted[0]);
    }

    @Test
    public void acceptHandleResultAndCreateBatchHandOnWhatTheyWereBuiltWith() {
        LoadInfo info = new LoadInfo();
        MediaData data = new MediaData();
        List<Object> told = new ArrayList<>();
        // accept passes the dispatcher's index 3, then the load info and then the media data to
        // the listener.
        new StoreCallback(new EventDispatcher(3), info, data, 0).accept((SourceEventListener) (index, i, d) -> told.addAll(Arrays.asList(index, i, d)));
        assertEquals(Arrays.asList(3, info, data), told);

        RequestSession session = new RequestSession();
        session.listener = (code, items) -> told.add(code + " " + items);
        // With "s" under the "" key, the session ends completed, flagged and holding "v", and its
        // listener gets code 0; with "r" the flag stays false and the code is 2.
        new StoreCallback(session, new ApiClient("v"), new HashMap(Collections.singletonMap("", "s")), 0).handleResult("[1]", true);
        assertTrue(session.completed && session.flagged);
        assertEquals("v", session.value);
        session.flagged = false;
        new StoreCallback(session, new ApiClient("v"), new HashMap(Collections.singletonMap("", "r")), 0).handleResult("[2]", true);
        assertFalse(session.flagged);
        // Entries 3 and 4 are used because accept added the first three.
        assertEquals(Arrays.asList("0 [1]", "2 [2]"), told.subList(3, 5));
        AlertDialog dialog = new AlertDialog.Builder(RuntimeEnvironment.getApplication()).show();
        File dir = new File("games");
        // A null result dismisses the dialog and hands the callback new File(dir, "").
        new StoreCallback(dialog, callback, dir, 3).handleResult(null, true);
        assertFalse(dialog.isShowing());
        assertEquals(new File(dir, ""), posted[0]);

        BatchConfig config = new BatchConfig();
        // createBatch makes one entry per event; the entry at index i takes queue i from the
        // array, e.g. "e1" gets 8, and every entry shares the config, channel, auth and maxRetries
        // of 2.
        List<BatchEntry> batch = new ArrayList<>(new StoreCallback(config, "channel", "auth", 0).createBatch(2, new EventGroup("e0", "e1"), new int[]{7, 8}));
        assertEquals(2, batch.size());
        assertEquals("e1", batch.get(1).event);
        assertEquals(8, batch.get(1).queue);
        assertSame(config, batch.get(1).config);
        assertEquals("channel auth 2", batch.get(1).channel + " " + batch.get(1).authParams + " " + batch.get(1).maxRetries);
    }

    @Test
    public void forwardingCallsGiveTheResultsOfWhatTheyForwardTo() throws Throwable {
        List<Object> seen = new ArrayList<>();
        assertEquals("ab", new StoreCallback((Functions.FailableBiFunction) (x, y) -> "" + x + y, "a", "b", 7).get());
        // Both the commons-lang3 function and the older Functions predicate types are accepted.
        assertTrue(new StoreCallback((FailableBiPredicate) Object::equals, "a", "a", 4).getAsBoolean());
        assertFalse(new StoreCallback((Functions.FailableBiPredicate) Object::equals, "a", "b", 0).getAsBoolean());
        new StoreCallback((Functions.FailableBiConsumer) (x, y) -> seen.add("" + x + y), "c", "d", 0).run();
        assertEquals(Collections.singletonList("cd"), seen);

        TaskCompletionSource finished = new TaskCompletionSource();
        finished.setResult("done");
        TaskCompletionSource caller = new TaskCompletionSource();
        // The finished task's result "done" is copied into the caller's source.
        new StoreCallback(new FirestoreChannel(), caller, null).onComplete(finished.getTask());
        assertEquals("done", caller.getTask().getResult());
        // "done" lands at index 1 of seen because the consumer test put "cd" at 0.
        new StoreCallback(new FirestoreChannel(), (FirestoreChannel.StreamingListener) seen::add, null, 0).onComplete(finished.getTask());
        assertEquals("done", seen.get(1));

        TaskCompletionSource race = new TaskCompletionSource();
        StoreCallback first = new StoreCallback(race, new AtomicBoolean(), new CancellationTokenSource(), 0);
        first.then(finished.getTask());
        // The second then, on a race source that already holds a result, does not throw, which a
        // second setResult on a TaskCompletionSource would.
        first.then(caller.getTask());
        assertEquals("done", race.getTask().getResult());
        RemoteEvent event = new RemoteEvent();
        // get returns the very RemoteEvent it was built with, and below the very documents map.
        assertSame(event, new StoreCallback(new LocalStore(), event, new SnapshotVersion(), 10).get());
        ImmutableSortedMap documents = new ImmutableSortedMap();
        assertSame(documents, new StoreCallback(new LocalStore(), documents, new TargetData(), 0).get());
    }
}
