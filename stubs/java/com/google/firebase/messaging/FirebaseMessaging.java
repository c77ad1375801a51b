/*
 * Stand-in for Firebase Cloud Messaging's client class (com.google.firebase:firebase-messaging), which
 * needs Google's servers and a configured FirebaseApp. Only the members the app calls: getInstance()
 * and getToken(), whose Task (the real play-services-tasks one) is already completed with a fixed token.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseMessaging {

    /** The token every getToken() completes with. */
    public static final String TOKEN = "stand-in-fcm-token";

    private static FirebaseMessaging instance;

    /**
     * Unlike the real getInstance, this needs no initialized default FirebaseApp.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
