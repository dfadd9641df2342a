/*
 * Builds the app-wide object graph for Dagger. The constructor takes two analytics tokens, the
 * chat endpoint, a geo URL and an AppStateInfo, and the provider methods combine these with
 * bindings from the seven included modules into mostly application-scoped instances. One Cicerone
 * created with the module backs every navigation binding. The chat bindings form a chain:
 * FileHelper feeds ChatFileManager, and CrashTracker feeds ChatLogger, and both feed RxChat.
 * RxChat and MessageConverter then feed ChatInteractor, which in turn backs CoreChatInteractor and
 * media auto-save. Several bindings branch on AppEnvironment or MobileServices to choose
 * analytics, push system, map mode and exception reporting.
 */
package com.ixbevex.toyou.android.di

import android.content.Context
import android.net.ConnectivityManager
import android.net.Uri
import chatsdk.entity.PushSystem
import chatsdk.log.Logger
import com.ixbevex.analytics.model.AnalyticsParamsRepository
import com.ixbevex.badgecounter.BadgeCounter
import com.ixbevex.chat.coreui.model.data.RxChat
import com.ixbevex.chat.coreui.model.data.UserConverter
import com.ixbevex.chat.coreui.model.data.UserConverterProvider
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.model.system.NetworkStateReceiver
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.data.ContactsUserConverter
import com.ixbevex.chat.model.data.autosave.ChatAutoSaveMediaManager
import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage
import com.ixbevex.chat.model.data.message.MessageConverter
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.clientevents.ClientEventsInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.parser.ChatPushParser
import com.ixbevex.core.model.repository.address.DeliveryLocationAnalyticsTracker
import com.ixbevex.core.model.utils.ChatPushHelper
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.RemoteLogger
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.FileProviderAuthority
import com.ixbevex.coredi.GoogleGeoApiUrl
import com.ixbevex.coredi.GooglePlaceKeyApiUrl
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppStateInfo
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme
import com.ixbevex.coreentity.entity.appinfo.VersionInfo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreimpl.di.CoreImplModule
import com.ixbevex.coreimpl.di.LormeRixArgs
import com.ixbevex.corestompimpl.di.StompModule
import com.ixbevex.corestorage.model.chat.ChatAutoSaveStorage
import com.ixbevex.corestorageimpl.di.StorageImplModule
import com.ixbevex.coreui.di.CoreUiModule
import com.ixbevex.coreui.notifications.NotificationNavigator
import com.ixbevex.coreui.notifications.fullscreen.FullScreenNotificationShower
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.featuretogglesimpl.di.FeatureTogglesModule
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.app.model.data.storage.DeliveryLocationAnalyticsTrackerImpl
import com.ixbevex.toyou.android.app.model.notification.AppNotificationNavigator
import com.ixbevex.toyou.android.app.model.notification.fullscreen.AppFullScreenNotificationShower
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManagerImpl
import com.ixbevex.toyou.android.controller.analytics.StubAnalytics
import com.ixbevex.toyou.android.di.chat.ChatModule
import com.ixbevex.toyou.android.di.mediaviewer.MediaViewerModule
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper
import com.ixbevex.toyou.android.model.chat.AppChatPushHelper
import com.ixbevex.toyou.android.model.chat.AppChatPushParser
import com.ixbevex.toyou.android.model.chat.ChatFileManager
import com.ixbevex.toyou.android.model.chat.ChatLogger
import com.ixbevex.toyou.android.model.location.LocationAllowedHelperImpl
import com.ixbevex.toyou.android.utils.SmsRetrieverContextProvider
import com.ixbevex.toyou.android.utils.ThreeDSWorkflowListenerImpl
import com.ixbevex.universalcore.entity.service.MobileServices
import com.ixbevex.universalcrashtracker.CrashTrackerLibrary
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import com.ixbevex.universalsmsretriever.utils.ContextProvider
import com.jakewharton.rxrelay.BehaviorRelay
import com.zentero.mobile.connect.provider.ThreeDSWorkflowListener
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Scheduler
import javax.inject.Named
import ru.terrakok.cicerone.Cicerone
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@Module(
    includes = [
        CoreImplModule::class,
        CoreUiModule::class,
        MediaViewerModule::class,
        ChatModule::class,
        StorageImplModule::class,
        StompModule::class,
        FeatureTogglesModule::class
    ]
)
/**
 * The constructor values are fixed when the module instance is created, so they must be passed
 * when the component is built. Changing them later has no effect on instances Dagger has already
 * cached under ApplicationScope.
 */
class AppModule(
    private val mixpanelToken: String,
    private val adjustToken: String,
    private val chatEndpoint: String,
    private val googleGeoUrl: String,
    private val appStateInfo: AppStateInfo
) {
    /**
     * Created once per module instance, so Router, HostRouter and NavigatorHolder all come from
     * the same Cicerone. Commands sent through the router therefore reach whatever navigator is
     * currently set on the holder; a second Cicerone would leave them unconnected.
     */
    private val cicerone: Cicerone<HostRouter> = Cicerone.create(HostRouter())

    /**
     * Each factory in the multibound set is added to the builder in the set's iteration order, and
     * Moshi consults added factories before its built-in adapters. With an empty set the result is
     * a plain Moshi that only knows the built-in types.
     */
    @ApplicationScope
    @Provides
    fun provideMoshi(factories: Set<@JvmSuppressWildcards JsonAdapter.Factory>): Moshi {
        val builder = Moshi.Builder()
        factories.forEach { builder.add(it) }
        return builder.build()
    }

    /**
     * A single tracker is shared for the whole application scope. ChatLogger and RemoteLogger
     * below both report through this same instance.
     */
    @Provides
    @ApplicationScope
    @JvmName("providesCrashTracker\$app_prodGoogleRelease")
    internal fun providesCrashTracker(): CrashTracker {
        return CrashTrackerLibrary.createTracker()
    }

    /**
     * Picks the analytics implementation from the environment. PRODUCTION or SANDBOX gets
     * AnalyticsManagerImpl built with the two constructor tokens; any other AppEnvironment value
     * gets StubAnalytics, so no tokens are used there.
     */
    @Provides
    @ApplicationScope
    @JvmName("providesAnalyticsManager\$app_prodGoogleRelease")
    internal fun providesAnalyticsManager(
        contextManager: ContextManager,
        localeManager: LocaleManager,
        clientEventsInteractor: ClientEventsInteractor,
        analyticsParamsRepository: AnalyticsParamsRepository,
        sessionInteractor: SessionInteractor,
        userInteractor: UserInteractor,
        pushTokenInteractor: PushTokenInteractor,
        welleLorInteractor: WelleLorInteractor,
        installationIdInteractor: InstallationIdInteractor,
        schedulerProvider: SchedulerProvider,
        moshi: Moshi,
        environment: AppEnvironment
    ): AnalyticsManager {
        // Real analytics only for production and sandbox; other environments get a stub
        return if (AppEnvironment.PRODUCTION == environment || AppEnvironment.SANDBOX == environment) {
            // The arguments are positional, so their order must match the AnalyticsManagerImpl
            // constructor; swapping two parameters of the same type would still compile.
            AnalyticsManagerImpl(
                contextManager,
                mixpanelToken,
                adjustToken,
                environment,
                analyticsParamsRepository,
                localeManager,
                sessionInteractor,
                userInteractor,
                clientEventsInteractor,
                pushTokenInteractor,
                welleLorInteractor,
                installationIdInteractor,
                schedulerProvider,
                moshi
            )
        } else {
            StubAnalytics()
        }
    }

    /**
     * This returns the same HostRouter object as provideHostRouter. Code injecting Router and code
     * injecting HostRouter therefore drive one shared navigation stream.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideRouter\$app_prodGoogleRelease")
    internal fun provideRouter(): Router {
        return cicerone.router
    }

    @Provides
    @ApplicationScope
    @JvmName("provideHostRouter\$app_prodGoogleRelease")
    internal fun provideHostRouter(): HostRouter {
        return cicerone.router
    }

    /**
     * The holder is where the active screen attaches and detaches its navigator; commands issued
     * while nothing is attached are handled by Cicerone's own buffering.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideNavigatorHolder\$app_prodGoogleRelease")
    internal fun provideNavigatorHolder(): NavigatorHolder {
        return cicerone.navigatorHolder
    }

    @Provides
    @ApplicationScope
    @JvmName("provideChatFileManager\$app_prodGoogleRelease")
    internal fun provideChatFileManager(fileHelper: FileHelper): ChatFileManager = ChatFileManager(fileHelper)

    /**
     * Chat SDK log output is routed into the shared CrashTracker.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideChatLogger\$app_prodGoogleRelease")
    internal fun provideChatLogger(crashTracker: CrashTracker): Logger = ChatLogger(crashTracker)

    /**
     * RxChat is the one point where the constructor's chatEndpoint enters the graph. It also
     * receives the scoped ChatFileManager and ChatLogger, so those are shared with any other user
     * of them.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideRxChat\$app_prodGoogleRelease")
    internal fun provideRxChat(
        context: Context,
        fileManager: ChatFileManager,
        chatLogger: Logger
    ): RxChat {
        return RxChat(context, chatEndpoint, fileManager, chatLogger)
    }

    /**
     * The converter is given the ContentResolver of the injected Context rather than the Context
     * itself.
     */
    @Provides
    @ApplicationScope
    fun provideMessageConverter(
        context: Context,
        moshi: Moshi
    ): MessageConverter {
        return MessageConverter(context.contentResolver, moshi)
    }

    /**
     * Assembles the single ChatInteractor. Its network watcher is created here and is not
     * available as a binding, and its push system is chosen from the device's mobile services.
     * Because the method is scoped, this runs once and every consumer shares the result.
     */
    @Provides
    @ApplicationScope
    @JvmName("providesChatInteractor\$app_prodGoogleRelease")
    internal fun providesChatInteractor(
        context: Context,
        rxChat: RxChat,
        moshi: Moshi,
        notificationManager: NotificationManager,
        messageConverter: MessageConverter,
        contextHolder: ContextHolder,
        galleryDataSource: GalleryDataSource,
        mobileServices: MobileServices,
        userConverterProvider: UserConverterProvider,
        localeManager: LocaleManager
    ): ChatInteractor {
        // The receiver wraps the platform ConnectivityManager looked up from the injected Context.
        val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
        val networkStateReceiver = NetworkStateReceiver(connectivityManager)
        // The when has no else branch, so it must cover every MobileServices value. GMS maps to
        // FCM and HMS to HMS; a new MobileServices value would stop this from compiling until it
        // gets a branch.
        val pushSystem = when (mobileServices) {
            MobileServices.GMS -> PushSystem.FCM
            MobileServices.HMS -> PushSystem.HMS
        }
        return ChatInteractor(
            chat = rxChat,
            messageConverter = messageConverter,
            contextHolder = contextHolder,
            gallery = galleryDataSource,
            notificationCleaner = notificationManager,
            moshi = moshi,
            localeManager = localeManager,
            pushSystem = pushSystem,
            userConverterProvider = userConverterProvider,
            networkStateReceiver = networkStateReceiver
        )
    }

    /**
     * Adapts ContactInteractor to the chat UI's converter interface. Each call to
     * observeUserConverter builds a new stream from getContacts.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideUserConverterProvider\$app_prodGoogleRelease")
    internal fun provideUserConverterProvider(contactInteractor: ContactInteractor): UserConverterProvider {
        return object : UserConverterProvider {
            override fun observeUserConverter(): Observable<UserConverter> {
                // A contact-loading error is replaced by an empty list and the stream then
                // completes. For example, a failed load emits ContactsUserConverter(emptyList())
                // once instead of propagating the error to chat.
                return contactInteractor.getContacts()
                    .onErrorReturnItem(emptyList())
                    .map { ContactsUserConverter(it) }
            }
        }
    }

    /**
     * This returns the same ChatInteractor instance rather than a new object, so state held by the
     * chat interactor is shared between both bindings.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideCoreChatInteractor\$app_prodGoogleRelease")
    internal fun provideCoreChatInteractor(chatInteractor: ChatInteractor): CoreChatInteractor {
        return chatInteractor
    }

    /**
     * The ChatAutoSaveMediaManager is built inline and is not itself a binding. It and the
     * interactor are handed the same ChatAutoSaveStorage and ChatInteractor, and it gets the
     * ResultScheduler as well.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideMediaAutoSaveInteractor\$app_prodGoogleRelease")
    internal fun provideMediaAutoSaveInteractor(
        context: Context,
        chatInteractor: ChatInteractor,
        chatAutoSaveStorage: ChatAutoSaveStorage,
        @ResultScheduler resultScheduler: Scheduler
    ): MediaAutoSaveInteractor {
        return MediaAutoSaveInteractor(
            chatAutoSaveStorage = chatAutoSaveStorage,
            chatAutoSaveMediaManager = ChatAutoSaveMediaManager(
                context,
                chatInteractor,
                chatAutoSaveStorage,
                resultScheduler
            ),
            chatInteractor = chatInteractor
        )
    }

    /**
     * The qualifier keeps this string apart from the other String bindings, such as the geo URL.
     * Its value comes from a string resource, so it resolves against the injected Context.
     */
    @Provides
    @ApplicationScope
    @FileProviderAuthority
    @JvmName("provideFileProviderAuthority\$app_prodGoogleRelease")
    internal fun provideFileProviderAuthority(context: Context): String {
        return context.getString(R.string.file_provider_authority)
    }

    /**
     * FileHelper needs the authority string above, so that binding must be present for this one to
     * resolve.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideFileHelper\$app_prodGoogleRelease")
    internal fun provideFileHelper(
        context: Context,
        @FileProviderAuthority authority: String,
        environment: AppEnvironment,
        schedulerProvider: SchedulerProvider
    ): FileHelper {
        return FileHelper(
            context = context,
            authority = authority,
            schedulerProvider = schedulerProvider,
            environment = environment
        )
    }

    /**
     * Forwards each save call to FileHelper: images to copyImageToAppGallery and videos to
     * copyVideoToAppGallery.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideChatGalleryManager\$app_prodGoogleRelease")
    internal fun provideChatGalleryManager(fileHelper: FileHelper): ChatGalleryStorage {
        return object : ChatGalleryStorage {
            override fun saveImageToGallery(fileUri: Uri) {
                fileHelper.copyImageToAppGallery(fileUri)
            }

            override fun saveVideoToGallery(fileUri: Uri) {
                fileHelper.copyVideoToAppGallery(fileUri)
            }
        }
    }

    /**
     * This binding is unscoped, unlike most here, but it always returns the same constructor
     * value.
     */
    @Provides
    @GoogleGeoApiUrl
    @JvmName("provideGoogleGeoApiUrl\$app_prodGoogleRelease")
    internal fun provideGoogleGeoApiUrl(): String = googleGeoUrl

    /**
     * The map settings depend on which mobile services the device has. The googleGeoUrl parameter
     * shadows the constructor field of the same name; here it comes from the qualified binding
     * above.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideChatEnvironment\$app_prodGoogleRelease")
    internal fun provideChatEnvironment(
        mobileServices: MobileServices,
        localeManager: LocaleManager,
        @GooglePlaceKeyApiUrl googleApiKey: String,
        @GoogleGeoApiUrl googleGeoUrl: String
    ): ChatEnvironment {
        return object : ChatEnvironment {
            /**
             * This is a getter, so it is evaluated on every read. Under HMS the language code is
             * taken from LocaleManager at the time of access rather than when the object is built.
             */
            override val mapMode: ChatEnvironment.MapMode
                get() = when (mobileServices) {
                    MobileServices.GMS -> ChatEnvironment.MapMode.Lite
                    MobileServices.HMS -> ChatEnvironment.MapMode.Static(
                        googleApiKey,
                        localeManager.language.code,
                        googleGeoUrl
                    )
                }
        }
    }

    /**
     * Exposes the AppStateInfo passed to the constructor, unchanged.
     */
    @Provides
    @ApplicationScope
    @JvmName("appStateInfo\$app_prodGoogleRelease")
    internal fun appStateInfo(): AppStateInfo {
        return appStateInfo
    }

    /**
     * Both relays start without a value. Subscribers receive nothing until the first VersionInfo
     * is accepted, and from then on get the latest one immediately on subscribing.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideAppUpdateInfoWrapper\$app_prodGoogleRelease")
    internal fun provideAppUpdateInfoWrapper(): AppUpdateInfoWrapper {
        val availableVersionRelay = BehaviorRelay.create<VersionInfo>()
        val staleVersionRelay = BehaviorRelay.create<VersionInfo>()
        return AppUpdateInfoWrapper(availableVersionRelay, staleVersionRelay)
    }

    /**
     * Adapts the app ErrorHandler to the chat error interface, passing the throwable and the
     * optional notifier through unchanged.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideChatErrorHandler\$app_prodGoogleRelease")
    internal fun provideChatErrorHandler(errorHandler: ErrorHandler): ChatErrorHandler {
        return object : ChatErrorHandler {
            override fun proceed(error: Throwable, notifier: ((String) -> Unit)?) {
                errorHandler.proceed(error, notifier)
            }
        }
    }

    @Provides
    @ApplicationScope
    fun provideDeliveryLocationAnalyticsTracker(): DeliveryLocationAnalyticsTracker {
        return DeliveryLocationAnalyticsTrackerImpl()
    }

    @Provides
    @ApplicationScope
    fun provideGalleyDataSource(context: Context): GalleryDataSource {
        return GalleryDataSource(context)
    }

    @Provides
    @ApplicationScope
    fun provideGalleyInteractor(galleryDataSource: GalleryDataSource): GalleryInteractor {
        return GalleryInteractor(galleryDataSource)
    }

    /**
     * The environment is captured once when this scoped logger is built.
     */
    @Provides
    @ApplicationScope
    @JvmName("provideRemoteLogger\$app_prodGoogleRelease")
    internal fun provideRemoteLogger(
        environment: AppEnvironment,
        crashTracker: CrashTracker
    ): RemoteLogger {
        // Throwables are recorded only when the environment is PRODUCTION; in any other
        // environment log does nothing.
        return object : RemoteLogger {
            override fun log(throwable: Throwable) {
                // Exceptions are reported only from production builds
                if (environment == AppEnvironment.PRODUCTION) {
                    crashTracker.recordException(throwable)
                }
            }
        }
    }

    /**
     * Injection sites must use this exact Named string to get the shared instance.
     */
    @Provides
    @ApplicationScope
    @Named("AddCreditCard3dsResultObservableValue")
    fun provideAddCheckoutCard3dsResultObservableValue(): ObservableValue<AddCreditCard3dsResult> {
        // The value is seeded with AddCreditCard3dsResult(false, null), so readers that look
        // before any 3DS flow completes see that default.
        return ObservableValue<AddCreditCard3dsResult>().apply {
            set(AddCreditCard3dsResult(false, null))
        }
    }

    @Provides
    @ApplicationScope
    fun provideBadgeCounter(context: Context): BadgeCounter {
        return BadgeCounter(context)
    }

    /**
     * This and the similar methods below bind an interface to an injected implementation. Dagger
     * must be able to build that implementation from its own binding. Injecting the implementation
     * class directly may yield a different instance unless that class is scoped too.
     */
    @Provides
    @ApplicationScope
    fun provideContextProvider(smsRetrieverContextProvider: SmsRetrieverContextProvider): ContextProvider {
        return smsRetrieverContextProvider
    }

    @ApplicationScope
    @Provides
    fun provideChatPushHelper(appChatPushHelper: AppChatPushHelper): ChatPushHelper {
        return appChatPushHelper
    }

    @ApplicationScope
    @Provides
    fun provideChatPushParse(appChatPushParser: AppChatPushParser): ChatPushParser {
        return appChatPushParser
    }

    @Provides
    @ApplicationScope
    fun provideNotificationNavigator(appNotificationNavigator: AppNotificationNavigator): NotificationNavigator {
        return appNotificationNavigator
    }

    @Provides
    @ApplicationScope
    fun provideFullScreenNotificationShower(appFullScreenNotificationShower: AppFullScreenNotificationShower): FullScreenNotificationShower {
        return appFullScreenNotificationShower
    }

    @Provides
    @ApplicationScope
    fun provideLocationAllowedHelper(context: Context): LocationAllowedHelper {
        return LocationAllowedHelperImpl(context)
    }

    /**
     * The helper derives its deep link URLs from the app's URI scheme.
     */
    @Provides
    @ApplicationScope
    fun providepaymentDeeplinkUriHelper(uriAppScheme: UriAppScheme): PaymentDeeplinkHelper {
        return PaymentDeeplinkHelper(uriAppScheme)
    }

    /**
     * Both redirect URLs are read once from the helper, which is built from UriAppScheme, and are
     * frozen in the scoped LormeRixArgs.
     */
    @Provides
    @ApplicationScope
    fun provideLormeRixArgs(
        paymentDeeplinkHelper: PaymentDeeplinkHelper
    ): LormeRixArgs {
        return LormeRixArgs(
            registrationRedirectUrl = paymentDeeplinkHelper.lormeRixRegistrationRedirectUrl,
            paymentRedirectUrl = paymentDeeplinkHelper.lormeRixPaymentRedirectUrl
        )
    }

    /**
     * Binds the 3DS workflow listener interface to ThreeDSWorkflowListenerImpl, following the same
     * pattern as the bindings above.
     */
    @Provides
    @ApplicationScope
    fun provideThreeDSWorkflowListener(
        threeDSWorkflowListener: ThreeDSWorkflowListenerImpl
    ): ThreeDSWorkflowListener {
        return threeDSWorkflowListener
    }
}
