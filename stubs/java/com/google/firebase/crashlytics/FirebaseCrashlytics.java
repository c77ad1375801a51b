/*
 * Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics), which reports to Google's
 * servers. Only the calls the app makes (getInstance, setUserId, setCustomKey); it keeps what it is
 * told, readable through getUserId() / getCustomKeys() (stand-in only, not in the real class).
 */
package com.google.firebase.crashlytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FirebaseCrashlytics {

    private static FirebaseCrashlytics instance;

    private String userId;
    private final Map<String, String> customKeys = new LinkedHashMap<>();

    /**
     * Needs no initialized FirebaseApp here; the real getInstance fails when no default app
     * exists.
     */
    public static synchronized FirebaseCrashlytics getInstance() {
        if (instance == null) {
            instance = new FirebaseCrashlytics();
        }
        return instance;
    }

    public synchronized void setUserId(String identifier) {
        userId = identifier;
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized String getUserId() {
        return userId;
    }

    public synchronized Map<String, String> getCustomKeys() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(customKeys));
    }
}
