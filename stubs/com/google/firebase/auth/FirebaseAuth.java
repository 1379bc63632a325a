package com.google.firebase.auth;

/** Stand-in for Firebase sign-in: one local account, always signed in. */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    private final FirebaseUser currentUser = new FirebaseUser("u1");

    public static FirebaseAuth getInstance() {
        return instance;
    }

    /**
     * Never null here, unlike Firebase when no one is signed in.
     */
    public FirebaseUser getCurrentUser() {
        return currentUser;
    }
}
