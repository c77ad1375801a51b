/*
 * Sets up shared singletons and restores the saved session when the app process starts. The init
 * block makes sure the shared PrefsStore and AppState instances exist, so both fields point at
 * them. onCreate then attaches the application context, overrides fonts, and copies the saved
 * login data and stored config from preferences into the session. It also sets the API URLs and
 * language code in AppUtils, loads the translation table from a bundled asset into the session,
 * and initializes the time and image libraries that later screens rely on.
 */
package com.dravirel.module

import app.core.AppState
import app.adapter.PrefsStore
import app.util.AppUtils
import app.merchant.base.util.FontHelper
import app.fragments.handlers.LanguageMapToken
import com.dravirel.module.pojos.Language
import com.dravirel.module.pojos.MerchantAppConfig
import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson
import net.danlew.android.joda.JodaTimeAndroid
import org.joda.time.tz.UTCProvider
import org.joda.time.DateTimeZone
import java.io.IOException

class Application : android.app.Application() {

    var prefs: PrefsStore
    var session: AppState

    /**
     * Each shared instance is reused if it already exists and created otherwise, so prefs and
     * session are the same objects that other classes reach through instance.
     */
    init {
        if (PrefsStore.instance == null) {
            PrefsStore.instance = PrefsStore()
        }
        prefs = PrefsStore.instance!!
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        session = AppState.instance!!
    }

    override fun onCreate() {
        super.onCreate()

        // init session
        val context = applicationContext
        // The context is set only when it is missing, so an AppState created in init without a
        // context gets one here, and an existing context is kept.
        if (AppState.instance == null) {
            val state = AppState()
            AppState.instance = state
            state.context = context
        }
        if (AppState.instance!!.context == null) {
            AppState.instance!!.context = context
        }

        // Joda Time
        DateTimeZone.setProvider(UTCProvider())

        // font customization
        FontHelper.overrideFont(this, "DEFAULT", "ProximaNova-Regular.otf")
        FontHelper.overrideFont(this, "MONOSPACE", "ProximaNova-Regular.otf")
        FontHelper.overrideFont(this, "SERIF", "ProximaNova-Light.otf")
        FontHelper.overrideFont(this, "SANS_SERIF", "ProximaNova-Bold.otf")

        // app initialization steps
        session.token = prefs.getString("jwtToken")
        session.fullName = prefs.getString("fullName")
        session.pushToken = prefs.getString("pushToken")
        session.hasInventory = prefs.getBoolean("hasinventory")
        // The tenant is read straight from the preferences and is 0 when the key is absent.
        session.tenantId = prefs.getPrefs(prefs.config.context).getLong("tenant", 0L)
        val appConfig = prefs.getString("appConfig")
        // The config is parsed only when the stored string is non-null, not the literal "null" in
        // any letter case, and non-empty; otherwise the session's appConfig keeps its current
        // value.
        if (appConfig != null && !"null".equals(appConfig, ignoreCase = true) && appConfig.isNotEmpty()) {
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            AppState.instance!!.appConfig = Gson().fromJson(
                appConfig,
                MerchantAppConfig::class.java
            )
        }
        // The backend.url system property replaces the default base, and it must end with a slash
        // because the API and translation paths are appended without one.
        val baseUrl = System.getProperty("backend.url") ?: "https://backend.example/"
        AppUtils.apiBaseUrl = baseUrl + "api/market/merchantapp/"
        AppUtils.translationsUrl = baseUrl + "v1/translations/"

        // store app context
        AppUtils.context = this.applicationContext
        // The stored language defaults to "en" when the key is missing, and an empty stored value
        // leaves AppUtils.languageCode as it was.
        val lang = prefs.getPrefs(prefs.config.context).getString("lang", "en")
        if (!lang.isNullOrEmpty()) {
            AppUtils.languageCode = lang
        }

        // get translations
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val state = AppState.instance!!
        // The whole language.json asset is read into memory as UTF-8 text, and an IOException
        // gives null so startup goes on.
        val json: String? = try {
            val assetContext = AppUtils.context
            val assetManager = assetContext.assets
            val ims = assetManager.open("language.json")

            val size = ims.available()
            val buffer = ByteArray(size)

            ims.read(buffer)
            ims.close()

            String(buffer, Charsets.UTF_8)
        } catch (ex: IOException) {
            // unreadable asset: start without translations
            null
        }

        // A null result becomes an empty map. Otherwise the text is stripped of leading and
        // trailing characters up to space, and Gson parses it with the type token so the values
        // are built as Language objects.
        val translations: HashMap<String, Language> = if (json == null) {
            HashMap()
        } else {
            val gson = Gson()
            val type = LanguageMapToken().type
            gson.fromJson(json.trim { it <= ' ' }, type)
        }

        state.languages = translations

        // Joda
        JodaTimeAndroid.init(this)

        // fresco init
        Fresco.initialize(this)
    }

}
