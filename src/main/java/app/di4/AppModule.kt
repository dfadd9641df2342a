/*
 * Supplies the objects the rest of the app is built from: Retrofit service interfaces, OkHttp
 * clients, coroutine and RxJava scheduler sets, location, geocoding, push, SMS and payment
 * services, and the Moshi adapter factories. Each Retrofit provider follows the same path: take a
 * base URL and a converter factory, get an OkHttp client, attach one call adapter factory, then
 * create the interface proxy. Several providers only return an injected object under an interface
 * it implements, so one instance can fill several roles. Values such as the app info, user agent
 * and geocoder locale are read once, when their provider runs.
 */
package app.di4

import android.location.Geocoder
import android.net.Uri
import android.os.Build
import app.api.BackendApi
import app.api.EndpointsApi
import app.api.RxBackendApi
import app.api.SecondaryBackendApi
import app.api.core.CoreApi
import app.api.feature.FeatureApi
import app.api.service.ServiceApi
import app.api.service.ServiceQueryApi
import com.ixbevex.coreimpl.model.data.network.api.checkout.CheckoutApi
import app.support.EndpointsConfig
import app.context5.ContextHolder
import app.callbacks3.ContextProvider
import app.core.DispatcherProvider
import com.ixbevex.core.model.utils.FileHelper
import app.core.FileRepository
import app.factory3.NetworkMonitor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coreimpl.model.data.system.AppInfoDataSource
import app.datasource.AsyncGeocoderDataSource
import app.datasource.GeocoderDataSource
import com.ixbevex.coreimpl.model.data.system.PushNotificationDataSource
import com.ixbevex.coreimpl.model.data.system.PushTokenDataSource
import app.datasource.SyncGeocoderDataSource
import app.deeplink.DeeplinkHelper
import com.ixbevex.coreentity.entity.catalog.action.AddToCartData
import app.entity.action.C3Action
import app.entity.action.C3ActionButton
import app.entity.action.C3ActionGroup
import app.entity.action.C3ActionStyle
import app.entity.action.C3ActionTarget
import app.entity.action.C3ButtonSize
import app.entity.action.C3ButtonStyle
import app.ui.promo.C3TitleLink
import app.auth6.AuthToken
import app.entity.catalog.CatalogBlock
import com.ixbevex.toyou.android.model.client.order.orderitems.CatalogItem
import app.catalog.model.C3ScreenParameters
import app.ui.style2.C3Background
import com.ixbevex.coreentity.entity.catalog.content.C3Content
import app.entity.content.C3Image
import app.ui.promo.C3ImageAsset
import com.ixbevex.coreentity.entity.catalog.content.C3PromoCode
import com.ixbevex.coreentity.entity.catalog.content.C3PromoLabel
import com.ixbevex.coreentity.entity.catalog.content.C3Timer
import app.ui.style2.C3TitleBackground
import app.ui.style2.ItemHeight
import app.availability.TimeSlot
import media.MediaType
import com.ixbevex.coreentity.entity.locale.Currency
import app.entity.money.Price
import com.ixbevex.toyou.android.model.client.order.CashNotAllowedInfo
import com.ixbevex.coreentity.entity.order.OrderStatus
import app.checkout.model2.OrderType
import app.order5.OrderVideo
import app.order5.PayNowOrderInfo
import com.ixbevex.coreentity.entity.payment.CreditCardBrand
import app.checkout.model2.PaymentSourceRequest
import app.checkout.model2.PaymentSources
import com.ixbevex.coreimpl.model.data.network.api.checkout.response.PaymentTokenResponse
import app.entity.redeem.RedeemOperationErrorType
import app.entity.style.Color
import ui.image.Gradient
import app.push4.UserTask
import com.ixbevex.coreentity.entity.user.Gender
import com.ixbevex.coreentity.entity.wallet.WalletCreditCardBrand
import app.geocode.GeocodeApi
import app.json.adapter.AddToCartDataAdapter
import app.json.adapter.C3ActionAdapter
import app.json.adapter.C3ActionButtonAdapter
import app.json.action.C3ActionGroupAdapter
import app.json.action.C3ActionStyleAdapter
import app.json.action.C3ActionTargetAdapter
import app.json.action.C3ActionTargetDeeplinkAdapter
import app.json.action.C3ActionTargetScreenAdapter
import app.json.action.C3ButtonSizeAdapter
import app.json.action.C3ButtonStyleAdapter
import app.json.adapter.C3TitleLinkJsonAdapter
import app.payment.json.AuthTokenAdapter
import app.payment.json.BigDecimalAdapter
import app.payment.json.CashNotAllowedInfoAdapter
import app.json.adapter.ChatBotFlowRequestDataAdapter
import app.payment.json.CreditCardBrandAdapter
import app.json.adapter.CurrencyAdapter
import app.payment.json.FeedbackInfoAdapter
import app.payment.json.GenderAdapter
import app.payment.json.InstantAdapter
import app.payment.json.LiveActivityStatusAdapter
import app.json.adapter.MediaTypeAdapter
import app.json.adapter.NullSafeListAdapter
import app.json.adapter.OrderStatusAdapter
import app.json.adapter.OrderTypeAdapter
import app.payment.json.OrderVideoAdapter
import app.payment.json.PayNowOrderInfoAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentPartAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentRequestAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentSourceRequestAdapter
import com.ixbevex.coreimpl.model.data.network.json.PaymentSourcesAdapter
import app.payment.json.PaymentTokenResponseAdapter
import app.json.adapter.PriceAdapter
import app.payment.json.RedeemOperationErrorTypeAdapter
import com.ixbevex.coreimpl.model.data.network.json.TimeSlotAdapter
import app.payment.json.UriAdapter
import app.payment.json.UserTaskAdapter
import app.payment.json.UserTaskDataAdapter
import app.payment.json.WalletCreditCardBrandAdapter
import app.catalog.json.BlockJsonAdapter
import app.catalog.json.ItemJsonAdapter
import app.catalog.json.ScreenParametersJsonAdapter
import app.json.catalog.C3ContentAdapter
import app.json.catalog.C3ImageAdapter
import app.json.catalog.C3ImageAssetAdapter
import app.json.catalog.C3PromoCodeAdapter
import app.json.catalog.C3PromoLabelAdapter
import app.json.catalog.C3TextAdapter
import app.json.catalog.C3TimerAdapter
import app.json.factory.EnumAdapterFactory
import app.json.factory.LowercaseEnumAdapterFactory
import app.json.factory.StringWrapperAdapterFactory
import app.widget.json.ItemHeightAdapter
import app.json.style.C3BackgroundAdapter
import app.json.style.C3TitleBackgroundAdapter
import app.widget.json.ColorAdapter
import app.widget.json.GradientAdapter
import com.ixbevex.core.model.data.locale.LocaleManager
import app.location.LocationService
import app.location.LocationUpdatesService
import app.location.library.ServiceLocationLibrary
import app.meta.AppInfo
import app.meta.Environment
import navigation.NavigationHelperInteractor
import com.ixbevex.toyou.android.utils.NetworkConnectionHelper
import app.network.UserAgentProvider
import app.network.http.OkHttpClientFactory
import app.network.errors.ServerErrorCallAdapterFactory
import com.ixbevex.coreimpl.model.interactor.notification.filter.AppNotificationFilterManager
import app.notification.NavigationNotificationFilter
import com.ixbevex.core.model.interactor.notification.filter.NotificationFilter
import app.notification4.NotificationFilterManager
import app.payment.lormerix.LormeRixPaymentService
import app.push.LogWriter
import app.push.PushNotificationSource
import app.push.PushTokenProvider
import app.push.PushTokenSource
import com.ixbevex.universalpush.UniversalPushLibrary
import app.sms.SmsRetriever
import app.sms.library.SmsRetrieverLibrary
import com.ixbevex.coreentity.entity.catalog.content.C3TextAttributes
import com.ixbevex.coreentity.entity.liveactivity.LiveActivityStatus
import com.ixbevex.coreentity.entity.notification.UserTaskData
import com.ixbevex.coreentity.entity.order.FeedbackInfo
import com.ixbevex.coreentity.entity.payment.PaymentPart
import com.ixbevex.coreentity.utils.NullSafeList
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.ChatBotFlowRequestData
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.PaymentRequest
import com.zentero.mobile.connect.provider.Connect
import com.zentero.mobile.connect.provider.OppPaymentProvider
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Type
import java.math.BigDecimal
import java.time.Instant
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Has no fields, so it keeps no state between calls; whether a provided object is shared depends
 * on how often each provider is called.
 */
class AppModule {

    /**
     * The connection helper is returned unchanged, so it must itself implement NetworkMonitor;
     * nothing wraps it.
     */
    fun provideNetworkMonitor(networkConnectionHelper: NetworkConnectionHelper): NetworkMonitor =
        networkConnectionHelper

    /**
     * getAppInfo runs once per call of this provider, and its result is handed over as is.
     */
    fun provideAppInfo(appInfoDataSource: AppInfoDataSource): AppInfo =
        appInfoDataSource.getAppInfo()

    /**
     * Unlike the other backend providers, this one takes a ready OkHttpClient instead of the
     * factory, and pairs it with the RxJava 2 call adapter factory. Retrofit rejects a base URL
     * whose path lacks a trailing slash, so a url ending in /api fails while /api/ works.
     */
    fun provideRxBackendApi(
        url: String,
        converterFactory: Converter.Factory,
        okHttpClient: OkHttpClient
    ): RxBackendApi =
        Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.d())
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(RxBackendApi::class.java)

    /**
     * Only this base client and the shared client are exposed directly; every other client is
     * requested from the factory inside its own Retrofit provider.
     */
    fun provideBaseOkHttpClient(okHttpClientFactory: OkHttpClientFactory): OkHttpClient =
        okHttpClientFactory.createBaseClient()

    /**
     * CoreApi, FeatureApi, ServiceApi and ServiceQueryApi are all satisfied by the BackendApi
     * argument, so BackendApi must extend each of them, and passing one instance makes all four
     * share one Retrofit proxy.
     */
    fun provideCoreApi(impl: BackendApi): CoreApi = impl

    /**
     * Checkout calls use the base URL held in CheckoutArgs instead of a url string argument; only
     * checkoutApiUrl is read here.
     */
    fun provideCheckoutApi(
        checkoutArgs: CheckoutArgs,
        converterFactory: Converter.Factory,
        okHttpClientFactory: OkHttpClientFactory
    ): CheckoutApi {
        // A dedicated checkout client, kept apart from the backend client so the two can be
        // configured differently.
        val okHttpClient = okHttpClientFactory.createCheckoutClient()
        return Retrofit.Builder()
            .baseUrl(checkoutArgs.checkoutApiUrl)
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.d())
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(CheckoutApi::class.java)
    }

    /**
     * ServerErrorCallAdapterFactory replaces the RxJava factory here, so the interface's return
     * types must be ones that factory accepts. The backend client is requested from the factory
     * each time this provider runs.
     */
    fun provideBackendApi(
        url: String,
        converterFactory: Converter.Factory,
        okHttpClientFactory: OkHttpClientFactory,
        serverErrorCallAdapterFactory: ServerErrorCallAdapterFactory
    ): BackendApi =
        Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(serverErrorCallAdapterFactory)
            .addConverterFactory(converterFactory)
            .client(okHttpClientFactory.createBackendClient())
            .build()
            .create(BackendApi::class.java)

    /**
     * Each method returns the process-wide kotlinx dispatcher object rather than creating a pool,
     * so every consumer shares the same threads.
     */
    fun provideDispatcherProvider(): DispatcherProvider = object : DispatcherProvider {
        override fun default(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Default

        // Dispatchers.Main needs an Android main dispatcher on the classpath; without it, using
        // this dispatcher throws at runtime.
        override fun main(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.Main

        override fun io(): kotlinx.coroutines.CoroutineDispatcher = kotlinx.coroutines.Dispatchers.IO
    }

    fun provideFeatureApi(impl: BackendApi): FeatureApi = impl

    fun provideServiceApi(impl: BackendApi): ServiceApi = impl

    fun provideServiceQueryApi(impl: BackendApi): ServiceQueryApi = impl

    /**
     * Chooses by API level: SDK 32 and below get SyncGeocoderDataSource, SDK 33 and above get
     * AsyncGeocoderDataSource. API 33 is where Geocoder gained its listener-based lookup methods.
     * Both wrap the Geocoder passed in.
     */
    fun provideGeocoderDataSource(geocoder: Geocoder): GeocoderDataSource =
        if (Build.VERSION.SDK_INT < 33) SyncGeocoderDataSource(geocoder) else AsyncGeocoderDataSource(geocoder)

    /**
     * Not used by any Retrofit provider in this class; it is only handed out to whoever asks for
     * it.
     */
    fun provideSharedOkHttpClient(okHttpClientFactory: OkHttpClientFactory): OkHttpClient =
        okHttpClientFactory.createSharedClient()

    /**
     * Builds a new FileRepository from its two dependencies on every call.
     */
    fun provideFileRepository(
        fileHelper: FileHelper,
        schedulerProvider: SchedulerProvider
    ): FileRepository =
        FileRepository(fileHelper, schedulerProvider)

    /**
     * The library builds the service from the holder's context as it stands when this provider
     * runs.
     */
    fun provideLocationService(
        contextHolder: ContextHolder,
        serviceLocationLibrary: ServiceLocationLibrary
    ): LocationService =
        serviceLocationLibrary.createLocationService(contextHolder.context)

    /**
     * The locale is read once, when the Geocoder is built, and Geocoder keeps it; a later locale
     * change only applies to a Geocoder built afterwards.
     */
    fun provideGeocoder(contextHolder: ContextHolder, localeManager: LocaleManager): Geocoder =
        Geocoder(contextHolder.context, localeManager.getLocale())

    /**
     * Uses a fixed base URL instead of an injected one, together with the maps client and the
     * RxJava 2 call adapter factory.
     */
    fun provideGeocodeApi(
        converterFactory: Converter.Factory,
        okHttpClientFactory: OkHttpClientFactory
    ): GeocodeApi {
        val okHttpClient = okHttpClientFactory.createMapsClient()
        // The fixed base URL ends in a slash, which Retrofit needs so that relative endpoint paths
        // resolve under it.
        return Retrofit.Builder()
            .baseUrl("https://maps.googleapis.com/maps/api/")
            .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.d())
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()
            .create(GeocodeApi::class.java)
    }

    /**
     * Passes the deeplink scheme and return URL to the service, plus a factory lambda for the
     * payment provider.
     */
    fun providePaymentService(
        contextHolder: ContextHolder,
        environment: Environment,
        deeplinkHelper: DeeplinkHelper,
        threeDSWorkflowListener: ThreeDSWorkflowListener
    ): LormeRixPaymentService {
        // Only Environment.PRODUCTION selects LIVE; every other Environment value gets TEST. The
        // mode is computed once here and captured by the lambda.
        val providerMode = if (environment == Environment.PRODUCTION) {
            Connect.ProviderMode.LIVE
        } else {
            Connect.ProviderMode.TEST
        }
        // The payment provider is created lazily, each time the service asks for one.
        return LormeRixPaymentService(deeplinkHelper.getScheme(), deeplinkHelper.getReturnUrl()) {
            // Each run of the lambda reads contextHolder.context at that moment and attaches the
            // same ThreeDSWorkflowListener to the new provider.
            OppPaymentProvider(contextHolder.context, providerMode).apply {
                setThreeDSWorkflowListener(threeDSWorkflowListener)
            }
        }
    }

    /**
     * Same library and holder context as provideLocationService, but creates the updates service.
     */
    fun provideLocationUpdatesService(
        contextHolder: ContextHolder,
        serviceLocationLibrary: ServiceLocationLibrary
    ): LocationUpdatesService =
        serviceLocationLibrary.createLocationUpdatesService(contextHolder.context)

    /**
     * Adapts LogWriter to Timber: each message string is passed unchanged as the only argument of
     * the Timber call.
     */
    fun provideLogWriter(): LogWriter = object : LogWriter {
        override fun log(message: String) {
            timber.log.Timber.a.a(message)
        }
    }

    /**
     * The base URL is read from EndpointsConfig when this provider runs, so the config must be
     * ready by then. Apart from that, the client and server-error call adapter follow the same
     * setup as provideBackendApi.
     */
    fun provideEndpointsApi(
        endpointsConfig: EndpointsConfig,
        converterFactory: Converter.Factory,
        okHttpClientFactory: OkHttpClientFactory,
        serverErrorCallAdapterFactory: ServerErrorCallAdapterFactory
    ): EndpointsApi =
        Retrofit.Builder()
            .baseUrl(endpointsConfig.getBaseUrl())
            .addCallAdapterFactory(serverErrorCallAdapterFactory)
            .addConverterFactory(converterFactory)
            .client(okHttpClientFactory.createEndpointsClient())
            .build()
            .create(EndpointsApi::class.java)

    /**
     * Pass-through: the data source is returned as the interface it implements.
     */
    fun providePushNotificationSource(
        pushNotificationDataSource: PushNotificationDataSource
    ): PushNotificationSource = pushNotificationDataSource

    /**
     * Takes its own url like provideBackendApi, but gets its client from
     * createSecondaryBackendClient, so the two APIs can differ in client setup.
     */
    fun provideSecondaryBackendApi(
        url: String,
        converterFactory: Converter.Factory,
        okHttpClientFactory: OkHttpClientFactory,
        serverErrorCallAdapterFactory: ServerErrorCallAdapterFactory
    ): SecondaryBackendApi =
        Retrofit.Builder()
            .baseUrl(url)
            .addCallAdapterFactory(serverErrorCallAdapterFactory)
            .addConverterFactory(converterFactory)
            .client(okHttpClientFactory.createSecondaryBackendClient())
            .build()
            .create(SecondaryBackendApi::class.java)

    /**
     * Fetched once per call of this provider; the returned String is not refreshed afterwards.
     */
    fun provideUserAgent(userAgentProvider: UserAgentProvider): String =
        userAgentProvider.getUserAgent()

    fun provideJsonAdapterFactories(
        customAdapters: Map<Class<*>, JsonAdapter<*>>
    ): Set<JsonAdapter.Factory> {
        // These adapters are created once per call of this provider and reused for every lookup.
        // nullSafe makes a JSON null read as null and a null value write as null, instead of
        // reaching the adapter.
        val adapters = buildMap<Class<*>, JsonAdapter<*>> {
            put(Uri::class.java, UriAdapter().nullSafe())
            put(BigDecimal::class.java, BigDecimalAdapter().nullSafe())
            put(Instant::class.java, InstantAdapter().nullSafe())
            put(Currency::class.java, CurrencyAdapter().nullSafe())
            put(OrderStatus::class.java, OrderStatusAdapter().nullSafe())
            put(AuthToken::class.java, AuthTokenAdapter().nullSafe())
            put(Gender::class.java, GenderAdapter().nullSafe())
            put(TimeSlot::class.java, TimeSlotAdapter().nullSafe())
            put(PaymentTokenResponse::class.java, PaymentTokenResponseAdapter().nullSafe())
            put(CreditCardBrand::class.java, CreditCardBrandAdapter().nullSafe())
            put(MediaType::class.java, MediaTypeAdapter().nullSafe())
            put(C3ActionButton::class.java, C3ActionButtonAdapter().nullSafe())
            put(C3ButtonStyle::class.java, C3ButtonStyleAdapter().nullSafe())
            put(C3ButtonSize::class.java, C3ButtonSizeAdapter().nullSafe())
            put(C3TitleLink::class.java, C3TitleLinkJsonAdapter().nullSafe())
            put(C3ActionStyle::class.java, C3ActionStyleAdapter().nullSafe())
            put(Price::class.java, PriceAdapter().nullSafe())
            put(OrderType::class.java, OrderTypeAdapter().nullSafe())
            put(WalletCreditCardBrand::class.java, WalletCreditCardBrandAdapter().nullSafe())
            put(RedeemOperationErrorType::class.java, RedeemOperationErrorTypeAdapter().nullSafe())
            // customAdapters go in last, so a key already listed above takes the caller's adapter
            // instead; for example, a custom Price entry replaces PriceAdapter. They are not
            // wrapped in nullSafe here.
            putAll(customAdapters)
        }
        return setOf(
            EnumAdapterFactory(),
            LowercaseEnumAdapterFactory(),
            StringWrapperAdapterFactory(),
            object : JsonAdapter.Factory {
                // Moshi asks each factory for a type and its qualifier annotations; returning null
                // lets other factories or Moshi's built-in adapters handle the type.
                override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                    // Annotated types are only handled for @NullSafeList lists of blocks and items.
                    if (annotations.isNotEmpty()) {
                        // Any other qualifier is left to other factories, even on a type listed
                        // below, because the map and the when are only reached for unannotated
                        // requests.
                        if (!Util.isAnnotationPresent(annotations, NullSafeList::class.java)) {
                            return null
                        }
                        // The remaining qualifiers, without @NullSafeList, are forwarded to the
                        // element adapters. The elvis fallback only satisfies the nullable return
                        // type, since presence was checked just above.
                        val delegateAnnotations = Types.nextAnnotations(annotations, NullSafeList::class.java)
                            ?: emptySet()
                        // Both list adapters are built on every annotated request, and only the
                        // one whose listType matches is returned. For example, List<CatalogItem>
                        // gets itemListAdapter, while List<String> gets null.
                        val blockListAdapter = NullSafeListAdapter(moshi, CatalogBlock::class.java, delegateAnnotations)
                        val itemListAdapter = NullSafeListAdapter(moshi, CatalogItem::class.java, delegateAnnotations)
                        return when {
                            Util.typesMatch(type, blockListAdapter.listType) -> blockListAdapter
                            Util.typesMatch(type, itemListAdapter.listType) -> itemListAdapter
                            else -> null
                        }
                    }
                    // typesMatch needs equal types, so a subclass of a key does not match and at
                    // most one entry can apply.
                    for ((key, value) in adapters) {
                        if (Util.typesMatch(type, key)) {
                            return value
                        }
                    }
                    // Each adapter here takes the Moshi instance and is constructed anew on every
                    // create call. All of them except FeedbackInfoAdapter are wrapped in nullSafe;
                    // that one is returned as is.
                    return when {
                        Util.typesMatch(type, FeedbackInfo::class.java) -> FeedbackInfoAdapter(moshi)
                        Util.typesMatch(type, UserTask::class.java) -> UserTaskAdapter(moshi).nullSafe()
                        Util.typesMatch(type, UserTaskData::class.java) -> UserTaskDataAdapter(moshi).nullSafe()
                        Util.typesMatch(type, PaymentSources::class.java) -> PaymentSourcesAdapter(moshi).nullSafe()
                        Util.typesMatch(type, PayNowOrderInfo::class.java) -> PayNowOrderInfoAdapter(moshi).nullSafe()
                        Util.typesMatch(type, OrderVideo::class.java) -> OrderVideoAdapter(moshi).nullSafe()
                        Util.typesMatch(type, CashNotAllowedInfo::class.java) -> CashNotAllowedInfoAdapter(moshi).nullSafe()
                        Util.typesMatch(type, PaymentPart::class.java) -> PaymentPartAdapter(moshi).nullSafe()
                        Util.typesMatch(type, PaymentRequest::class.java) -> PaymentRequestAdapter(moshi).nullSafe()
                        Util.typesMatch(type, PaymentSourceRequest::class.java) -> PaymentSourceRequestAdapter(moshi).nullSafe()
                        // This adapter is obtained through a create function instead of a
                        // constructor.
                        Util.typesMatch(type, ChatBotFlowRequestData::class.java) ->
                            ChatBotFlowRequestDataAdapter.create(moshi).nullSafe()
                        Util.typesMatch(type, CatalogBlock::class.java) -> BlockJsonAdapter(moshi).nullSafe()
                        Util.typesMatch(type, CatalogItem::class.java) -> ItemJsonAdapter(moshi).nullSafe()
                        Util.typesMatch(type, AddToCartData::class.java) -> AddToCartDataAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3Image::class.java) -> C3ImageAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3TextAttributes::class.java) -> C3TextAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3Content::class.java) -> C3ContentAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3ImageAsset::class.java) -> C3ImageAssetAdapter(moshi).nullSafe()
                        Util.typesMatch(type, ItemHeight::class.java) -> ItemHeightAdapter(moshi).nullSafe()
                        Util.typesMatch(type, Gradient::class.java) -> GradientAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3TitleBackground::class.java) -> C3TitleBackgroundAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3Background::class.java) -> C3BackgroundAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3ScreenParameters::class.java) -> ScreenParametersJsonAdapter(moshi).nullSafe()
                        Util.typesMatch(type, LiveActivityStatus::class.java) -> LiveActivityStatusAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3Action::class.java) -> C3ActionAdapter(moshi).nullSafe()
                        Util.typesMatch(type, Color::class.java) -> ColorAdapter(moshi).nullSafe()
                        // The two C3ActionTarget subtypes have their own adapters. Because
                        // matching is exact, a field declared as C3ActionTarget gets
                        // C3ActionTargetAdapter, not one of these.
                        Util.typesMatch(type, C3ActionTarget.Screen::class.java) ->
                            C3ActionTargetScreenAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3ActionTarget.Deeplink::class.java) ->
                            C3ActionTargetDeeplinkAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3ActionTarget::class.java) -> C3ActionTargetAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3ActionGroup::class.java) -> C3ActionGroupAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3PromoCode::class.java) -> C3PromoCodeAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3PromoLabel::class.java) -> C3PromoLabelAdapter(moshi).nullSafe()
                        Util.typesMatch(type, C3Timer::class.java) -> C3TimerAdapter(moshi).nullSafe()
                        else -> null
                    }
                }
            }
        )
    }

    /**
     * Pass-through: the app's filter manager is returned as the NotificationFilterManager
     * interface.
     */
    fun provideNotificationFilterManager(
        appNotificationFilterManager: AppNotificationFilterManager
    ): NotificationFilterManager = appNotificationFilterManager

    /**
     * Pass-through: the token data source must implement PushTokenProvider.
     */
    fun providePushTokenProvider(pushTokenDataSource: PushTokenDataSource): PushTokenProvider =
        pushTokenDataSource

    /**
     * The push library creates the token source from the holder's context when this provider runs.
     */
    fun providePushTokenSource(
        universalPushLibrary: UniversalPushLibrary,
        contextHolder: ContextHolder
    ): PushTokenSource =
        universalPushLibrary.create(contextHolder.context)

    /**
     * Builds a new navigation-based filter on every call.
     */
    fun provideNotificationFilter(
        navigationHelperInteractor: NavigationHelperInteractor
    ): NotificationFilter =
        NavigationNotificationFilter(navigationHelperInteractor)

    /**
     * RxJava counterpart of provideDispatcherProvider, mapping the three roles to the library's
     * computation, Android main-thread and io schedulers.
     */
    fun provideSchedulerProvider(): SchedulerProvider = object : SchedulerProvider {
        override fun computation(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.computation()

        // Work scheduled here is posted to the main Looper, so it runs on the UI thread.
        override fun mainThread(): io.reactivex.Scheduler = io.reactivex.android.schedulers.AndroidSchedulers.mainThread()

        override fun io(): io.reactivex.Scheduler = io.reactivex.schedulers.Schedulers.io()
    }

    /**
     * Unlike the location and push providers, this hands over the ContextProvider itself instead
     * of a Context read here.
     */
    fun provideSmsRetriever(
        smsRetrieverLibrary: SmsRetrieverLibrary,
        contextProvider: ContextProvider
    ): SmsRetriever =
        smsRetrieverLibrary.create(contextProvider)

    companion object
}
