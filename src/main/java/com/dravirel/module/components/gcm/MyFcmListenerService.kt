/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming message sends the order-update
 * broadcast and shows a notification built from the message's "title" and "message" data entries.
 * A new registration token is saved to PrefsStore under "pushToken", copied into the shared
 * AppState and marks that state as refreshing.
 */
package com.dravirel.module.components.gcm

import android.content.Intent
import com.dravirel.module.fragments.HomeFragment
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import app.adapter.PrefsStore
import app.core.AppState
import app.util.AppUtils

class MyFcmListenerService : FirebaseMessagingService() {
    
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        val data = remoteMessage.data

        // A missing key yields null here, and that null is passed on to showNotification as is.
        val body = data["message"]
        val title = data["title"]
        sendBroadcast(Intent(HomeFragment.orderUpdateAction))
        AppUtils.showNotification(applicationContext, title, body)
    }

    override fun onNewToken(token: String) {
        // The service can run with no screen open, so the shared AppState is created here if
        // nothing has made it yet.
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val appState = AppState.instance!!
        val savedToken = appState.pushToken
        // Stores the token only when it differs from the saved one. The credibility request sends
        // appState.pushToken as pushToken.
        if(savedToken.isNullOrEmpty() || savedToken != token) {
            if (PrefsStore.instance == null) {
                PrefsStore.instance = PrefsStore()
            }
            val prefsStore = PrefsStore.instance!!
            prefsStore.put(applicationContext, "pushToken", token)
            appState.pushToken = token
            // Only set here, never cleared; it is raised only when the token actually changed.
            appState.isRefreshing = true
        }
    }
}
