package com.google.firebase.firestore.model;

/** Stand-in for Firestore's SnapshotVersion: only passed along here. */
public class SnapshotVersion {
}
