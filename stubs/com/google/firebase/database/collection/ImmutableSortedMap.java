package com.google.firebase.database.collection;

/** Stand-in for Firebase's ImmutableSortedMap: only passed along here. */
public class ImmutableSortedMap<K, V> {
}
