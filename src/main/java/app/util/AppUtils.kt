/*
 * Process-wide helpers for error dialogs and toasts, session reset and logout restart,
 * per-currency number formats, dp conversion, a connectivity check and notifications. AppState and
 * PrefsStore are bound once in the initializer and read throughout. Some state must be set from
 * outside before use: context before getAppContext or isNetworkAvailable, and displayMetrics
 * through initDisplayMetrics before dpToPx. showErrorDialog uses pendingDialog and errorDialog to
 * close a pending dialog first and to avoid stacking error dialogs.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.media.AudioAttributes
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Display
import android.widget.Toast
import app.core.AppState
import app.popup.BaseDialog
import app.popup.NokAlertDialog
import app.adapter.PrefsStore
import co.dravirel.merchant.R
import com.dravirel.module.activities.BaseActivity
import com.dravirel.module.activities.NavMainActivity
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object AppUtils {

    @JvmField
    var pendingDialog: BaseDialog<*>? = null

    @SuppressLint("SimpleDateFormat")
    @JvmStatic
    var translationsUrl: String? = null
    /**
     * Must be assigned before getAppContext or isNetworkAvailable runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Kept so a later showErrorDialog can see this dialog is still up and return instead of
     * opening a second one.
     */
    @JvmField
    var errorDialog: NokAlertDialog? = null

    /**
     * Set once by initDisplayMetrics and used by dpToPx as its density source.
     */
    @JvmField
    var displayMetrics: DisplayMetrics? = null
    var currencyFormat: DecimalFormat? = null
    var integerFormat: DecimalFormat? = null
    @JvmStatic
    val appState: AppState
    @JvmStatic
    val preferences: PrefsStore
    @JvmStatic
    var languageCode: String? = "en"
    @JvmStatic
    var apiBaseUrl: String? = null

    init {
        // Create the shared singletons on first use
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        appState = AppState.instance!!
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
        preferences = PrefsStore.instance!!
    }

    /**
     * The order matters: a pending dialog is dismissed first, then the call is dropped if an error
     * dialog is already showing. A null or empty title or message falls back to a fixed default.
     */
    @JvmStatic
    fun showErrorDialog(title: String?, message: String?) {
        var titleStr = title
        var messageStr = message
        dismissPendingDialog()
        if (errorDialog != null && errorDialog!!.isShowing()) return
        if (titleStr == null || titleStr.isEmpty()) titleStr = "Oops!"
        if (messageStr == null || messageStr.isEmpty()) messageStr = "Please try again!"

        val dialog = NokAlertDialog(appState.activity, 4)
        dialog.setTitle(titleStr)
        dialog.messageView?.text = messageStr
        errorDialog = dialog
        errorDialog!!.show()
    }

    @JvmStatic
    fun showToast(message: String?) {
        Toast.makeText(appState.context, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Clears every stored preference, not only the login keys, then resets the session fields on
     * AppState; a null context throws at the non-null assertion.
     */
    @JvmStatic
    fun clearSession(context: Context?) {
        preferences.getEditor(context!!).clear().apply()
        appState.credibilityChecked = false
        appState.token = null
        appState.fullName = null
        appState.appConfig = null
        appState.hasInventory = false
        appState.tenantId = null
    }

    /**
     * Dots are stripped from the code because an unquoted '.' in a DecimalFormat pattern is the
     * decimal separator; with "EUR", 1234.5 formats as "1,234.50 EUR".
     */
    fun getCurrencyFormat(currency: String): NumberFormat? {
        currencyFormat = DecimalFormat("#,##0.00 " + currency.replace(".", ""))
        currencyFormat!!.maximumFractionDigits = 2
        currencyFormat!!.minimumFractionDigits = 2
        return currencyFormat
    }

    /**
     * Same pattern without decimals: with "EUR", 1234.6 formats as "1,235 EUR".
     */
    fun getIntegerFormat(currency: String): NumberFormat? {
        integerFormat = DecimalFormat("#,##0 " + currency.replace(".", ""))
        integerFormat!!.maximumFractionDigits = 0
        integerFormat!!.minimumFractionDigits = 0
        return integerFormat
    }

    /**
     * Scales by the stored density, and toInt truncates: at density 1.5, 5 dp gives 7.5, which
     * becomes 7.
     */
    @JvmStatic
    fun dpToPx(dp: Int): Int {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(),
            displayMetrics
        )).toInt()
    }

    @JvmStatic
    fun getAppContext(): Context {
        return context
    }

    /**
     * A null currency becomes "USD". A non-null integer flag chooses the format; otherwise USD
     * gets two decimals and every other currency gets whole numbers, so ("EUR", null) yields the
     * integer format.
     */
    @JvmStatic
    fun getNumberFormat(currency: String?, integer: Boolean?): NumberFormat? {
        val currencyOrDefault = currency ?: "USD"
        return if (integer != null) {
            if (integer) getIntegerFormat(currencyOrDefault) else getCurrencyFormat(currencyOrDefault)
        } else if (currencyOrDefault == "USD") {
            getCurrencyFormat(currencyOrDefault)
        } else {
            getIntegerFormat(currencyOrDefault)
        }
    }

    /**
     * Shows the minutes and seconds of to minus from, each modulo 60, so hours are dropped:
     * 3,725,000 ms (1 h 2 min 5 s) gives "02:05".
     */
    @JvmStatic
    fun formatDuration(from: Date, to: Date): String {
        val duration = to.time - from.time
        return String.format(
            "%02d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(duration) % TimeUnit.HOURS.toMinutes(1),
            TimeUnit.MILLISECONDS.toSeconds(duration) % TimeUnit.MINUTES.toSeconds(1)
        )
    }

    /**
     * The showing check runs on the caller's thread, while dismissing and clearing are posted to
     * the main looper, so callers need not be on the UI thread.
     */
    @JvmStatic
    fun dismissPendingDialog() {
        if (pendingDialog == null || !pendingDialog!!.isShowing()) {
            return
        }
        Handler(Looper.getMainLooper()).post {
            pendingDialog?.dismiss()
            pendingDialog = null
        }
    }

    @JvmStatic
    fun initDisplayMetrics(applicationContext: Context, display: Display) {
        // Only the first call has an effect; later calls keep the metrics already stored.
        if (displayMetrics != null) return
        displayMetrics = applicationContext.resources.displayMetrics

        val size = Point()
        display.getSize(size)
    }

    @JvmStatic
    fun isNullOrEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    /**
     * Login is judged by a non-empty stored "jwtToken" preference, not by AppState.token, so the
     * preference wipe in clearSession makes this false.
     */
    @JvmStatic
    val isLoggedIn: Boolean
        get() = !isNullOrEmpty(preferences.getString("jwtToken"))

    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the chain yields null, which the == true comparison turns into
        // false.
        return connectivityManager.activeNetworkInfo?.isConnected == true
    }

    /**
     * NEW_TASK lets the activity start from a non-activity context, and CLEAR_TOP drops any
     * activities above an existing NavMainActivity.
     */
    @JvmStatic
    fun logoutAndRestart() {
        clearSession(appState.context)
        val mainActivityIntent = Intent(appState.context, NavMainActivity::class.java)
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        mainActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        appState.context!!.startActivity(mainActivityIntent)
    }

    @JvmStatic
    fun showNotification(context: Context, title: String?, message: String?) {
        val pendingIntent = PendingIntent.getActivity(
            context,
            1,
            Intent(context, BaseActivity::class.java),
            PendingIntent.FLAG_UPDATE_CURRENT
        )
        // Nothing is posted only when both title and message are null or empty; either one alone
        // is enough.
        if (isNullOrEmpty(title) && isNullOrEmpty(message)) {
            return
        }
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channelId = context.getString(R.string.notification_channel)
        val soundUri =
            Uri.parse("android.resource://" + context.packageName + "/" + R.raw.notification)
        val builder = Notification.Builder(context)
            .setContentTitle(title)
            .setContentText(message)
            .setSmallIcon(R.drawable.ic_stat_name)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // From Android O, sound, lights and badge belong to the channel, and re-creating an
        // existing channel id leaves its settings unchanged. Below O the sound is set on the
        // builder instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                channelId,
                "Merchant NewChannel",
                NotificationManager.IMPORTANCE_HIGH
            )
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                .build()
            channel.setSound(soundUri, audioAttributes)
            channel.enableLights(true)
            channel.lightColor = context.getColor(R.color.buttonColor)
            channel.setShowBadge(true)
            channel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            notificationManager.createNotificationChannel(channel)
        } else {
            builder.setSound(soundUri)
        }
        builder.setGroup("ORDERS")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder.setChannelId(channelId)
        }
        // The fixed id 1 means each notification replaces the previous one rather than stacking.
        notificationManager.notify(1, builder.build())
    }
}
