/*
 * Bundles many small callbacks into one class that holds three untyped slots and an integer kind.
 * Each interface method casts the slots to the types it needs, and where one interface serves
 * several behaviours it switches on kind. storeEvent builds a kind-15 instance and runs it inside
 * eventStore.runInTransaction, whose apply branch writes the event rows. The kind-14 branch of
 * apply reads those rows back, and the default branch builds a metrics report. decodeAndPost turns
 * an encoded payload into a list of maps and posts it to the main handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.util.Log;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.local.LocalStore;
import com.google.firebase.firestore.local.TargetData;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.FirestoreChannel;
import com.google.firebase.firestore.remote.RemoteEvent;
import com.google.firebase.firestore.util.Supplier;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;
import org.apache.commons.lang3.function.FailableBooleanSupplier;

/**
 * Which slot holds which type is set only by the constructor the caller used and the kind it
 * passed; a mismatched combination fails with ClassCastException at the first cast.
 */
public final class StoreCallback implements Continuation, ListenerAction, GroupFactory, ResultHandler, FailableBooleanSupplier, OnCompleteListener, Functions.FailableSupplier, Functions.FailableRunnable, Supplier, GuardedSection, StoreFunction {
    /**
     * Selects the branch in apply, handleResult, get, getAsBoolean and onComplete; the kinds
     * tested are 3, 4, 5, 7, 10, 14 and 15, and any other value takes each method's default
     * branch.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Fixes kind 5 for onComplete, and stores the channel in first and the completion source in
     * second, the reverse of the slot order the default onComplete branch expects.
     */
    public StoreCallback(FirestoreChannel channel, TaskCompletionSource completionSource, Object request) {
        this.kind = 5;
        this.first = channel;
        this.second = completionSource;
        this.third = request;
    }

    /**
     * Expects first to be a String, second an AppLocale and third a DownloadCallback. The result
     * or the failure always reaches the callback through Utils.mainHandler, never directly on the
     * calling thread.
     */
    public void decodeAndPost(Object packageName, String payload) {
        AppLocale locale = (AppLocale) this.second;
        String forProduction = (String) this.first;
        DownloadCallback gamesDownloadCallback = (DownloadCallback) this.third;
        try {
            // The key comes from the first slot concatenated with packageName's string form, so
            // the same payload decodes differently for a different package.
            String key = Utils.encode(forProduction + packageName);
            try {
                // Flag 0 is Base64.DEFAULT; if decoding throws, the catch keeps the original text,
                // so both encoded and raw payloads reach the XOR step.
                payload = new String(Base64.decode(payload, 0), StandardCharsets.US_ASCII);
            } catch (Exception e) {
                // not Base64: the payload is used as it is
            }
            // XOR the payload with the derived key
            StringBuilder decoded = new StringBuilder();
            // The key repeats cyclically: with a 4-character key, payload index 5 is XORed with
            // key index 1. An empty payload skips the loop and parses an empty string.
            int mid;
            for (mid = 0; mid < payload.length(); mid++) {
                decoded.append((char) (payload.charAt(mid) ^ key.charAt(mid % key.length())));
            }
            // Any parse failure or ClassCastException from here on lands in the outer catch and
            // produces the failure callback instead of a list.
            Map gamesHashMap = Utils.parseJson(decoded.toString());
            ArrayList games = new ArrayList();
            // When the top-level key is absent or its list is empty, games stays empty and an
            // empty list is still posted as a success.
            if (gamesHashMap.containsKey(ob3.l(""))) {
                List gameList = Utils.toList(gamesHashMap.get(ob3.l("")));
                if (!gameList.isEmpty()) {
                    // Elements are cast to Map; null or empty elements are skipped without adding
                    // anything.
                    for (Map items : (List<Map>) gameList) {
                        // A fresh paths map is made for every element, so paths from one entry
                        // never leak into the next.
                        Map downloadPathsHashMap = new HashMap();
                        if (items != null && !items.isEmpty()) {
                            HashMap hashMapOfGameDetails = new HashMap();
                            if (!Utils.getString(ob3.l(""), items).isEmpty()) {
                                downloadPathsHashMap.put(ob3.l(""), Utils.getString(ob3.l(""), items));
                            }
                            if (!Utils.getString(ob3.l(""), items).isEmpty()) {
                                downloadPathsHashMap.put(ob3.l(""), Utils.getString(ob3.l(""), items));
                            }
                            // putAll runs after the two conditional puts, so a key parsed here
                            // overrides a value put just above.
                            downloadPathsHashMap.putAll(Utils.toMap(Utils.getString(ob3.l(""), items)));
                            hashMapOfGameDetails.put(ob3.l(""), Utils.getString(ob3.l(""), items));
                            hashMapOfGameDetails.put(ob3.l(""), Utils.getString(ob3.l(""), items));
                            // Every entry gets the same locale code, taken from the second slot.
                            hashMapOfGameDetails.put(ob3.l(""), String.valueOf(locale.code));
                            hashMapOfGameDetails.put(ob3.l(""), Utils.getString(ob3.l(""), items));
                            hashMapOfGameDetails.put(ob3.l(""), Utils.getString(ob3.l(""), items));
                            // The paths map is serialised into a single string field rather than
                            // stored as a nested map.
                            hashMapOfGameDetails.put(ob3.l(""), Utils.encode(downloadPathsHashMap));
                            // HashMap.equals compares contents, so an element whose fields match
                            // an earlier one is added only once; the check scans the whole list
                            // each time.
                            if (!games.contains(hashMapOfGameDetails)) {
                                games.add(hashMapOfGameDetails);
                            }
                        }
                    }
                }
            }
            // Posting to the main handler runs the callback on the main thread even though
            // decoding may run elsewhere.
            Utils.mainHandler.post(new ResultTask(6, gamesDownloadCallback, games));
        } catch (Throwable th) {
            // Any Throwable, including errors thrown by the casts, is reported as a CallbackTask
            // with code 14 and no data.
            Utils.mainHandler.post(new CallbackTask(gamesDownloadCallback, 14));
        }
    }

    /**
     * Passes the dispatcher's index together with the load info and media data held in the slots.
     */
    @Override
    public void accept(Object listener) {
        ((SourceEventListener) listener).onEvent(((EventDispatcher) this.second).index, (LoadInfo) this.first, (MediaData) this.third);
    }

    @Override
    public Object apply(Object executor) {
        // The cast runs before the switch, so every kind used with apply must hold an EventStore
        // in second.
        EventStore eventStore = (EventStore) this.second;
        switch (this.kind) {
            // Reads event rows with columns 0 id, 1 transport name, 2 event time, 3 uptime, 4
            // encoding, 5 inline payload, 6 code, 7 inline flag, 8 product id, 9 pseudonymous id,
            // and 10 and 11 experiment blobs. Each row is appended to the list in first, and the
            // method returns null.
            case 14: {
                ArrayList events = (ArrayList) this.first;
                TransportTarget context = (TransportTarget) this.third;
                Cursor cursor = (Cursor) executor;
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    boolean inline = cursor.getInt(7) != 0;
                    EventBuilder builder = new EventBuilder();
                    builder.metadata = new HashMap();
                    String transportName = cursor.getString(1);
                    // A null name aborts the whole read; records already appended stay in the
                    // list.
                    if (transportName == null) {
                        throw new NullPointerException("Null transportName");
                    }
                    builder.transportName = transportName;
                    builder.eventMillis = cursor.getLong(2);
                    builder.uptimeMillis = cursor.getLong(3);
                    String encodingName;
                    PayloadEncoding encoding;
                    if (inline) {
                        encodingName = cursor.getString(4);
                        // A null encoding column falls back to the store's default encoding.
                        if (encodingName == null) {
                            encoding = EventStore.DEFAULT_ENCODING;
                        }
                        else {
                            encoding = new PayloadEncoding(encodingName);
                        }
                        byte[] blob = cursor.getBlob(5);
                        builder.payload = new Payload(encoding, blob);
                    }
                    else {
                        encodingName = cursor.getString(4);
                        if (encodingName == null) {
                            encoding = EventStore.DEFAULT_ENCODING;
                        }
                        else {
                            encoding = new PayloadEncoding(encodingName);
                        }
                        // Rows are ordered by sequence_num, so concatenating them restores the
                        // payload that case 15 split into chunks numbered from 1.
                        Cursor query = eventStore.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(id)}, null, null, "sequence_num");
                        byte[] bytes;
                        try {
                            ArrayList chunks = new ArrayList();
                            // The first pass sums lengths and the second copies: chunks of 3 and 2
                            // bytes give a 5-byte array with copies at offsets 0 and 3. No chunk
                            // rows yield an empty payload.
                            int totalLength = 0;
                            while (query.moveToNext()) {
                                byte[] chunk = query.getBlob(0);
                                chunks.add(chunk);
                                totalLength += chunk.length;
                            }
                            bytes = new byte[totalLength];
                            int offset = 0;
                            for (int i = 0; i < chunks.size(); i++) {
                                byte[] chunk = (byte[]) chunks.get(i);
                                System.arraycopy(chunk, 0, bytes, offset, chunk.length);
                                offset += chunk.length;
                            }
                        } finally {
                            // The chunk cursor is closed even if reading or copying throws.
                            query.close();
                        }
                        builder.payload = new Payload(encoding, bytes);
                    }
                    // Nullable columns are set only when present, so the builder leaves absent
                    // fields unset rather than zero.
                    if (!cursor.isNull(6)) {
                        builder.code = Integer.valueOf(cursor.getInt(6));
                    }
                    if (!cursor.isNull(8)) {
                        builder.productId = Integer.valueOf(cursor.getInt(8));
                    }
                    if (!cursor.isNull(9)) {
                        builder.pseudonymousId = cursor.getString(9);
                    }
                    if (!cursor.isNull(10)) {
                        builder.experimentIdsClear = cursor.getBlob(10);
                    }
                    if (!cursor.isNull(11)) {
                        builder.experimentIdsEncrypted = cursor.getBlob(11);
                    }
                    events.add(new PersistedRecord(id, context, builder.build()));
                }
                return null;
            }
            // Inserts one event and returns its row id, or -1 without writing anything when the
            // store is full.
            case 15: {
                StoredEvent event = (StoredEvent) this.first;
                Payload payload = event.payload;
                String transportName = event.transportName;
                TransportTarget obtainContext = (TransportTarget) this.third;
                SQLiteDatabase db = (SQLiteDatabase) executor;
                Integer zero = 0;
                // Store size is page_size times page_count: 4096-byte pages times 250 pages is
                // 1,024,000 bytes.
                long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storeSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                StoreConfig config = eventStore.config;
                // Reaching the limit exactly also counts as full; the drop is recorded under
                // CACHE_FULL for this transport name.
                if (storeSize >= config.maxStorageBytes) {
                    eventStore.recordDropped(1L, DropReason.CACHE_FULL, transportName);
                    return Long.valueOf(-1L);
                }
                // Reuses the matching transport_contexts row if one exists; otherwise it inserts
                // one with next_request_ms 0 and Base64-encoded extras when extras are present.
                Long objectContextId = EventStore.findContextId(db, obtainContext);
                long contextId;
                if (objectContextId != null) {
                    contextId = objectContextId;
                }
                else {
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("backend_name", obtainContext.backendName);
                    contentValues.put("priority", Integer.valueOf(PriorityCodes.toValue(obtainContext.priority)));
                    contentValues.put("next_request_ms", zero);
                    byte[] extras = obtainContext.extras;
                    if (extras != null) {
                        contentValues.put("extras", Base64.encodeToString(extras, 0));
                    }
                    contextId = db.insert("transport_contexts", null, contentValues);
                }
                int maxBlobSize = config.maxBlobBytesPerRow;
                byte[] bytes = payload.bytes;
                boolean inline;
                // A payload whose length equals maxBlobBytesPerRow still counts as inline.
                if (bytes.length <= maxBlobSize) {
                    inline = true;
                }
                else {
                    inline = false;
                }
                ContentValues eventValues = new ContentValues();
                eventValues.put("context_id", Long.valueOf(contextId));
                eventValues.put("transport_name", transportName);
                eventValues.put("timestamp_ms", Long.valueOf(event.eventMillis));
                eventValues.put("uptime_ms", Long.valueOf(event.uptimeMillis));
                eventValues.put("payload_encoding", payload.encoding.name);
                eventValues.put("code", event.code);
                eventValues.put("num_attempts", zero);
                eventValues.put("inline", Boolean.valueOf(inline));
                // Non-inline rows keep an empty payload column; the bytes go to event_payloads
                // below.
                eventValues.put("payload", inline ? bytes : new byte[0]);
                eventValues.put("product_id", event.productId);
                eventValues.put("pseudonymous_id", event.pseudonymousId);
                eventValues.put("experiment_ids_clear_blob", event.experimentIdsClear);
                eventValues.put("experiment_ids_encrypted_blob", event.experimentIdsEncrypted);
                long eventId = db.insert("events", null, eventValues);
                if (!inline) {
                    // store oversized payloads in chunks of at most maxBlobSize bytes
                    int chunkCount = (int) Math.ceil((double) bytes.length / maxBlobSize);
                    for (int i = 1; i <= chunkCount; i++) {
                        byte[] chunk = Arrays.copyOfRange(bytes, (i - 1) * maxBlobSize, Math.min(i * maxBlobSize, bytes.length));
                        ContentValues chunkValues = new ContentValues();
                        chunkValues.put("event_id", Long.valueOf(eventId));
                        chunkValues.put("sequence_num", Integer.valueOf(i));
                        chunkValues.put("bytes", chunk);
                        db.insert("event_payloads", null, chunkValues);
                    }
                }
                // Writes one event_metadata row per metadata entry, all keyed to the new event id.
                Iterator it = Collections.unmodifiableMap(event.metadata).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry entry = (Map.Entry) it.next();
                    ContentValues metadataValues = new ContentValues();
                    metadataValues.put("event_id", Long.valueOf(eventId));
                    metadataValues.put("name", (String) entry.getKey());
                    metadataValues.put("value", (String) entry.getValue());
                    db.insert("event_metadata", null, metadataValues);
                }
                return Long.valueOf(eventId);
            }
            // Builds a metrics report from a cursor whose columns are 0 source, 1 reason code and
            // 2 dropped count.
            default: {
                HashMap droppedBySource = (HashMap) this.first;
                MetricsBuilder metricsBuilder = (MetricsBuilder) this.third;
                ArrayList sourceMetrics = (ArrayList) metricsBuilder.sourceMetrics;
                Cursor cursor = (Cursor) executor;
                while (cursor.moveToNext()) {
                    String source = cursor.getString(0);
                    int reasonCode = cursor.getInt(1);
                    DropReason reason = DropReason.REASON_UNKNOWN;
                    // Codes 0 to 6 map to fixed reasons; any other code is logged and kept as
                    // REASON_UNKNOWN.
                    if (reasonCode != 0) {
                        if (reasonCode == 1) {
                            reason = DropReason.MESSAGE_TOO_OLD;
                        }
                        else if (reasonCode == 2) {
                            reason = DropReason.CACHE_FULL;
                        }
                        else if (reasonCode == 3) {
                            reason = DropReason.PAYLOAD_TOO_BIG;
                        }
                        else if (reasonCode == 4) {
                            reason = DropReason.MAX_RETRIES_REACHED;
                        }
                        else if (reasonCode == 5) {
                            reason = DropReason.INVALID_PAYLOD;
                        }
                        else if (reasonCode == 6) {
                            reason = DropReason.SERVER_ERROR;
                        }
                        else {
                            LogUtil.warn("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonCode);
                        }
                    }
                    long count = cursor.getLong(2);
                    // Groups drop counts by source, appending in cursor order within each source's
                    // list.
                    if (!droppedBySource.containsKey(source)) {
                        droppedBySource.put(source, new ArrayList());
                    }
                    ((List) droppedBySource.get(source)).add(new DroppedEvent(count, reason));
                }
                // One SourceMetrics per source; HashMap iteration leaves the order of sources
                // unspecified.
                for (Map.Entry entry : (Set<Map.Entry>) droppedBySource.entrySet()) {
                    int defaultValue = SourceMetrics.DEFAULT_VALUE;
                    new ArrayList();
                    String source = (String) entry.getKey();
                    List dropped = Collections.unmodifiableList((List) entry.getValue());
                    sourceMetrics.add(new SourceMetrics(source, dropped));
                }
                long now = eventStore.clock.getTime();
                SQLiteDatabase database = eventStore.getDatabase();
                // The window runs from the stored last_metrics_upload_ms to the clock's current
                // time.
                database.beginTransaction();
                TimeSpan window;
                try {
                    Cursor stateCursor = database.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", new String[0]);
                    try {
                        stateCursor.moveToNext();
                        long lastUpload = stateCursor.getLong(0);
                        window = new TimeSpan(lastUpload, now);
                    } finally {
                        stateCursor.close();
                    }
                    database.setTransactionSuccessful();
                } finally {
                    database.endTransaction();
                }
                metricsBuilder.window = window;
                long pageCount = eventStore.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong();
                long storeSize = eventStore.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong() * pageCount;
                // Capacity comes from StoreConfig.DEFAULT, not from eventStore.config, while the
                // size is measured the same way as in case 15.
                long maxStorage = StoreConfig.DEFAULT.maxStorageBytes;
                StorageInfo storage = new StorageInfo(storeSize, maxStorage);
                metricsBuilder.globalMetrics = new GlobalInfo(storage);
                // The app namespace comes from the store's package name provider.
                metricsBuilder.appNamespace = (String) eventStore.packageNameProvider.get();
                return new MetricsReport((TimeSpan) metricsBuilder.window, Collections.unmodifiableList(sourceMetrics), (GlobalInfo) metricsBuilder.globalMetrics, (String) metricsBuilder.appNamespace);
            }
        }
    }

    /**
     * Expects second to be the scheduler, first the transport target and third the event.
     */
    @Override
    public Object storeEvent() {
        EventScheduler scheduler = (EventScheduler) this.second;
        TransportTarget contextFinal = (TransportTarget) this.first;
        StoredEvent eventFinal = (StoredEvent) this.third;
        EventStore eventStore = (EventStore) scheduler.eventStore;
        EventPriority priority = contextFinal.priority;
        String transportName = eventFinal.transportName;
        String backendName = contextFinal.backendName;
        String logTag = LogUtil.getTag("SQLiteEventStore");
        // Level 3 is Log.DEBUG, so the message is built only when debug logging is enabled for the
        // tag.
        if (Log.isLoggable(logTag, 3)) {
            Log.d(logTag, "Storing event with priority=" + priority + ", name=" + transportName + " for destination " + backendName);
        }
        ((Long) eventStore.runInTransaction(new StoreCallback(eventStore, eventFinal, contextFinal, 15))).longValue();
        // Scheduling happens even when the insert returned -1 because the store was full; the
        // returned id is unboxed and then discarded.
        scheduler.workScheduler.schedule(contextFinal, 1, false);
        return null;
    }

    /**
     * Kind 3 dismisses the dialog and then hands the callback a file inside the directory held in
     * third; every other kind updates the request session.
     */
    @Override
    public void handleResult(Object response, boolean isValid) {
        switch (this.kind) {
            case 3: {
                AlertDialog alertDialog = (AlertDialog) this.second;
                DownloadCallback gamesDownloadCallbackFinal = (DownloadCallback) this.first;
                File gamesFileFinal = (File) this.third;
                alertDialog.dismiss();
                gamesDownloadCallbackFinal.onFileReady(new File(gamesFileFinal, ob3.l("")), true);
                return;
            }
            default: {
                RequestSession session = (RequestSession) this.second;
                Client apiClientFinal = (ApiClient) this.first;
                HashMap hashMapFinal = (HashMap) this.third;
                // The value and completed flag are set before the listener runs, so the listener
                // sees the finished session.
                session.value = apiClientFinal.getValue();
                session.completed = true;
                // The status field is read with an empty-string default and compared with the enum
                // names case-insensitively.
                if (Utils.getString(ob3.l(""), "", hashMapFinal).equalsIgnoreCase(ResponseStatus.s.name()) || Utils.getString(ob3.l(""), "", hashMapFinal).equalsIgnoreCase(ResponseStatus.t.name())) {
                    session.flagged = true;
                }
                int resultCode = 0;
                // The result code is 2 for status r and 0 otherwise, including when flagged.
                if (Utils.getString(ob3.l(""), "", hashMapFinal).equalsIgnoreCase(ResponseStatus.r.name())) {
                    resultCode = 2;
                }
                ResultListener listener = session.listener;
                // Without a listener, the session state is still updated but nobody is notified.
                if (listener != null) {
                    listener.onResult(resultCode, Utils.toList(response));
                }
                return;
            }
        }
    }

    /**
     * Creates one BatchEntry per event index; queue must have at least events.length entries, or
     * indexing it throws.
     */
    @Override
    public BatchCollection createBatch(int maxRetries, EventGroup events, int[] queue) {
        BatchConfig batchConfig = (BatchConfig) this.second;
        String selectedChannelFinal = (String) this.first;
        String authParamsFinal = (String) this.third;
        BatchListBuilder UUIDGenJob = BatchList.builder();
        for (int counter = 0; counter < events.length; counter++) {
            UUIDGenJob.add(new BatchEntry(maxRetries, events, counter, batchConfig, queue[counter], selectedChannelFinal, authParamsFinal));
        }
        return UUIDGenJob.build();
    }

    @Override
    public Object get() {
        // Kind 7 applies the failable function in second to first and third; kinds 10 and default
        // forward the slots to LocalStore.
        switch (this.kind) {
            case 7:
                return Functions.apply((Functions.FailableBiFunction) this.second, this.first, this.third);
            case 10:
                return LocalStore.g((LocalStore) this.second, (RemoteEvent) this.first, (SnapshotVersion) this.third);
            default:
                return LocalStore.j((LocalStore) this.second, (ImmutableSortedMap) this.first, (TargetData) this.third);
        }
    }

    @Override
    public boolean getAsBoolean() {
        // Kind 4 uses the Failable predicate type, and every other kind uses the older Functions
        // predicate type, both called with first and third.
        switch (this.kind) {
            case 4:
                return Failable.test((FailableBiPredicate) this.second, this.first, this.third);
            default:
                return Functions.test((Functions.FailableBiPredicate) this.second, this.first, this.third);
        }
    }

    @Override
    public void onComplete(Task task) {
        // The two branches read the channel from different slots: first for kind 5, second
        // otherwise.
        switch (this.kind) {
            case 5:
                FirestoreChannel.b((FirestoreChannel) this.first, (TaskCompletionSource) this.second, this.third, task);
                return;
            default:
                FirestoreChannel.a((FirestoreChannel) this.second, (FirestoreChannel.StreamingListener) this.first, this.third, task);
                return;
        }
    }

    /**
     * Ignores kind and always calls the consumer in second with first and third.
     */
    @Override
    public void run() {
        Functions.accept((Functions.FailableBiConsumer) this.second, this.first, this.third);
    }

    /**
     * The parameters arrive in the order second, first, third, kind, so callers pass the slot
     * meant for second first.
     */
    public StoreCallback(Object second, Object first, Object third, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
        this.third = third;
    }

    /**
     * Forwards the completion source, flag and cancellation source to CrashlyticsTasks along with
     * the finished task.
     */
    @Override
    public Object then(Task task) {
        return CrashlyticsTasks.a((TaskCompletionSource) this.second, (AtomicBoolean) this.first, (CancellationTokenSource) this.third, task);
    }

}
