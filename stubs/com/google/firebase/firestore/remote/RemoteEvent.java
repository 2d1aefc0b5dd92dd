package com.google.firebase.firestore.remote;

/** Stand-in for Firestore's RemoteEvent: only passed along here. */
public class RemoteEvent {
}
