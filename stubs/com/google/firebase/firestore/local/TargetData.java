package com.google.firebase.firestore.local;

/** Stand-in for Firestore's TargetData: only passed along here. */
public class TargetData {
}
