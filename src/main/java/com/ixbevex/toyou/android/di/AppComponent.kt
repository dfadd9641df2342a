/*
 * Declares the application-scoped Dagger graph. Its bindings come from AppModule and from @Inject
 * constructors, and it exposes them as provision properties. Feature modules read them through the
 * dependency interfaces this component extends, without depending on the module itself. The graph
 * is built through Factory.create, which takes runtime values such as the context, API URLs and
 * result scheduler as bound instances. Taxi screens get a child graph from taxiComponentBuilder,
 * which can use every binding declared here.
 */
package com.ixbevex.toyou.android.di

import android.content.Context
import com.ixbevex.analytics.model.AnalyticsParamsRepository
import com.ixbevex.badgecounter.BadgeCounter
import com.ixbevex.chat.ChatGalleryMediaServiceFeature
import com.ixbevex.chat.coreui.ChatBackgroundServiceFeature
import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.data.autosave.ChatGalleryStorage
import com.ixbevex.chat.model.data.message.MessageConverter
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.chat.ui.ChatUILibrary
import com.ixbevex.chat.ui.util.ChatEnvironment
import com.ixbevex.core.di.CoreDependencies
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.utils.FileDownloader
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coredi.ApplicationId
import com.ixbevex.coredi.IxbevexApiStompUrl
import com.ixbevex.coredi.IxbevexApiUrl
import com.ixbevex.coredi.GooglePlaceKeyApiUrl
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.appinfo.UriAppScheme
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreimpl.di.CheckoutArgs
import com.ixbevex.corestomp.StompService
import com.ixbevex.corestomp.di.StompDependencies
import com.ixbevex.corestorage.model.locale.LocaleStorage
import com.ixbevex.corestorage.model.session.SessionStorage
import com.ixbevex.coreui.di.CoreUiDependencies
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.mediagallery.model.data.GalleryDataSource
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor
import com.ixbevex.mediaviewer.MediaViewerFeature
import com.ixbevex.toyou.android.AccountDeletedTaskListener
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager
import com.ixbevex.toyou.android.controller.interactor.address.FilteredLocationsInteractor
import com.ixbevex.toyou.android.di.deeplinkprocess.DeepLinkProcessDependencies
import com.ixbevex.toyou.android.di.order.OrderNotificationDependencies
import com.ixbevex.toyou.android.di.taxi.TaxiComponent
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper
import com.ixbevex.toyou.android.utils.LormeRixActivityProvider
import com.ixbevex.toyou.android.utils.NetworkConnectionHelper
import com.ixbevex.toyou.android.utils.SmsRetrieverContextProvider
import com.ixbevex.universalcore.entity.service.MobileServices
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker
import dagger.BindsInstance
import dagger.Component
import io.reactivex.Scheduler
import intents.IntentSanitizer
import javax.inject.Named
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

/**
 * Bindings annotated with ApplicationScope are created once per component instance and shared by
 * every consumer of that instance.
 */
@ApplicationScope
@Component(modules = [AppModule::class])
interface AppComponent : CoreDependencies, DeepLinkProcessDependencies, OrderNotificationDependencies, CoreUiDependencies,
        StompDependencies, ChatGalleryMediaServiceFeature.Dependencies {

    /**
     * Properties without override are additions beyond the extended dependency interfaces. Dagger
     * generates a getter for each one that resolves the type from the graph, and fails the build
     * if no binding exists.
     */
    val analyticsManager: AnalyticsManager

    val analyticsParamsRepository: AnalyticsParamsRepository

    /**
     * Declared with override because an extended dependency interface already requires this
     * member. The graph still has to supply a binding for it.
     */
    override val deliveryLocationsInteractor: DeliveryLocationsInteractor

    val deliveryDistanceInteractor: DeliveryDistanceInteractor

    val timeCorrectionInteractor: TimeCorrectionInteractor
    val appUpdateInfoWrapper: AppUpdateInfoWrapper

    val emailBannerInteractor: EmailBannerInteractor

    /**
     * Chat-related objects for the chat UI and its background service. Each is a plain getter into
     * this graph, so scoped ones are the same instances everywhere.
     */
    val coreChatInteractor: CoreChatInteractor

    val chatInteractor: ChatInteractor
    val chatEnvironment: ChatEnvironment
    val messageConverter: MessageConverter
    val chatUiResourcesProvider: ChatUILibrary.ResourcesProvider
    val chatGalleryManager: ChatGalleryStorage
    val mediaAutoSaveInteractor: MediaAutoSaveInteractor
    val chatErrorHandler: ChatErrorHandler
    val networkConnectionHelper: NetworkConnectionHelper
    val badgeCounter: BadgeCounter

    /**
     * Navigation objects shared app-wide. Router and NavigatorHolder come from Cicerone, and the
     * holder is where the visible screen attaches its navigator, which receives the commands sent
     * through Router.
     */
    val hostRouter: HostRouter
    val router: Router
    val navigatorHolder: NavigatorHolder
    val smsRetrieverContextProvider: SmsRetrieverContextProvider
    val chatFeatureDependencies: ChatBackgroundServiceFeature.Dependencies
    val localeStorage: LocaleStorage
    val sessionStorage: SessionStorage
    val crashTracker: CrashTracker
    val createOrderForbiddenAlertManager: CreateOrderForbiddenAlertManager

    val galleryDataSource: GalleryDataSource
    val galleryInteractor: GalleryInteractor
    val fileDownloader: FileDownloader
    val loadFilteredLocationsInteractor: FilteredLocationsInteractor
    val lormeRixActivityProvider: LormeRixActivityProvider
    val mediaViewerDependencies: MediaViewerFeature.Dependencies

    val emailValidator: EmailValidator

    val accountDeletedTaskListener: AccountDeletedTaskListener

    override val appInfo: AppInfo
    override val appSessionInteractor: AppSessionInteractor
    override val appUpdateInteractor: AppUpdateInteractor
    override val catalogInteractor: CatalogInteractor
    override val contextHolder: ContextHolder
    override val emailVerificationInteractor: EmailVerificationInteractor
    override val errorHandler: ErrorHandler
    override val faqInteractor: FaqInteractor
    override val featureTogglesManager: FeatureTogglesManager
    override val localeManager: LocaleManager
    override val locationHelper: LocationHelper
    override val mobileServices: MobileServices
    override val mobileSettingsInteractor: MobileSettingsInteractor
    override val notificationManager: NotificationManager
    override val payNowService: PayNowService
    override val paymentDeeplinkHelper: PaymentDeeplinkHelper
    override val paymentInteractor: PaymentInteractor
    override val resourceManager: ResourceManager
    override val schedulerProvider: SchedulerProvider
    override val sessionInteractor: SessionInteractor
    override val stompService: StompService
    override val tabbyInteractor: TabbyInteractor
    override val taskNotificationService: TaskNotificationService
    override val uiLocalizator: UiLocalizator

    /**
     * The qualifier sits on the getter so that Dagger matches this property to the binding
     * provided under the same name. Without it, Dagger would look for an unqualified
     * ObservableValue binding instead.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    override val addCheckoutCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    override val fullScreenNotificationManager: FullScreenNotificationManager

    /**
     * Exposes the builder of the taxi subcomponent. The subgraph it creates sees every binding of
     * this component and adds its own on top.
     */
    fun taxiComponentBuilder(): TaxiComponent.Builder

    /**
     * Strips the grants and selector of the intents the activities are started with.
     */
    fun intentSanitizer(): IntentSanitizer

    /**
     * A factory instead of a builder means every input is passed in one call, so the compiler
     * rejects any call site that leaves one out.
     */
    @Component.Factory
    interface Factory {

        /**
         * Each BindsInstance argument enters the graph as the given object. The qualifiers keep
         * the four String arguments apart, because Dagger resolves by type plus qualifier and
         * unqualified Strings would clash. appModule is passed as an instance, so that module may
         * take constructor arguments.
         */
        fun create(
                @BindsInstance context: Context,
                @BindsInstance @IxbevexApiUrl ixbevexApiUrl: String,
                @BindsInstance @IxbevexApiStompUrl ixbevexApiStompUrl: String,
                @BindsInstance @GooglePlaceKeyApiUrl googlePlaceKey: String,
                @BindsInstance @ResultScheduler resultScheduler: Scheduler,
                @BindsInstance @ApplicationId applicationId: String,
                @BindsInstance environment: AppEnvironment,
                @BindsInstance checkoutArgs: CheckoutArgs,
                @BindsInstance uriAppScheme: UriAppScheme,
                appModule: AppModule
        ): AppComponent
    }
}
