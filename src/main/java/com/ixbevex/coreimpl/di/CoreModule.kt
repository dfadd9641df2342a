/*
 * Builds the app-wide network, location, SMS, push and payment objects for Dagger, each held once
 * per application scope. A single Moshi adapter factory is contributed to a set, and the Moshi
 * built from that set feeds every Retrofit converter here. Four OkHttp clients are built: a shared
 * one carrying the app's interceptor chain (used by IxbeVexApi), plus separate clients for the
 * checkout, mobile config and geo APIs with fewer interceptors. One optional logging interceptor,
 * present only in the sandbox environment, is appended last to each of these clients.
 */
package com.ixbevex.coreimpl.di

import android.location.Geocoder
import android.net.Uri

import app.availability.TimeSlot as AvailabilityTimeSlot
import app.payment.json.AvailabilitySlotAdapter

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.notification.NotificationFilterManager
import com.ixbevex.core.model.utils.FileDownloader
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.NullableWrapper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.GoogleGeoApiUrl
import com.ixbevex.coredi.IxbevexApiUrl
import com.ixbevex.coredi.CoreLocaleInterceptor
import com.ixbevex.coredi.CoreUserAgentInterceptor
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.auth.AuthTokens
import com.ixbevex.coreentity.entity.delivery.TimeSlot
import com.ixbevex.coreentity.entity.locale.Boundaries
import com.ixbevex.coreentity.entity.notification.UserTask
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.CashNotAllowedInfo
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.order.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.CreditCardTypeRule
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.entity.payment.PaymentSourceWalletInfo
import com.ixbevex.coreentity.entity.payment.PaymentSources
import com.ixbevex.coreentity.entity.payment.PaymentSourcesInfo
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.MobileConfigApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.AuthorizationInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutAuthorizationInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.CheckoutErrorInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.LocaleInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.RouteInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.ServerErrorInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.TimestampInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.interceptors.UserAgentInterceptor
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.ixbevex.coreimpl.model.data.network.api.checkout.CheckoutApi
import com.ixbevex.coreimpl.model.data.network.api.checkout.response.PaymentTokenResponse
import com.ixbevex.coreimpl.model.data.network.api.googlegeo.GoogleGeoApi
import com.ixbevex.coreimpl.model.data.network.json.AuthTokensAdapter
import com.ixbevex.coreimpl.model.data.network.json.BigDecimalAdapter
import com.ixbevex.coreimpl.model.data.network.json.BoundariesAdapter
import com.ixbevex.coreimpl.model.data.network.json.CashNotAllowedInfoAdapter
import com.ixbevex.coreimpl.model.data.network.json.CreditCardTypeRuleAdapter
import com.ixbevex.coreimpl.model.data.network.json.FeedbackInfoAdapter
import com.ixbevex.coreimpl.model.data.network.json.GenderAdapter
import com.ixbevex.coreimpl.model.data.network.json.InstantAdapter
import com.ixbevex.coreimpl.model.data.network.json.OrderVideoAdapter
import com.ixbevex.coreimpl.model.data.network.json.PayNowOrderInfoAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentPartAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentRequestAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentSourceRequestAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentSourcesAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentSourcesWalletInfoAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentTokenResponseAdapter
import com.ixbevex.coreimpl.model.data.network.json.TimeSlotAdapter
import com.ixbevex.coreimpl.model.data.network.json.UriAdapter
import com.ixbevex.coreimpl.model.data.network.json.UserTaskAdapter
import com.ixbevex.coreimpl.model.data.network.json.UserTaskDataAdapter
import com.ixbevex.coreimpl.model.data.network.json.chatBotFlowRequestDataAdapter
import com.ixbevex.coreimpl.model.data.payment.LormeRixService
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource
import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource
import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager
import com.ixbevex.universalcore.entity.service.MobileServices
import com.ixbevex.universalcore.model.extension.getMobileService
import com.ixbevex.universallocation.LocationServices
import com.ixbevex.universallocation.model.data.FusedLocationProvider
import com.ixbevex.universallocation.model.data.LocationSettingsProvider
import com.ixbevex.universalpush.UniversalPushLibrary
import com.ixbevex.universalpush.utils.Logger
import com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback
import com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback
import com.ixbevex.universalsmsretriever.UniversalSmsRetrieverLibrary
import com.ixbevex.universalsmsretriever.model.SmsService
import com.ixbevex.universalsmsretriever.utils.ContextProvider
import com.zentero.mobile.connect.provider.Connect
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import dagger.Module
import dagger.Provides
import dagger.multibindings.ElementsIntoSet

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.lang.reflect.Type
import java.math.BigDecimal
import java.time.Instant
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

import timber.log.Timber

/**
 * Every provider here is annotated with the application scope, so Dagger creates each result at
 * most once per component and shares it.
 */
@Module
internal class CoreModule {
    /**
     * Contributes one factory to the multibound set of Moshi factories; it resolves only exact,
     * unannotated types and returns null for everything else so Moshi keeps searching its other
     * factories.
     */
    @ApplicationScope
    @Provides
    @ElementsIntoSet
    fun provideMoshiAdapterFactories(): Set<JsonAdapter.Factory> {
        // Adapters that need no Moshi instance are created once and shared
        val adapters = mapOf<Type, JsonAdapter<*>>(
            Uri::class.java to UriAdapter().nullSafe(),
            BigDecimal::class.java to BigDecimalAdapter().nullSafe(),
            Instant::class.java to InstantAdapter().nullSafe(),
            Boundaries::class.java to BoundariesAdapter().nullSafe(),
            CreditCardTypeRule::class.java to CreditCardTypeRuleAdapter().nullSafe(),
            AuthTokens::class.java to AuthTokensAdapter().nullSafe(),
            Gender::class.java to GenderAdapter().nullSafe(),
            TimeSlot::class.java to TimeSlotAdapter().nullSafe(),
            AvailabilityTimeSlot::class.java to AvailabilitySlotAdapter().nullSafe(),
            PaymentTokenResponse::class.java to PaymentTokenResponseAdapter().nullSafe(),
            OrderVideo::class.java to OrderVideoAdapter().nullSafe(),
        )

        // The set holds exactly one factory; ElementsIntoSet merges its elements into the
        // Set<JsonAdapter.Factory> that other modules also contribute to.
        return setOf(object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {

                // A qualifier annotation on the requested type means a different adapter was asked
                // for, so this factory declines and the lookup falls through.
                if (!annotations.isEmpty()) return null

                // Linear scan in map order, first match wins. For example, a request for Instant
                // returns the shared InstantAdapter wrapped by nullSafe, so a JSON null reads as a
                // Kotlin null instead of reaching the adapter.
                for ((key, value) in adapters) {
                    if (Util.typesMatch(type, key)) return value
                }

                // These adapters take the Moshi instance, which is only available inside create,
                // so a new adapter is built on each call that reaches this branch.
                return when {
                    Util.typesMatch(type, FeedbackInfo::class.java) -> FeedbackInfoAdapter(moshi)
                    Util.typesMatch(type, UserTask::class.java) -> UserTaskAdapter(moshi).nullSafe()
                    Util.typesMatch(type, UserTaskData::class.java) -> UserTaskDataAdapter(moshi).nullSafe()
                    Util.typesMatch(type, CashNotAllowedInfo::class.java) -> {
                        CashNotAllowedInfoAdapter(moshi).nullSafe()
                    }
                    Util.typesMatch(type, PaymentSources::class.java) -> PaymentSourcesAdapter(moshi).nullSafe()
                    Util.typesMatch(type, PaymentSourcesInfo::class.java) -> {
                        PaymentSourceRequestAdapter(moshi).nullSafe()
                    }
                    Util.typesMatch(type, PaymentSourceWalletInfo::class.java) -> {
                        PaymentSourcesWalletInfoAdapter(moshi).nullSafe()
                    }
                    Util.typesMatch(type, PaymentPart::class.java) -> PaymentPartAdapter(moshi).nullSafe()
                    Util.typesMatch(type, PaymentRequest::class.java) -> PaymentRequestAdapter(moshi).nullSafe()
                    Util.typesMatch(type, PayNowOrderInfo::class.java) -> PayNowOrderInfoAdapter(moshi).nullSafe()
                    Util.typesMatch(type, ChatBotFlowRequestData::class.java) -> {
                        chatBotFlowRequestDataAdapter(moshi).nullSafe()
                    }

                    else -> null
                }
            }
        })
    }

    /**
     * Builds CheckoutApi on its own client, which has the checkout authorization and error
     * interceptors and none of the shared client's interceptors. The JvmName pins the JVM method
     * name to the form Kotlin gives internal members of this module.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideCheckoutApi\$core_impl_googleRelease")
    internal fun provideCheckoutApi(
        checoutArgs: CheckoutArgs,
        moshi: Moshi,
        checkoutAuthorizationInterceptor: CheckoutAuthorizationInterceptor,
        checkoutErrorInterceptor: CheckoutErrorInterceptor,
        httpLoggingInterceptor: NullableWrapper<HttpLoggingInterceptor>,
    ): CheckoutApi {

        // Application interceptors run on the request in the order added and on the response in
        // reverse. Authorization therefore alters the request first, and the error interceptor
        // sees the response after logging.
        val client = OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
            .addInterceptor(checkoutAuthorizationInterceptor)
            .addInterceptor(checkoutErrorInterceptor)
            .apply {
                // The wrapper is empty outside the sandbox environment, so production clients get
                // no logging interceptor.
                httpLoggingInterceptor.value?.let { addInterceptor(it) }
            }
            .build()

        // Retrofit requires the base URL to end with a slash. checkoutApiUrl must meet that, or
        // build throws.
        return Retrofit.Builder()
            .baseUrl(checoutArgs.checkoutApiUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
            .create(CheckoutApi::class.java)
    }

    /**
     * Builds MobileConfigApi against the same base URL as IxbeVexApi but on its own client. It has
     * none of the shared client's authorization, locale, route and timestamp interceptors.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideMobileConfigApi\$core_impl_googleRelease")
    internal fun provideMobileConfigApi(
        @IxbevexApiUrl url: String,
        moshi: Moshi,
        userAgentInterceptor: UserAgentInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
        httpLoggingInterceptor: NullableWrapper<HttpLoggingInterceptor>,
    ): MobileConfigApi {
        // The user agent is added as a network interceptor, so it runs only for requests that go
        // to the network and sees the request after redirects. The other interceptors here are
        // application interceptors.
        val client = OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
            .addNetworkInterceptor(userAgentInterceptor)
            .addInterceptor(serverErrorInterceptor)
            .apply {
                // keep it last
                httpLoggingInterceptor.value?.let { addInterceptor(it) }
            }
            .build()

        return Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
            .create(MobileConfigApi::class.java)
    }

    /**
     * Dagger rejects a null from a non-nullable provider, so the optional interceptor is wrapped.
     * Every client reads value and adds the interceptor only when it is present.
     */
    @Provides
    @ApplicationScope
    fun provideHttpLoggingInterceptor(environment: AppEnvironment): NullableWrapper<HttpLoggingInterceptor> {
        // The identity check on the enum constant is exact: only SANDBOX gets logging, and every
        // other environment gets an empty wrapper.
        return NullableWrapper(
            if (environment === AppEnvironment.SANDBOX) {
                // Level BODY logs request and response headers and full bodies, one Timber.d call
                // per line.
                HttpLoggingInterceptor(
                    logger = HttpLoggingInterceptor.Logger { message ->
                        Timber.d(message)
                    }
                )
                    .apply { level = HttpLoggingInterceptor.Level.BODY }
            } else null
        )
    }

    /**
     * Exposes AppNotificationFilterManager under its interface so consumers depend on
     * NotificationFilterManager only.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideNotificationFilterManager\$core_impl_googleRelease")
    internal fun provideNotificationFilterManager(
        appNotificationFilterManager: AppNotificationFilterManager
    ): NotificationFilterManager {
        return appNotificationFilterManager
    }

    /**
     * Reuses the shared OkHttpClient built by provideAuthHttpClient, so every IxbeVexApi call
     * passes through its full interceptor chain.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideIxbevexApi\$core_impl_googleRelease")
    internal fun provideIxbevexApi(
        @IxbevexApiUrl url: String,
        moshi: Moshi,
        okHttpClient: OkHttpClient
    ): IxbeVexApi {
        return Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(okHttpClient)
            .build()
            .create(IxbeVexApi::class.java)
    }

    /**
     * The geo client sets only timeouts and optional logging, so none of the app's auth, locale or
     * user agent headers reach this URL.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideGoogleGeoApi\$core_impl_googleRelease")
    internal fun provideGoogleGeoApi(
        @GoogleGeoApiUrl url: String,
        moshi: Moshi,
        httpLoggingInterceptor: NullableWrapper<HttpLoggingInterceptor>,
    ): GoogleGeoApi {
        // A separate client keeps the shared client's interceptors away from the geo service.
        val client = OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
            .apply {
                httpLoggingInterceptor.value?.let { addInterceptor(it) }
            }
            .build()

        return Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .client(client)
            .build()
            .create(GoogleGeoApi::class.java)
    }

    /**
     * Provides the unqualified OkHttpClient that IxbeVexApi receives; changing the order of
     * addInterceptor calls changes which request each later interceptor sees.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideAuthHttpClient\$core_impl_googleRelease")
    internal fun provideAuthHttpClient(
        authorizationInterceptor: AuthorizationInterceptor,
        localeInterceptor: LocaleInterceptor,
        routeInterceptor: RouteInterceptor,
        timestampInterceptor: TimestampInterceptor,
        serverErrorInterceptor: ServerErrorInterceptor,
        userAgentInterceptor: UserAgentInterceptor,
        httpLoggingInterceptor: NullableWrapper<HttpLoggingInterceptor>,
    ): OkHttpClient {
        // On a request the chain runs authorization, locale, route, timestamp, server error, user
        // agent and then logging. On the response the order is reversed, so logging records the
        // raw response before the server error interceptor handles it.
        return OkHttpClient.Builder()
            .readTimeout(READ_TIMEOUT_SEC, TimeUnit.SECONDS)
            .connectTimeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
            .addInterceptor(authorizationInterceptor)
            .addInterceptor(localeInterceptor)
            .addInterceptor(routeInterceptor)
            .addInterceptor(timestampInterceptor)
            .addInterceptor(serverErrorInterceptor)
            .addInterceptor(userAgentInterceptor)
            .apply {
                // keep it last
                httpLoggingInterceptor.value?.let { addInterceptor(it) }
            }
            .build()
    }

    /**
     * FileDownloader is created once and shares the injected FileHelper.
     */
    @Provides
    @ApplicationScope
    fun provideFileDownloader(fileHelper: FileHelper): FileDownloader {
        return FileDownloader(fileHelper)
    }

    /**
     * The locale is read once, when the Geocoder is first created. Since the Geocoder is
     * application scoped, later locale changes do not reach this instance.
     */
    @Provides
    @ApplicationScope
    fun provideGeocoder(
        contextHolder: ContextHolder,
        localeManager: LocaleManager,
    ) = Geocoder(contextHolder.context, localeManager.localeValue)

    /**
     * getMobileService runs against the application context held by ContextHolder, and the result
     * is kept for the scope.
     */
    @Provides
    @ApplicationScope
    fun provideMobileService(contextHolder: ContextHolder): MobileServices {
        return contextHolder.context.getMobileService()
    }

    /**
     * The location factories receive the held context, and both providers are created once and
     * reused.
     */
    @ApplicationScope
    @Provides
    fun provideFusedLocationProvider(
        contextHolder: ContextHolder,
    ): FusedLocationProvider {
        return LocationServices.getFusedLocationProvider(contextHolder.context)
    }

    @ApplicationScope
    @Provides
    fun provideLocationSettingsProvider(
        contextHolder: ContextHolder,
    ): LocationSettingsProvider {
        return LocationServices.getLocationSettingsProvider(contextHolder.context)
    }

    /**
     * The SMS service is built from the injected ContextProvider instead of ContextHolder.
     */
    @Provides
    @ApplicationScope
    fun provideSmsService(
        contextProvider: ContextProvider,
    ): SmsService = UniversalSmsRetrieverLibrary.createSmsService(contextProvider)

    /**
     * Selects the payment provider mode from the environment and passes the redirect URLs from
     * LormeRixArgs into LormeRixService.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideLormeRixService\$core_impl_googleRelease")
    internal fun provideLormeRixService(
        contextHolder: ContextHolder,
        environment: AppEnvironment,
        lormeRixArgs: LormeRixArgs,
        threeDSWorkflowListener: ThreeDSWorkflowListener,
    ): LormeRixService {
        // Only PRODUCTION maps to LIVE. SANDBOX and every other environment value fall to TEST.
        val mode = when (environment) {
            AppEnvironment.PRODUCTION -> Connect.ProviderMode.LIVE
            else -> Connect.ProviderMode.TEST
        }

        return LormeRixService(
            contextHolder = contextHolder,
            lormeRixMode = mode,
            registrationRedirectUrl = lormeRixArgs.registrationRedirectUrl,
            paymentRedirectUrl = lormeRixArgs.paymentRedirectUrl,
            threeDSWorkflowListener = threeDSWorkflowListener,
        )
    }

    /**
     * getAppInfo is called once; every consumer then shares the same AppInfo for the application's
     * lifetime.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideAppInfo\$core_impl_googleRelease")
    internal fun provideAppInfo(
        appInfoDataSource: AppInfoDataSource,
    ): AppInfo = appInfoDataSource.getAppInfo()

    /**
     * Re-exposes the same UserAgentInterceptor instance as a plain Interceptor under a qualifier,
     * so other modules can add it to their own clients without seeing the concrete class.
     */
    @CoreUserAgentInterceptor
    @Provides
    @ApplicationScope
    @JvmName("userAgentInterceptor\$core_impl_googleRelease")
    internal fun userAgentInterceptor(userAgentInterceptor: UserAgentInterceptor): Interceptor = userAgentInterceptor

    /**
     * Same pattern for LocaleInterceptor: one instance, published under the locale qualifier as an
     * Interceptor.
     */
    @CoreLocaleInterceptor
    @Provides
    @ApplicationScope
    @JvmName("localeInterceptor\$core_impl_googleRelease")
    internal fun localeInterceptor(localeInterceptor: LocaleInterceptor): Interceptor = localeInterceptor

    /**
     * The push service is built from the application context and its type is inferred from the
     * library call.
     */
    @Provides
    @ApplicationScope
    @JvmName("providePushService\$core_impl_googleRelease")
    internal fun providePushService(
        contextHolder: ContextHolder,
    ) = UniversalPushLibrary.PushService(contextHolder.context)

    /**
     * PushNotificationDataSource itself serves as the callback the push library invokes when a
     * message arrives.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideMessageCallbackPushLibraryDependency\$core_impl_googleRelease")
    internal fun provideMessageCallbackPushLibraryDependency(
        pushNotificationDataSource: PushNotificationDataSource,
    ): OnPushMessageReceivedCallback = pushNotificationDataSource


    /**
     * PushTokenDataSource is likewise handed to the push library as its token callback.
     */
    @Provides
    @ApplicationScope
    @JvmName("providePushCallbackPushLibraryDependency\$core_impl_googleRelease")
    internal fun providePushCallbackPushLibraryDependency(
        pushTokenDataSource: PushTokenDataSource,
    ): OnPushTokenReceivedCallback = pushTokenDataSource

    /**
     * Adapts the push library's Logger to Timber: each debug message is forwarded unchanged to
     * Timber.d.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideLoggerPushLibraryDependency\$core_impl_googleRelease")
    internal fun provideLoggerPushLibraryDependency(): Logger = object : Logger {
        override fun d(message: String) {
            Timber.d(message)
        }
    }

    /**
     * io and computation map to the RxJava shared pools, and result delivers on the Android main
     * thread.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideSchedulerProvider\$core_impl_googleRelease")
    internal fun provideSchedulerProvider(): SchedulerProvider = object : SchedulerProvider {
        override fun io(): Scheduler = Schedulers.io()
        override fun computation(): Scheduler = Schedulers.computation()
        override fun result(): Scheduler = AndroidSchedulers.mainThread()
    }

    /**
     * Both timeouts are in seconds and are applied to all four clients built here: checkout,
     * mobile config, geo and the shared one.
     */
    companion object {
        const val CONNECT_TIMEOUT_SEC = 60L
        const val READ_TIMEOUT_SEC = 60L
    }
}
