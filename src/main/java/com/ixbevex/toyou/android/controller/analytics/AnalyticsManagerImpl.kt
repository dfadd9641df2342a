/*
 * Sets up Mixpanel and Adjust once at construction and hands them, with a third tracker, to the
 * shared Analytics object. It then keeps one mutable superProperties JSON object in step with
 * Mixpanel. Each setter or callback that changes a property writes into superProperties and
 * re-registers the whole object, while people-profile values are set one by one alongside. Profile
 * and logout calls move the Mixpanel distinct id between an anonymous id and the user id.
 * setSessionParameters copies ids into Adjust global callback parameters, and logout removes them.
 */
package com.ixbevex.toyou.android.controller.analytics

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.Geocoder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.Tracker
import com.ixbevex.analytics.convertToAnalyticsString
import com.ixbevex.analytics.model.AnalyticsParamsRepository
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.clientevents.ClientEventsInteractor
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.session.SessionMode
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager.GeographicalWelleLor.AccessDenied
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager.GeographicalWelleLor.NotSupported
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager.GeographicalWelleLor.WelleLor
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager.GeographicalWelleLor.Undefined
import com.mixpanel.android.mpmetrics.MixpanelAPI
import com.squareup.moshi.Moshi
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import java.util.UUID

/**
 * Building an instance has side effects: it registers a locale broadcast receiver, initializes
 * Adjust and sets the Analytics trackers. It throws for any environment other than production or
 * sandbox.
 */
class AnalyticsManagerImpl(
    contextManager: ContextManager,
    mixPanelToken: String,
    adjustToken: String,
    appEnvironment: AppEnvironment,
    analyticsParamsRepository: AnalyticsParamsRepository,
    private val localeManager: LocaleManager,
    private val sessionInteractor: SessionInteractor,
    private val userInteractor: UserInteractor,
    clientEventsInteractor: ClientEventsInteractor,
    pushTokenInteractor: PushTokenInteractor,
    welleLorInteractor: WelleLorInteractor,
    installationIdInteractor: InstallationIdInteractor,
    schedulerProvider: SchedulerProvider,
    moshi: Moshi,
) : AnalyticsManager {

    private val mixpanelApi: MixpanelAPI

    /**
     * Last user id passed to Mixpanel alias. It starts empty and lives only in memory, so a repeat
     * profile call with the same id does not alias again.
     */
    private var mixpanelAlias: String

    /**
     * Shared, mutable property set for Mixpanel events. The locale receiver, the attribution
     * listener and both area setters mutate it, and each of them then calls
     * registerSuperProperties.
     */
    private var superProperties: JSONObject

    private val deviceLocaleChangedReceiver: BroadcastReceiver

    init {
        superProperties = with(JSONObject()) {
            // Display name in English, e.g. a German app locale gives German whatever the UI
            // language is.
            put(AnalyticsManagerImpl.APP_LANGUAGE, localeManager.localeValue.getDisplayLanguage(Locale.ENGLISH))
            put(AnalyticsManagerImpl.HAS_EMBEDDED_GEOCODER, convertToAnalyticsString(Geocoder.isPresent()))
            put(AnalyticsManagerImpl.TYPE, AnalyticsManagerImpl.TYPE_CLIENT)

            this
        }

        mixpanelApi = MixpanelAPI.getInstance(contextManager.context, mixPanelToken, superProperties, false).apply {
            // The same three values plus device language are also stored on the people profile,
            // not only attached to events.
            people.run {
                set(AnalyticsManagerImpl.APP_LANGUAGE, localeManager.localeValue.getDisplayLanguage(Locale.ENGLISH))
                set(AnalyticsManagerImpl.HAS_EMBEDDED_GEOCODER, convertToAnalyticsString(Geocoder.isPresent()))
                set(AnalyticsManagerImpl.TYPE, AnalyticsManagerImpl.TYPE_CLIENT)
                set(AnalyticsManagerImpl.DEVICE_LANGUAGE, localeManager.deviceLocale.getDisplayLanguage(Locale.ENGLISH))
            }
        }

        mixpanelAlias = ""

        // When the system locale changes, this refreshes the app language on events and both
        // languages on the profile; device language is never added to superProperties.
        deviceLocaleChangedReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val appLanguage = localeManager.localeValue.getDisplayLanguage(Locale.ENGLISH)
                val deviceLanguage = localeManager.deviceLocale.getDisplayLanguage(Locale.ENGLISH)

                superProperties.put(AnalyticsManagerImpl.APP_LANGUAGE, appLanguage)
                mixpanelApi.registerSuperProperties(superProperties)

                mixpanelApi.people.run {
                    set(AnalyticsManagerImpl.APP_LANGUAGE, appLanguage)
                    set(AnalyticsManagerImpl.DEVICE_LANGUAGE, deviceLanguage)
                }
            }
        }

        contextManager.context.registerReceiver(
            deviceLocaleChangedReceiver,
            IntentFilter(Intent.ACTION_LOCALE_CHANGED)
        )


        // Only PRODUCTION and SANDBOX map to an Adjust environment. Any other value throws
        // IllegalStateException here, after the receiver has already been registered.
        val environment = when (appEnvironment) {
            AppEnvironment.PRODUCTION -> AdjustConfig.ENVIRONMENT_PRODUCTION
            AppEnvironment.SANDBOX -> AdjustConfig.ENVIRONMENT_SANDBOX
            else -> error("Analytic not configured for ${appEnvironment.name} environment")
        }

        val adjustConfig = AdjustConfig(contextManager.context, adjustToken, environment).apply {
            // Attribution fields that arrive null leave any value stored earlier in
            // superProperties unchanged.
            setOnAttributionChangedListener { attribution ->
                val isFacebook = attribution.network == AnalyticsManagerImpl.FACEBOOK

                attribution.network?.run { superProperties.put(AnalyticsManagerImpl.ADJUST_NETWORK, this) }
                attribution.campaign?.run { superProperties.put(AnalyticsManagerImpl.ADJUST_CAMPAIGN, this) }
                attribution.adgroup?.run {
                    // When the network equals the FACEBOOK constant, adgroup and creative are
                    // stored as that constant instead of their own values, e.g. a creative named
                    // summer_v2 is recorded as the network label.
                    superProperties.put(AnalyticsManagerImpl.ADJUST_ADGROUP, if (isFacebook) AnalyticsManagerImpl.FACEBOOK else this)
                }
                attribution.creative?.run {
                    superProperties.put(AnalyticsManagerImpl.ADJUST_CREATIVE, if (isFacebook) AnalyticsManagerImpl.FACEBOOK else this)
                }

                mixpanelApi.registerSuperProperties(superProperties)
            }

            // Sandbox logs at debug level; production suppresses SDK logging.
            when (environment) {
                AdjustConfig.ENVIRONMENT_SANDBOX -> {
                    setLogLevel(LogLevel.DEBUG)
                }
                AdjustConfig.ENVIRONMENT_PRODUCTION -> {
                    setLogLevel(LogLevel.SUPPRESS)
                }
            }
        }

        mixpanelApi.registerSuperProperties(superProperties)

        // Returning true lets the Adjust SDK open deferred deep links itself.
        adjustConfig.setOnDeferredDeeplinkResponseListener { true }
        adjustConfig.enablePreinstallTracking()

        OAIDInitializer.initialize(contextManager.context)

        Adjust.initSdk(adjustConfig)

        Analytics.setAnalyticsParamsRepository(analyticsParamsRepository)

        // Hands the three trackers to the shared Analytics object; this instance keeps no
        // reference to them.
        Analytics.setTrackers(
            mutableListOf<Tracker>(
                MixpanelTracker(mixpanelApi),
                AdjustTracker(contextManager),
                IxbeVexTracker(clientEventsInteractor, pushTokenInteractor, installationIdInteractor, welleLorInteractor,
                    localeManager, schedulerProvider, moshi)
            )
        )
    }


    override fun setProfile(profile: AnalyticsProfile) {
        setMixpanelProfile(profile)
    }

    @Throws(JSONException::class)
    override fun setCurrentWelleLorId(id: String) {
        // Stored both as an event property and on the people profile, so the same id appears in
        // both.
        superProperties.put(AnalyticsManagerImpl.CURRENT_OPERATION_AREA_ID, id)

        mixpanelApi.run {
            people.set(AnalyticsManagerImpl.CURRENT_OPERATION_AREA_ID, id)

            registerSuperProperties(superProperties)
        }
    }

    override fun setGeographicalWelleLor(welleLor: AnalyticsManager.GeographicalWelleLor) {
        // The exhaustive when over the sealed class turns the three fixed states into labels, e.g.
        // AccessDenied becomes Access denied, and passes a WelleLor id through unchanged.
        val currentGeographicalWelleLorId = when (welleLor) {
            AccessDenied -> AnalyticsManagerImpl.GEOGRAPHICAL_OPERATION_AREA_ID_ACCESS_DENIED
            Undefined -> AnalyticsManagerImpl.GEOGRAPHICAL_OPERATION_AREA_ID_UNDEFINED
            NotSupported -> AnalyticsManagerImpl.GEOGRAPHICAL_OPERATION_AREA_ID_NOT_SUPPORTED
            is WelleLor -> welleLor.id
        }

        superProperties.put(AnalyticsManagerImpl.GEOGRAPHICAL_OPERATION_AREA_ID, currentGeographicalWelleLorId)

        mixpanelApi.run {
            people.set(AnalyticsManagerImpl.GEOGRAPHICAL_OPERATION_AREA_ID, currentGeographicalWelleLorId)

            registerSuperProperties(superProperties)
        }
    }

    override fun setSessionParameters() {
        // Authorized sessions send both the backend user id and the people distinct id; guests
        // send only the Mixpanel distinct id. UNAUTHORIZED throws, so this must not be called
        // after logout, and other modes add nothing. Parameters accumulate until logout removes
        // them.
        when (sessionInteractor.getSessionModeValue()) {
            SessionMode.AUTHORIZED -> {
                Adjust.addGlobalCallbackParameter(AnalyticsManagerImpl.USER_ID, userInteractor.getUserProfileValue().id)
                Adjust.addGlobalCallbackParameter(AnalyticsManagerImpl.USER_ID_MIXPANEL, mixpanelApi.people.distinctId)
            }
            SessionMode.GUEST -> Adjust.addGlobalCallbackParameter(AnalyticsManagerImpl.USER_ID_MIXPANEL, mixpanelApi.distinctId)

            SessionMode.UNAUTHORIZED -> error("User logged out")
            else -> {}
        }
    }

    private fun setMixpanelProfile(profile: AnalyticsProfile) {

        val userId = profile.userId

        // Example: the anonymous distinct id is a1, userId is u7 and alias is still empty. The
        // code aliases u7 to a1, then resets and identifies as u7. A later call with u7 finds
        // distinctId already equal and only updates the profile fields below.
        if (mixpanelApi.distinctId != userId) {
            if (mixpanelAlias != userId) {
                mixpanelAlias = userId

                mixpanelApi.run {
                    alias(userId, distinctId)
                    // identify keeps the current anonymous id active right after alias, before
                    // resetAndIdentify switches to userId.
                    identify(distinctId)
                    people.identify(distinctId)
                }
            }

            resetAndIdentify(userId)
        }

        // Runs on every call, even when the id already matches; a null email, phone or name is
        // passed straight to people.set.
        mixpanelApi.people.run {

            set(AnalyticsManagerImpl.USER_IDENTIFIER, profile.userId)
            set(AnalyticsManagerImpl.USER_EMAIL, profile.email)
            set(AnalyticsManagerImpl.USER_PHONE, profile.phone)
            set(AnalyticsManagerImpl.USER_NAME, profile.name)

            set(AnalyticsManagerImpl.APP_LANGUAGE, localeManager.localeValue.getDisplayLanguage(Locale.ENGLISH))
            set(AnalyticsManagerImpl.HAS_EMBEDDED_GEOCODER, convertToAnalyticsString(Geocoder.isPresent()))
            set(AnalyticsManagerImpl.TYPE, AnalyticsManagerImpl.TYPE_CLIENT)
            set(AnalyticsManagerImpl.DEVICE_LANGUAGE, localeManager.deviceLocale.getDisplayLanguage(Locale.ENGLISH))
        }
    }

    /**
     * Mixpanel reset clears the distinct id and the registered super properties, so
     * superProperties is registered again after identifying. Without that step, later events would
     * lack the language, area and attribution values.
     */
    private fun resetAndIdentify(userDistinctId: String) {
        mixpanelApi.run {
            reset()
            identify(userDistinctId)
            people.identify(userDistinctId)
            registerSuperProperties(superProperties)
        }
    }

    override fun logout() {
        // Re-identify Mixpanel with a random anonymous id
        val anonymousId = UUID.randomUUID().toString()
        // Uses a fresh UUID on each logout, so events after logout are not tied to the previous
        // user id.
        resetAndIdentify(anonymousId)

        // Drops the ids added by setSessionParameters; the next session must call it again to
        // restore them.
        Adjust.removeGlobalCallbackParameters()
    }

    override fun flush() {
        mixpanelApi.flush()
    }

    private companion object {
        const val FACEBOOK = "Facebook"

        const val APP_LANGUAGE = "App Language"
        const val DEVICE_LANGUAGE = "Device Language"
        const val HAS_EMBEDDED_GEOCODER = "Has embedded geocoder"
        const val TYPE = "Type"
        const val TYPE_CLIENT = "Client"

        const val GEOGRAPHICAL_OPERATION_AREA_ID = "Geographical operation area ID"
        const val GEOGRAPHICAL_OPERATION_AREA_ID_UNDEFINED = "Undefined"
        const val GEOGRAPHICAL_OPERATION_AREA_ID_NOT_SUPPORTED = "Not supported"
        const val GEOGRAPHICAL_OPERATION_AREA_ID_ACCESS_DENIED = "Access denied"

        const val CURRENT_OPERATION_AREA_ID = "Current operation area ID"

        const val USER_ID = "UserId"
        const val USER_ID_MIXPANEL = "Mixpanel userId"

        const val USER_IDENTIFIER = "User identifier"
        const val USER_EMAIL = "Email"
        const val USER_PHONE = "Phone"
        /**
         * The dollar sign is escaped so the key is literally $name, a reserved Mixpanel profile
         * property.
         */
        const val USER_NAME = "\$name"

        const val ADJUST_NETWORK = "[Adjust] Network"
        const val ADJUST_CAMPAIGN = "[Adjust] Campaign"
        const val ADJUST_ADGROUP = "[Adjust] Adgroup"
        const val ADJUST_CREATIVE = "[Adjust] Creative"
    }
}
