package com.ixbevex.toyou.android.di.app

import android.app.Application
import android.content.pm.PackageManager
import android.os.Bundle
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme
import com.ixbevex.coreimpl.di.CheckoutArgs
import com.ixbevex.toyou.android.di.AppComponent
import com.ixbevex.toyou.android.di.AppModule
import com.ixbevex.toyou.android.di.ComponentNotCreatedException
import com.ixbevex.toyou.android.di.DaggerAppComponent
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * Holds the application's AppComponent. App creates it once at start (through
 * AppComponentInitializer); every later caller reads it through getOrDie().
 *
 * The endpoints and keys are read from the application's meta-data (the keys below), so a build or
 * a test points the app at its backend without code changes; where a key is absent the local
 * backend stand-in (127.0.0.1:8089, STOMP on 8090, chat on 8091; it also serves the Google geo API) is used.
 */
object AppComponentHolder {

    const val KEY_API_URL = "com.ixbevex.toyou.API_URL"
    const val KEY_API_STOMP_URL = "com.ixbevex.toyou.API_STOMP_URL"
    const val KEY_CHECKOUT_API_URL = "com.ixbevex.toyou.CHECKOUT_API_URL"
    const val KEY_CHECKOUT_PUBLIC_KEY = "com.ixbevex.toyou.CHECKOUT_PUBLIC_KEY"
    const val KEY_GOOGLE_PLACE_KEY = "com.ixbevex.toyou.GOOGLE_PLACE_KEY"
    const val KEY_ENVIRONMENT = "com.ixbevex.toyou.ENVIRONMENT"
    const val KEY_MIXPANEL_TOKEN = "com.ixbevex.toyou.MIXPANEL_TOKEN"
    const val KEY_ADJUST_TOKEN = "com.ixbevex.toyou.ADJUST_TOKEN"
    const val KEY_CHAT_ENDPOINT = "com.ixbevex.toyou.CHAT_ENDPOINT"
    const val KEY_GOOGLE_GEO_URL = "com.ixbevex.toyou.GOOGLE_GEO_URL"
    const val KEY_URI_SCHEME = "com.ixbevex.toyou.URI_SCHEME"

    private const val DEFAULT_API_URL = "http://127.0.0.1:8089/"
    private const val DEFAULT_API_STOMP_URL = "ws://127.0.0.1:8090/"
    private const val DEFAULT_CHAT_ENDPOINT = "127.0.0.1:8091"
    private const val DEFAULT_GOOGLE_GEO_URL = "http://127.0.0.1:8089/maps/api/"

    private var component: AppComponent? = null

    fun isExist(): Boolean = component != null

    /**
     * Builds the component and replaces any stored one.
     */
    fun createComponent(application: Application, appStateInfo: AppStateInfo): AppComponent {
        val settings = metaData(application)
        fun setting(key: String, default: String): String = settings?.getString(key) ?: default

        val apiUrl = setting(KEY_API_URL, DEFAULT_API_URL)
        val environment = settings?.getString(KEY_ENVIRONMENT)
            ?.let { name -> AppEnvironment.values().firstOrNull { it.name == name } }
            ?: AppEnvironment.SANDBOX

        component = DaggerAppComponent.factory().create(
            application,
            apiUrl,
            setting(KEY_API_STOMP_URL, DEFAULT_API_STOMP_URL),
            setting(KEY_GOOGLE_PLACE_KEY, ""),
            AndroidSchedulers.mainThread(),
            application.packageName,
            environment,
            CheckoutArgs(setting(KEY_CHECKOUT_API_URL, apiUrl), setting(KEY_CHECKOUT_PUBLIC_KEY, "")),
            UriAppScheme(setting(KEY_URI_SCHEME, "toyou")),
            AppModule(
                setting(KEY_MIXPANEL_TOKEN, ""),
                setting(KEY_ADJUST_TOKEN, ""),
                setting(KEY_CHAT_ENDPOINT, DEFAULT_CHAT_ENDPOINT),
                setting(KEY_GOOGLE_GEO_URL, DEFAULT_GOOGLE_GEO_URL),
                appStateInfo
            )
        )
        return component!!
    }

    /**
     * Throws until createComponent has run.
     */
    fun getOrDie(): AppComponent = component
        ?: throw ComponentNotCreatedException("AppComponent")

    private fun metaData(application: Application): Bundle? = try {
        application.packageManager
            .getApplicationInfo(application.packageName, PackageManager.GET_META_DATA)
            .metaData
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
}
