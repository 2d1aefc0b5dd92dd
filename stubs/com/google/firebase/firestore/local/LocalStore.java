package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;

import java.util.HashMap;

/** Stand-in for Firestore's LocalStore: keeps the last remote version and each target's documents. */
public class LocalStore {
    public SnapshotVersion version;
    public final HashMap<TargetData, ImmutableSortedMap> targets = new HashMap<>();

    /** Applies a remote event at its snapshot version and gives the event back. */
    public static Object g(LocalStore store, RemoteEvent event, SnapshotVersion version) {
        store.version = version;
        return event;
    }

    /** Keeps the documents of a target and gives them back. */
    public static Object j(LocalStore store, ImmutableSortedMap documents, TargetData target) {
        store.targets.put(target, documents);
        return documents;
    }
}
