/*
 * Sends app analytics state to Mixpanel through mixpanelApiWrapper, to the Adjust, Facebook and
 * Firebase SDKs, and to a shared global-params cache. The constructor does all setup in order. It
 * seeds Mixpanel super properties, registers a locale-change receiver, configures and starts
 * Adjust, installs the per-event trackers on analytics5.AnalyticsManager, and then starts
 * collecting session ids. After that, the override methods push user, location, area and
 * session-mode data to these sinks as properties or global parameters. logout clears those sinks
 * and signals resetEvents; one CoroutineScope carries both the session-id collection and the reset
 * emissions.
 */
package analytics3

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Geocoder
import android.net.Uri
import android.os.Bundle
import android.util.Log
import analytics5.toDisplayText
import app.analytics2.AnalyticsManager
import app.auth.AuthState
import app.crashreporting.Logger
import app.facebook.FacebookLogging
import app.callbacks4.ProviderSet
import app.callbacks4.ServiceProvider
import app.firebase.FirebaseContext
import app.firebase.FirebaseProvider
import app.injection.navigation.RouterProvider
import com.ixbevex.core.model.data.locale.LocaleManager
import app.meta.Environment
import app.meta.AppVersion
import app.ui.ContextProvider
import app.version.VersionInfoSource
import app.session.SessionIdInteractor
import com.ixbevex.core.model.interactor.clientevents.ClientEventsInteractor
import app.push2.NotificationSettingsSource
import app.push5.PushTokenInteractor
import analytics4.AnalyticsProfile
import analytics.events2.Converter
import analytics.events2.Decorator
import analytics.events2.EventNameFormatter
import analytics.events2.LabelResolver
import analytics.events2.NameResolver
import analytics.events2.ValueMapper
import area.service.AreaService
import location.analytics.AnalyticsGlobalParamsCache
import com.ixbevex.analytics.model.AnalyticsParamsRepository
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ixbevex.coreentity.entity.geo.Location
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Starts working as soon as it is constructed, because init registers a receiver, starts Adjust
 * and launches a coroutine. Constructor parameters not declared as private vals can only be used
 * during construction.
 */
class AnalyticsTracker(
    contextManager: ContextProvider,
    adjustToken: String,
    appEnvironment: Environment,
    analyticsParamsRepository: AnalyticsParamsRepository,
    private val localeManager: LocaleManager,
    clientEventsInteractor: ClientEventsInteractor,
    pushTokenInteractor: PushTokenInteractor,
    welleLorInteractor: AreaService,
    schedulerProvider: ProviderSet,
    moshi: Moshi,
    releaseTogglesManager: RouterProvider,
    private val crashTracker: Logger,
    analyticsEventMapper: Converter,
    adjustEventPreProcessor: ValueMapper,
    firebaseSupportedEventNamesMapper: LabelResolver,
    firebaseEventPreProcessor: Decorator,
    coroutineDispatcherProvider: ServiceProvider,
    private val systemServicesVersionInfoSource: VersionInfoSource,
    private val analyticsGlobalParamsCache: AnalyticsGlobalParamsCache,
    facebookSupportedEventNamesMapper: NameResolver,
    facebookEventNameValidator: analytics.events2.Logger,
    private val pushNotificationInteractor: NotificationSettingsSource,
    private val mixpanelApiWrapper: app.analytics3.AnalyticsTracker,
    private val sessionIdInteractor: SessionIdInteractor,
    private val mixpanelServerUrl: String,
) : AnalyticsManager {

    companion object

    /**
     * Has no replay or buffer. An emission with no active subscriber is dropped, and emit suspends
     * until every current subscriber has taken the value.
     */
    private val resetEventsMutable = MutableSharedFlow<Unit>()
    override val resetEvents: SharedFlow<Unit> = resetEventsMutable

    /**
     * Runs on the dispatcher from coroutineDispatcherProvider.cacheService. Nothing in this class
     * cancels it, so the session-id collection it hosts lasts as long as the tracker.
     */
    private val scope = CoroutineScope(coroutineDispatcherProvider.cacheService)
    private val localeChangeReceiver: BroadcastReceiver

    init {
        localeChangeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Runs on each ACTION_LOCALE_CHANGED broadcast and re-reads both locales, naming
                // each language in English; a German locale, for example, yields "German" rather
                // than "Deutsch".
                val appLabel = localeManager.localeValue.getDisplayLanguage(Locale.ENGLISH)
                val deviceLanguageLabel = localeManager.deviceLocale.getDisplayLanguage(Locale.ENGLISH)
                // App Language is written both as a profile property and as a super property,
                // while Device Language goes only to super properties.
                mixpanelApiWrapper.setProperty(
                    "App Language",
                    appLabel
                )
                mixpanelApiWrapper.setSuperProperties(
                    mapOf(
                        "App Language" to appLabel,
                        "Device Language" to deviceLanguageLabel
                    )
                )
            }
        }
        // The server URL is set before any property is sent through the wrapper.
        mixpanelApiWrapper.setServerURL(mixpanelServerUrl)
        // These super properties are the baseline that trackProfile later re-sends with current
        // locale values; Push notifications enabled is refreshed only by
        // trackPushNotificationsEnabled.
        mixpanelApiWrapper.setSuperProperties(
            mapOf(
                "App Language" to localeManager.localeValue.getDisplayLanguage(
                    Locale.ENGLISH
                ),
                "Has embedded geocoder" to Geocoder.isPresent().toDisplayText(),
                "Type" to "Client",
                "Device Language" to localeManager.deviceLocale.getDisplayLanguage(
                    Locale.ENGLISH
                ),
                "Push notifications enabled" to pushNotificationInteractor.isEnabled
            )
        )

        // Registered on the context from contextManager, so locale changes are reflected from
        // construction onward.
        contextManager.context.registerReceiver(
            localeChangeReceiver,
            IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        )
        // The when has no else branch, so it must cover every Environment value; each value maps
        // to the matching Adjust environment constant.
        val environment = when (appEnvironment) {
            Environment.SANDBOX -> AdjustConfig.ENVIRONMENT_SANDBOX
            Environment.PRODUCTION -> AdjustConfig.ENVIRONMENT_PRODUCTION
        }
        val adjustConfig =
            AdjustConfig(contextManager.context, adjustToken, environment)
        // Every attribution change reported by Adjust is copied into Mixpanel user properties by
        // sendAdjustAttribution.
        adjustConfig.setOnAttributionChangedListener {
            sendAdjustAttribution(
                it
            )
        }
        // When router.isEnabled is true, Mixpanel is opted out and Facebook and Adjust log
        // verbosely; otherwise Mixpanel is opted in and Adjust logging is suppressed. Both
        // branches run before Adjust.initSdk because the log level is part of adjustConfig.
        if (releaseTogglesManager.router.isEnabled) {
            mixpanelApiWrapper.setOptOut(true)
            FacebookLogging.setLogLevel(Log.VERBOSE)
            adjustConfig.setLogLevel(LogLevel.VERBOSE)
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        } else {
            mixpanelApiWrapper.setOptOut(false)
            adjustConfig.setLogLevel(LogLevel.SUPPRESS)
            FacebookSdk.setIsDebugEnabled(false)
        }
        // The listener returns whatever acceptDeeplink returns, which is true for every link.
        adjustConfig.setOnDeferredDeeplinkResponseListener {
            acceptDeeplink(it)
        }
        adjustConfig.enablePreinstallTracking()
        FragmentBuilder.initialize(contextManager.context)
        // Initialisation happens after the Adjust config is complete and before the trackers are
        // registered with analytics5.AnalyticsManager.
        Adjust.initSdk(adjustConfig)
        analytics5.AnalyticsManager.setSink(analyticsParamsRepository)
        // Each tracker below is handed to analytics5.AnalyticsManager; analyticsEventMapper is
        // shared by the Adjust, Firebase and Facebook trackers.
        analytics5.AnalyticsManager.setTrackers(listOf(
            MixpanelEventTracker(mixpanelApiWrapper),
            AdjustEventTracker(adjustEventPreProcessor, analyticsEventMapper),
            ClientEventHandler(
                clientEventsInteractor, pushTokenInteractor, welleLorInteractor,
                localeManager, schedulerProvider, moshi
            ),
            FirebaseEventForwarder(
                FirebaseProvider.get(FirebaseContext),
                firebaseSupportedEventNamesMapper, firebaseEventPreProcessor,
                analyticsEventMapper
            ),
            FacebookEventForwarder(
                AppEventsLogger.newLogger(contextManager.context),
                facebookSupportedEventNamesMapper, facebookEventNameValidator, analyticsEventMapper,
                analyticsGlobalParamsCache
            ),
        ))
        // Started last, once the server URL, SDKs and trackers are configured.
        startSessionIdObservation()
    }

    /**
     * Ignores the deeplink and returns true whatever its value.
     */
    private fun acceptDeeplink(deeplink: Uri): Boolean {
        return true
    }

    /**
     * Adds only non-null attribution fields, so a missing field is left out rather than sent as
     * null. Example: network "Facebook", campaign "c1", adgroup "g1" and creative null give
     * Network Facebook, Campaign c1, Adgroup Facebook and no Creative key.
     */
    private fun sendAdjustAttribution(attribution: AdjustAttribution) {
        val facebook = "Facebook"
        // Exact, case-sensitive comparison; a null network counts as not Facebook.
        val fromFacebookSdk = attribution.network == facebook
        val attributionMap = buildMap {
            attribution.network?.let {
                put("[Adjust] Network", it)
            }
            attribution.campaign?.let {
                put("[Adjust] Campaign", it)
            }
            // For Facebook attributions the network name replaces ad group and creative
            attribution.adgroup?.let {
                put("[Adjust] Adgroup", if (fromFacebookSdk) facebook else it)
            }
            attribution.creative?.let {
                put("[Adjust] Creative", if (fromFacebookSdk) facebook else it)
            }
        }
        mixpanelApiWrapper.setUserProperties(attributionMap)
    }

    /**
     * Hands each id emitted by getSessionId to SessionIdCollector; collection continues until the
     * flow completes or scope is cancelled.
     */
    private fun startSessionIdObservation() {
        scope.launch {
            sessionIdInteractor.getSessionId().collect(SessionIdCollector())
        }
    }

    /**
     * Each emitted id overwrites the active_app_session_id profile property, so Mixpanel holds
     * only the latest one.
     */
    private inner class SessionIdCollector : FlowCollector<String> {
        override suspend fun emit(value: String) {
            saveSessionId(value)
        }

        private suspend fun saveSessionId(sessionId: String) {
            mixpanelApiWrapper.setProperty("active_app_session_id", sessionId)
        }
    }

    /**
     * Emits inside scope because emit is a suspend call and logout is not, so logout does not wait
     * for subscribers.
     */
    private fun emitSessionReset() {
        scope.launch {
            resetEventsMutable.emit(Unit)
        }
    }

    /**
     * Calls identify only when the wrapper's sessionId differs from profile.userId, so repeated
     * updates for the same user do not re-identify. The map repeats the init super properties with
     * current locale values, but leaves out Push notifications enabled.
     */
    private fun trackProfile(profile: AnalyticsProfile) {
        val id = profile.userId
        if (mixpanelApiWrapper.sessionId != id) {
            mixpanelApiWrapper.identify(id)
        }
        mixpanelApiWrapper.setSuperProperties(
            buildMap {
                put("User identifier", profile.userId)
                put("Email", profile.email)
                put("Phone", profile.phone)
                // The backslash stops Kotlin from reading $name as a string template, so the
                // literal key $name is sent.
                put("\$name", profile.name)
                put(
                    "App Language",
                    localeManager.localeValue.getDisplayLanguage(Locale.ENGLISH)
                )
                put("Has embedded geocoder", Geocoder.isPresent().toDisplayText())
                put("Type", "Client")
                put(
                    "Device Language",
                    localeManager.deviceLocale.getDisplayLanguage(Locale.ENGLISH)
                )
            }
        )
    }

    override fun trackDeliveryLocation(location: Location?) {
        // A null location clears the latitude and longitude properties by setting them to null.
        if (location != null) {
            mixpanelApiWrapper.setUserProperties(
                mapOf(
                    "Delivery latitude" to location.lat.toString(),
                    "Delivery longitude" to location.lng.toString(),
                )
            )
        } else {
            mixpanelApiWrapper.setUserProperties(
                mapOf("Delivery latitude" to null, "Delivery longitude" to null)
            )
        }
    }

    /**
     * Re-reads isEnabled on each call and replaces the value seeded in init.
     */
    override fun trackPushNotificationsEnabled() {
        mixpanelApiWrapper.setSuperProperties(
            mapOf(
                "Push notifications enabled" to pushNotificationInteractor.isEnabled
            )
        )
    }

    /**
     * Turns each InputState into one string, for example MissingOptional into "Access denied", and
     * sends that same string as both a profile property and a super property.
     */
    override fun trackWelleLor(welleLor: AnalyticsManager.InputState) {
        val welleLorValue = when (welleLor) {
            is AnalyticsManager.InputState.BlankValue -> "Not supported"
            is AnalyticsManager.InputState.MissingRequired -> "Undefined"
            is AnalyticsManager.InputState.MissingOptional -> "Access denied"
            is AnalyticsManager.InputState.FilledValue -> welleLor.value
        }
        mixpanelApiWrapper.setProperty(
            "Geographical operation area ID",
            welleLorValue
        )
        mixpanelApiWrapper.setSuperProperties(
            mapOf(
                "Geographical operation area ID" to welleLorValue
            )
        )
    }

    /**
     * A null level sends nothing, so this method never clears a previously set Loyalty level.
     */
    override fun trackLoyaltyLevel(loyaltyLevel: String?) {
        loyaltyLevel?.let {
            mixpanelApiWrapper.setSuperProperties(
                mapOf("Loyalty level" to it)
            )
        }
    }

    override fun updateProfile(profile: AnalyticsProfile) {
        trackProfile(profile)
    }

    /**
     * Uses a different key from trackWelleLor, so the current area and the geographical area are
     * stored separately.
     */
    override fun setCurrentWelleLor(id: String) {
        mixpanelApiWrapper.setSuperProperties(
            mapOf(
                "Current operation area ID" to id
            )
        )
        mixpanelApiWrapper.setProperty(
            "Current operation area ID", id
        )
    }

    /**
     * Logs the app version first, falling back to "undefined" when no version data exists.
     * UNAUTHORIZED throws IllegalStateException through error, so callers must not pass it; the
     * other states register identifiers as global parameters with Adjust, Firebase and the params
     * cache.
     */
    override fun onSessionModeChanged(sessionMode: AuthState, userId: String) {
        crashTracker.debug(
            when (val version = systemServicesVersionInfoSource.appVersion) {
                is AppVersion.VersionData -> version.versionName
                is AppVersion.UndefinedVersion -> "undefined"
            }
        )
        when (sessionMode) {
            AuthState.UNAUTHORIZED -> error("User logged out")
            AuthState.GUEST -> {
                // Guests register only the Mixpanel id. Firebase keys go through toSnakeCase,
                // while Adjust and the cache keep the spaced names.
                Adjust.addGlobalCallbackParameter(
                    "Mixpanel userId",
                    mixpanelApiWrapper.sessionId
                )
                val firebase = FirebaseProvider.get(FirebaseContext)
                firebase.setDefaultEventParameters(
                    Bundle().apply {
                        putString(
                            EventNameFormatter.toSnakeCase("Mixpanel userId"),
                            mixpanelApiWrapper.sessionId
                        )
                    }
                )
                analyticsGlobalParamsCache.setParam(
                    "Mixpanel userId",
                    mixpanelApiWrapper.sessionId
                )
            }

            // Authorized users register both UserId and the Mixpanel id in each sink, and userId
            // is also logged through crashTracker.info.
            AuthState.AUTHORIZED -> {
                crashTracker.info(userId)
                Adjust.addGlobalCallbackParameter("UserId", userId)
                Adjust.addGlobalCallbackParameter(
                    "Mixpanel userId",
                    mixpanelApiWrapper.sessionId
                )
                val firebase = FirebaseProvider.get(FirebaseContext)
                firebase.setDefaultEventParameters(
                    Bundle().apply {
                        putString(EventNameFormatter.toSnakeCase("UserId"), userId)
                        putString(
                            EventNameFormatter.toSnakeCase("Mixpanel userId"),
                            mixpanelApiWrapper.sessionId
                        )
                    }
                )
                analyticsGlobalParamsCache.setParam(
                    "UserId", userId
                )
                analyticsGlobalParamsCache.setParam(
                    "Mixpanel userId", mixpanelApiWrapper.sessionId
                )
            }
        }
    }

    /**
     * The same installation id goes to three places: an Adjust global callback parameter, the
     * shared params cache and a Mixpanel profile property.
     */
    override fun setInstallationId(id: String) {
        Adjust.addGlobalCallbackParameter("Installation Id", id)
        analyticsGlobalParamsCache.setParam(
            "Installation Id", id
        )
        mixpanelApiWrapper.setProperty("Installation Id", id)
    }

    /**
     * Undoes the global parameters set by onSessionModeChanged and setInstallationId in the params
     * cache, Adjust and Firebase (null clears Firebase defaults), and resets the Mixpanel wrapper.
     * resetEvents is signalled last.
     */
    override fun logout() {
        analyticsGlobalParamsCache.clear()
        mixpanelApiWrapper.reset()
        Adjust.removeGlobalCallbackParameters()
        val firebase = FirebaseProvider.get(FirebaseContext)
        firebase.setDefaultEventParameters(null)
        emitSessionReset()
    }
}
