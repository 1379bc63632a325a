package com.google.firebase.auth;

import q1.h.c.k.h0.c0;

/** Stand-in for Firebase sign-in: one local account, always signed in. */
public class FirebaseAuth {
    private static final FirebaseAuth instance = new FirebaseAuth();

    public final c0 f = new c0("u1");

    public static FirebaseAuth getInstance() {
        return instance;
    }
}
