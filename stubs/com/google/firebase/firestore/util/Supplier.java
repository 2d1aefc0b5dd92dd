package com.google.firebase.firestore.util;

/** Stand-in for Firestore's Supplier. */
public interface Supplier<T> {
    T get();
}
