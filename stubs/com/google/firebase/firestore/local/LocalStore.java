package com.google.firebase.firestore.local;

import com.google.firebase.database.collection.ImmutableSortedMap;
import com.google.firebase.firestore.model.SnapshotVersion;
import com.google.firebase.firestore.remote.RemoteEvent;

/** Stand-in for Firestore's LocalStore. */
public class LocalStore {
    /** Gives the remote event back. */
    public static Object g(LocalStore store, RemoteEvent event, SnapshotVersion version) {
        return event;
    }

    /** Gives the target's documents back. */
    public static Object j(LocalStore store, ImmutableSortedMap documents, TargetData target) {
        return documents;
    }
}
