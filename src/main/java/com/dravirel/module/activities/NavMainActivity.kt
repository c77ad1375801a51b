/*
 * Hosts the navigation graph and routes key and barcode input to the current screen. A fragment
 * can set keyHandler to take over key events, and when it is null keys go through the default
 * dispatch. onCreate sets the data-bound nav layout, styles the window, records itself in the
 * shared AppState and sets the layout direction from the language. onResume registers itself again
 * and resets two one-shot preference flags, and searchBarcode passes a scanned code to the first
 * fragment in the nav host.
 */
package com.dravirel.module.activities

import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.core.AppState
import app.adapter.PrefsStore
import app.databinding.BaseNavHostBinding
import app.events.KeyEventReceiver
import app.util.AppUtils
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import co.dravirel.merchant.R
import com.dravirel.module.fragments.ProductsFragment

class NavMainActivity : AppCompatActivity() {
    /**
     * Fragments that want raw key events set this field, and LoginFragment clears it on resume.
     */
    var keyHandler: KeyEventReceiver? = null
    var session: AppState
    var transparentStatus: Boolean

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        val handler = keyHandler
        // With a handler, the handler's return value decides whether the event counts as consumed.
        // Without one, the default dispatch runs and the event is reported as consumed whatever
        // super returned.
        return if (handler != null) {
            handler.dispatchKeyEvent(event)
        } else {
            super.dispatchKeyEvent(event)
            true
        }
    }

    init {
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        session = AppState.instance!!
        transparentStatus = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<BaseNavHostBinding>(this, R.layout.activity_nav_main)
        // Unlike BaseActivity, the styling here comes after super.onCreate and after the content
        // view is set.
        if (transparentStatus) {
            val mActivityWindow = window
            val dr = resources.getDrawable(R.drawable.gradient_background)
            mActivityWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            mActivityWindow.statusBarColor = resources.getColor(R.color.statusBarTransparent)
            mActivityWindow.setBackgroundDrawable(dr)
        }
        session.activity = this@NavMainActivity
        // This needs the application context that Application.onCreate stores in AppState, because
        // a null value throws.
        AppUtils.initDisplayMetrics(session.context!!, this@NavMainActivity.windowManager.defaultDisplay)
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val language = AppState.instance!!.language
        // When no language is set, the layout falls back to left-to-right instead of throwing.
        if (language?.layoutDirection == "rtl") {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
        Log.d("Activity", NavMainActivity::class.java.simpleName)
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // The activity registers itself on every resume, so AppState.activity points back here
        // after another activity was in front.
        session.activity = this@NavMainActivity
        // Each flag is read and reset to false when true, so it takes effect once. getBoolean must
        // return a non-null value for these keys, or the unwrap throws.
        var isReturn = getPref("returnToMainView")!!
        if (isReturn) {
            savePref("returnToMainView", false)
        }
        isReturn = getPref("continueFinish")!!
        if (isReturn) {
            savePref("continueFinish", false)
        }
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
    }

    fun getPref(key: String): Boolean? {
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
        return PrefsStore.instance!!.getBoolean(key)
    }

    /**
     * The value goes through PrefsStore.put with baseContext and can be any value that put
     * accepts, such as the Boolean false used in onResume.
     */
    fun savePref(key: String, `val`: Any?) {
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
        PrefsStore.instance!!.put(baseContext, key, `val`)
    }

    fun searchBarcode(barcode: String) {
        // This takes the first child of the primary navigation fragment. A missing host, an empty
        // child list, or a child that is not a ProductsFragment throws before the barcode is
        // handled.
        val navHostFragment: Fragment? = supportFragmentManager.primaryNavigationFragment as NavHostFragment?
        val childManager = navHostFragment?.childFragmentManager
        val fragment = childManager!!.fragments[0]
        (fragment as ProductsFragment).handleScannedBarcode(barcode)
    }
}
