/*
 * Stand-in for Firebase Cloud Messaging's push message (com.google.firebase:firebase-messaging).
 * Only what the app reads (getData()), plus the real class's Builder so a test can make one:
 * new RemoteMessage.Builder("to").addData("title", "..").addData("message", "..").build().
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {

    private final Map<String, String> data;

    private RemoteMessage(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(data));
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Builder {
        private final Map<String, String> data = new LinkedHashMap<>();

        /**
         * The recipient is ignored here and may be empty; the real Builder stores it and rejects
         * an empty one.
         */
        public Builder(String to) {
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            this.data.clear();
            this.data.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(data);
        }
    }
}
