package com.google.firebase.auth;

/** Stand-in for the signed-in user's record: getUid() is the user's uid. */
public class FirebaseUser {
    public String uid;

    public FirebaseUser(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }
}
