/*
 * Shows a splash layout under a gradient-backed status bar and asks for the push token at start.
 * The init block makes sure the shared AppState, AppRepository and PrefsStore instances exist.
 * onCreate styles the window before calling super, measures the display using the context kept in
 * AppState, and registers itself as the current activity. It then picks left-to-right or
 * right-to-left layout from the current language, and onStart asks Firebase Messaging for the
 * token and passes the result to TokenCompleteListener.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import app.core.AppRepository
import app.core.AppState
import app.adapter.PrefsStore
import app.merchant.base.listeners.TokenCompleteListener
import app.util.AppUtils
import androidx.appcompat.app.AppCompatActivity
import co.dravirel.merchant.R
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Inherits activity but adds custom features and
 * services to it
 */
class BaseActivity : AppCompatActivity() {

    var session: AppState
    var transparentStatus: Boolean

    /**
     * Each object is created only when absent, so every screen shares the same instances.
     */
    init {
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        session = AppState.instance!!
        if (AppRepository.instance == null) {
            AppRepository.instance = AppRepository()
        }
        transparentStatus = true
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This runs before super.onCreate and setContentView, so the flags, status bar color and
        // background are in place when content is added.
        if (transparentStatus) {
            val w = window
            val dr = resources.getDrawable(R.drawable.gradient_background)
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            w.statusBarColor = resources.getColor(R.color.statusBarTransparent)
            w.setBackgroundDrawable(dr)
        }
        super.onCreate(savedInstanceState)
        // session.context must already hold the context that Application.onCreate stores, because
        // a null value throws here.
        AppUtils.initDisplayMetrics(session.context!!, this@BaseActivity.windowManager.defaultDisplay)


        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        AppState.instance!!.activity = this
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val language = AppState.instance!!.language
        // A language must be set on AppState before this activity is created; only the exact value
        // "rtl" selects right-to-left, and anything else gives left-to-right.
        if (language!!.layoutDirection == "rtl") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        Log.d("Activity", BaseActivity::class.java.simpleName)
        setContentView(R.layout.splash)
    }


    override fun onStart() {
        super.onStart()

        // fetch the push token and hand it to the listener
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(TokenCompleteListener(this))
    }

    override fun onPause() {
        super.onPause()
    }


    companion object {

        const val NO_RESULT_CODE = 0

    }
}
