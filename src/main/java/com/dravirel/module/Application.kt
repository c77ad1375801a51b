package com.dravirel.module

import android.content.Context
import android.content.IntentFilter
import app.core.AppState
import app.adapter.PrefsStore
import app.util.AppUtils
import app.merchant.base.util.FontHelper
import app.merchant.base.util.TranslationMapType
import com.dravirel.module.pojos.MerchantAppConfig
import com.facebook.drawee.view.SimpleDraweeView
import d.c.i.e.h_2
import d.c.i.e.j_2
import d.c.i.e.o
import d.c.i.e.p
import d.c.i.p.b_2
import d.d.c.k_2
import i.a.a.a.a
import i.a.a.a.c_2
import i.a.a.a.d_2
import j.b.a.m.f_2
import org.joda.time.DateTimeZone
import java.io.IOException
import java.lang.reflect.InvocationTargetException

class Application : android.app.Application() {

    var prefs: PrefsStore
    var session: AppState

    /**
     * The shared prefs store and app state are created only if absent, so both fields are non-null
     * before onCreate and reuse any instance another class made first.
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
        // An instance created elsewhere before onCreate has no context yet, so the application
        // context is attached without replacing one that is already set.
        if (AppState.instance == null) {
            val state = AppState()
            AppState.instance = state
            state.context = context
        }
        if (AppState.instance!!.context == null) {
            AppState.instance!!.context = context
        }

        // Joda Time
        DateTimeZone.u(f_2())

        // font customization
        FontHelper.overrideFont(this, "DEFAULT", "ProximaNova-Regular.otf")
        FontHelper.overrideFont(this, "MONOSPACE", "ProximaNova-Regular.otf")
        FontHelper.overrideFont(this, "SERIF", "ProximaNova-Light.otf")
        FontHelper.overrideFont(this, "SANS_SERIF", "ProximaNova-Bold.otf")

        // app initialization steps
        session.token = prefs.getString2("jwtToken")
        session.fullName = prefs.getString2("fullName")
        session.pushToken = prefs.getString2("pushToken")
        session.hasInventory = prefs.getBoolean2("hasinventory")
        session.tenantId = prefs.getPrefs(prefs.session.context).getLong("tenant", 0L)
        val appConfig = prefs.getString2("appConfig")
        // The stored config may be missing, empty, or the literal text "null" in any letter case;
        // only other values are parsed into MerchantAppConfig.
        if (appConfig != null && !"null".equals(appConfig, ignoreCase = true) && appConfig.isNotEmpty()) {
            if (AppState.instance == null) {
                AppState.instance = AppState()
            }
            AppState.instance!!.appConfig = k_2().b(
                appConfig,
                MerchantAppConfig::class.java
            )
        }
        val baseUrl = "https://backend.example/"
        AppUtils.apiBaseUrl = baseUrl + "api/market/merchantapp/"
        AppUtils.translationsUrl = baseUrl + "v1/translations/"

        // store app context
        AppUtils.appContext = this.applicationContext
        val lang = prefs.getPrefs(prefs.session.context).getString("lang", "en")
        // "en" is used when no language is stored; an empty stored value leaves
        // AppUtils.languageCode unchanged.
        if (!lang.isNullOrEmpty()) {
            AppUtils.languageCode = lang
        }

        // get translations
        if (AppState.instance == null) {
            AppState.instance = AppState()
        }
        val state = AppState.instance!!
        // Any IOException while opening or reading language.json gives null, which becomes an
        // empty translation map below.
        val json: String? = try {
            val assetContext = AppUtils.appContext!!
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

        val translations: HashMap<String, String> = if (json == null) {
            HashMap()
        } else {
            val gson = k_2()
            val map = TranslationMapType().type
            // Leading and trailing characters at or below a space, including whitespace and
            // control characters, are stripped before parsing.
            gson.c(json.trim { it <= ' ' }, map)
        }

        state.translations = translations

        // Joda
        if (!a.a) {
            a.a = true
            try {
                // A read failure here is rethrown unchecked, so startup stops instead of
                // continuing without ZoneInfoMap data.
                DateTimeZone.u(c_2(this))
            } catch (e: IOException) {
                throw RuntimeException("Could not read ZoneInfoMap. You are probably using Proguard wrong.", e)
            }

            applicationContext.registerReceiver(
                d_2(), IntentFilter("android.intent.action.TIMEZONE_CHANGED")
            )
        }

        // fresco init
        b_2.b()
        // A repeated pass only logs the warning; the flag stays true and setup continues.
        if (d.c.f.b.a.b_2.b) {
            d.c.d.e.a.j(
                d.c.f.b.a.b_2::class.java,
                "Fresco has already been initialized! `Fresco.initialize(...)` should only be called 1 single time to avoid memory leaks!"
            )
        } else {
            d.c.f.b.a.b_2.b = true
        }
        p.a = true
        if (!d.c.k.z.a.b()) {
            b_2.b()
            // If the init class or method cannot be found or invoked, all four failures take the
            // same fallback call.
            try {
                Class.forName("com.facebook.imagepipeline.nativecode.NativeCodeInitializer")
                    .getMethod("init", Context::class.java).invoke(null, this)
            } catch (e: ClassNotFoundException) {
                d.c.k.z.a.a(d.c.k.z.c_2())
            } catch (e: IllegalAccessException) {
                d.c.k.z.a.a(d.c.k.z.c_2())
            } catch (e: InvocationTargetException) {
                d.c.k.z.a.a(d.c.k.z.c_2())
            } catch (e: NoSuchMethodException) {
                d.c.k.z.a.a(d.c.k.z.c_2())
            } finally {
                b_2.b()
            }
        }
        val frescoContext = applicationContext
        // Builder creation and o.j run while holding the lock on o's class.
        synchronized(o::class.java) {
            b_2.b()
            val configBuilder = h_2(frescoContext, null)
            o.j(j_2(configBuilder, null))
            b_2.b()
        }
        b_2.b()
        // The value stored here is also assigned to SimpleDraweeView.q, so both refer to the same
        // object.
        d.c.f.b.a.b_2.a = d.c.f.b.a.e_2(frescoContext)
        SimpleDraweeView.q = d.c.f.b.a.b_2.a
        b_2.b()
        b_2.b()
    }

}
