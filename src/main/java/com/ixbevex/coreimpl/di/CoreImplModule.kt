/*
 * Tells Dagger which concrete class to build whenever code asks for one of the core interactor,
 * service, manager or helper interfaces. Each abstract method is a @Binds declaration. Its single
 * parameter type is the implementation, and its return type is the interface key. Dagger therefore
 * generates no method bodies and never instantiates this class. Every binding carries
 * ApplicationScope, so a component with that scope builds each implementation once and hands the
 * same object to every consumer. Installing this module also pulls in CoreModule's bindings.
 */
package com.ixbevex.coreimpl.di

import com.ixbevex.core.model.data.authcode.VerificationCodeService
import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.core.model.data.download.DownloadManager
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.data.token.TokenRefresher
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor
import com.ixbevex.core.model.interactor.clientevents.ClientEventsInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.installationid.InstallationIdInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.rate.RateInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.utils.EmailValidator
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreimpl.model.authcode.VerificationCodeServiceImpl
import com.ixbevex.coreimpl.model.data.cache.CatalogMemoryCacheImpl
import com.ixbevex.coreimpl.model.data.download.DownloadManagerImpl
import com.ixbevex.coreimpl.model.data.download.OrderVideoManagerImpl
import com.ixbevex.coreimpl.model.data.locale.LocaleManagerImpl
import com.ixbevex.coreimpl.model.data.phone.AuthPhoneInteractorImpl
import com.ixbevex.coreimpl.model.data.phone.ChangePhoneInteractorImpl
import com.ixbevex.coreimpl.model.data.service.PayNowServiceImpl
import com.ixbevex.coreimpl.model.data.service.TaskNotificationServiceImpl
import com.ixbevex.coreimpl.model.interactor.appupdate.AppUpdateInteractorImpl
import com.ixbevex.coreimpl.model.interactor.cart.ShoppingCartInteractorImpl
import com.ixbevex.coreimpl.model.interactor.catalog.CatalogInteractorImpl
import com.ixbevex.coreimpl.model.interactor.chatbot.ChatBotInteractorImpl
import com.ixbevex.coreimpl.model.interactor.clientevents.ClientEventsInteractorImpl
import com.ixbevex.coreimpl.model.interactor.contact.ContactInteractorImpl
import com.ixbevex.coreimpl.model.interactor.courier.CourierInteractorImpl
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryDistanceInteractorImpl
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryInteractorImpl
import com.ixbevex.coreimpl.model.interactor.delivery.DeliveryLocationsInteractorImpl
import com.ixbevex.coreimpl.model.interactor.delivery.TimeCorrectionInteractorImpl
import com.ixbevex.coreimpl.model.interactor.driver.PreferredDriversInteractorImpl
import com.ixbevex.coreimpl.model.interactor.email.EmailBannerInteractorImpl
import com.ixbevex.coreimpl.model.interactor.email.EmailVerificationInteractorImpl
import com.ixbevex.coreimpl.model.interactor.environment.CountryEnvironmentInteractorImpl
import com.ixbevex.coreimpl.model.interactor.faq.FaqInteractorImpl
import com.ixbevex.coreimpl.model.interactor.favorite.FavoritesInteractorImpl
import com.ixbevex.coreimpl.model.interactor.geo.GeoInteractorImpl
import com.ixbevex.coreimpl.model.interactor.installationid.InstallationIdInteractorImpl
import com.ixbevex.coreimpl.model.interactor.location.LocationInteractorImpl
import com.ixbevex.coreimpl.model.interactor.messaging.UserTaskInteractorImpl
import com.ixbevex.coreimpl.model.interactor.mobilesettings.MobileSettingsInteractorImpl
import com.ixbevex.coreimpl.model.interactor.notification.NotificationManagerImpl
import com.ixbevex.coreimpl.model.interactor.wellelor.WelleLorInteractorImpl
import com.ixbevex.coreimpl.model.interactor.order.OrderInteractorImpl
import com.ixbevex.coreimpl.model.interactor.order.PaymentFailedOrderInteractorImpl
import com.ixbevex.coreimpl.model.interactor.payment.PaymentInteractorImpl
import com.ixbevex.coreimpl.model.interactor.pushtoken.PushTokenInteractorImpl
import com.ixbevex.coreimpl.model.interactor.rate.RateInteractorImpl
import com.ixbevex.coreimpl.model.interactor.session.SessionInteractorImpl
import com.ixbevex.coreimpl.model.interactor.tabby.TabbyInteractorImpl
import com.ixbevex.coreimpl.model.interactor.taxi.TaxiInteractorImpl
import com.ixbevex.coreimpl.model.interactor.user.UserInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.TransactionsInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionCheckoutInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractorImpl
import com.ixbevex.coreimpl.model.interactor.wallet.WalletTopUpsInteractorImpl
import com.ixbevex.coreimpl.model.utils.LocationHelperImpl
import com.ixbevex.coreimpl.model.utils.PhoneFormatterImpl
import com.ixbevex.coreimpl.model.utils.TokenRefresherImpl
import com.ixbevex.coreimpl.utils.EmailValidatorImpl

import dagger.Binds
import dagger.Module

/**
 * Because CoreModule is listed in includes, a component only has to list CoreImplModule to receive
 * the bindings of both modules.
 */
@Module(includes = [CoreModule::class])
internal abstract class CoreImplModule {
    /**
     * Dagger keys bindings by type alone, so consumers must inject SessionInteractor. Injecting
     * SessionInteractorImpl directly goes through that class's own binding, and unless the class
     * is scoped itself, this yields a separate instance rather than the shared one.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindSessionInteractor(sessionInteractorImpl: SessionInteractorImpl): SessionInteractor

    /**
     * The parameter type must be a subtype of the return type, or Dagger rejects the module at
     * compile time. Here AuthPhoneInteractorImpl satisfies AuthPhoneInteractor.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindAuthPhoneInteractor(authPhoneInteractorImpl: AuthPhoneInteractorImpl): AuthPhoneInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindChangePhoneInteractor(changePhoneInteractorImpl: ChangePhoneInteractorImpl): ChangePhoneInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindEmailBannerInteractor(emailBannerInteractorImpl: EmailBannerInteractorImpl): EmailBannerInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindEmailVerificationInteractor(emailVerificationInteractorImpl: EmailVerificationInteractorImpl): EmailVerificationInteractor

    /**
     * The scoped instance lives as long as its component. Any state held inside
     * CountryEnvironmentInteractorImpl persists across every consumer until that component is
     * released.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindCountryEnvironmentInteractor(countryEnvironmentInteractorImpl: CountryEnvironmentInteractorImpl): CountryEnvironmentInteractor

    /**
     * The scope sits on the binding, so the interface key is cached even if WelleLorInteractorImpl
     * carries no scope annotation of its own.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindWelleLorInteractor(welleLorInteractorImpl: WelleLorInteractorImpl): WelleLorInteractor

    /**
     * Dagger creates a scoped instance lazily, on the first request, and guards that creation with
     * double-checked locking. The first injection of InstallationIdInteractor therefore runs the
     * implementation's constructor exactly once, even across threads.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindInstallationIdInteractor(installationIdInteractorImpl: InstallationIdInteractorImpl): InstallationIdInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindTokenRefresher(tokenRefresherImpl: TokenRefresherImpl): TokenRefresher

    @ApplicationScope
    @Binds
    internal abstract fun bindTaskNotificationService(taskNotificationServiceImpl: TaskNotificationServiceImpl): TaskNotificationService

    /**
     * A scoped binding is only legal in a component annotated with the same scope. Installing this
     * module in an unscoped component makes Dagger fail with a scope mismatch.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindPayNowService(payNowServiceImpl: PayNowServiceImpl): PayNowService

    /**
     * If two implementations here each require the other's interface in their constructors, Dagger
     * reports a dependency cycle. Such a cycle can be broken by injecting Provider or Lazy
     * instead.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindAppUpdateInteractor(appUpdateInteractorImpl: AppUpdateInteractorImpl): AppUpdateInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindPushTokenInteractor(pushTokenInteractorImpl: PushTokenInteractorImpl): PushTokenInteractor

    /**
     * Binding a second implementation of LocationInteractor would need a qualifier annotation on
     * both the binding and the injection site; without one, the two bindings collide.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindLocationInteractor(locationInteractorImpl: LocationInteractorImpl): LocationInteractor

    /**
     * Each wallet interface below has its own key and therefore its own shared instance. Injecting
     * WalletInteractor never satisfies a request for any of the other wallet interfaces.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindWalletInteractor(walletInteractorImpl: WalletInteractorImpl): WalletInteractor

    /**
     * The implementation class is named WalletTopUpsInteractorImpl, while the interface is
     * WalletTopUpInteractor, so a search by the interface name alone will not find the class.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindWalletTopUpInteractor(walletTopUpsInteractorImpl: WalletTopUpsInteractorImpl): WalletTopUpInteractor

    /**
     * Dagger ignores parameter names. This binding is decided solely by the declared type
     * WalletSubscriptionInteractorImpl.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindWalletSubscriptionInteractor(walletTopUpsInteractorImpl: WalletSubscriptionInteractorImpl): WalletSubscriptionInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindWalletSubscriptionCheckoutInteractor(walletSubscriptionCheckoutInteractorImpl: WalletSubscriptionCheckoutInteractorImpl): WalletSubscriptionCheckoutInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindWalletSubscriptionPaymentStatusInteractor(walletSubscriptionPaymentStatusInteractorImpl: WalletSubscriptionPaymentStatusInteractorImpl): WalletSubscriptionPaymentStatusInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindWalletSubscriptionPaymentInteractor(walletSubscriptionPaymentInteractorImpl: WalletSubscriptionPaymentInteractorImpl): WalletSubscriptionPaymentInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindTransactionsInteractor(transactionsInteractorImpl: TransactionsInteractorImpl): TransactionsInteractor

    /**
     * The order of declarations has no effect, because Dagger resolves the whole graph together,
     * whichever binding appears first.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindUserInteractor(userInteractorImpl: UserInteractorImpl): UserInteractor

    /**
     * Every constructor parameter of CatalogInteractorImpl must itself be bound somewhere in the
     * component, or the build fails and the error names the missing chain.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindCatalogInteractor(catalogInteractorImpl: CatalogInteractorImpl): CatalogInteractor

    /**
     * Because the binding is scoped, whatever CatalogMemoryCacheImpl keeps in memory is shared by
     * all consumers for the component's lifetime rather than rebuilt per injection.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindCatalogMemoryCache(catalogMemoryCacheImpl: CatalogMemoryCacheImpl): CatalogMemoryCache

    @ApplicationScope
    @Binds
    internal abstract fun bindFAQInteractor(faqInteractorImpl: FaqInteractorImpl): FaqInteractor

    /**
     * A test can substitute a fake by installing, instead of this module, one that binds
     * ShoppingCartInteractor to a different class. Both modules cannot be installed together
     * without a duplicate binding.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindShoppingCartInteractor(shoppingCartInteractorImpl: ShoppingCartInteractorImpl): ShoppingCartInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindOrderVideoManager(orderVideoManagerImpl: OrderVideoManagerImpl): OrderVideoManager

    /**
     * This DownloadManager is the app's own interface from core.model.data.download, not the
     * platform class of the same name. Importing the platform class would change the key and break
     * the binding.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindDownloadManager(downloadManagerImpl: DownloadManagerImpl): DownloadManager

    @ApplicationScope
    @Binds
    internal abstract fun bindDeliveryInteractor(deliveryInteractorImpl: DeliveryInteractorImpl): DeliveryInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindDeliveryLocationsInteractor(deliveryLocationsInteractorImpl: DeliveryLocationsInteractorImpl): DeliveryLocationsInteractor

    /**
     * Consumers that inject Provider<OrderInteractor> or Lazy<OrderInteractor> still receive the
     * single scoped instance on every get call.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindOrderInteractor(orderInteractorImpl: OrderInteractorImpl): OrderInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindTaxiInteractor(taxiInteractorImpl: TaxiInteractorImpl): TaxiInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindUserTaskInteractor(userTaskInteractorImpl: UserTaskInteractorImpl): UserTaskInteractor

    /**
     * Method names mean nothing to Dagger. Although this method is called bindContainsLocation, it
     * binds LocationHelper to LocationHelperImpl, and renaming it changes nothing in the graph.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindContainsLocation(containsLocationImpl: LocationHelperImpl): LocationHelper

    @ApplicationScope
    @Binds
    internal abstract fun bindTimeCorrectionInteractor(timeCorrectionInteractorImpl: TimeCorrectionInteractorImpl): TimeCorrectionInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindClientEventsInteractor(clientEventsInteractorImpl: ClientEventsInteractorImpl): ClientEventsInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindVerificationCodeService(verificationCodeServiceImpl: VerificationCodeServiceImpl): VerificationCodeService

    /**
     * Helpers such as the phone formatter are scoped like the interactors, so one instance is
     * reused rather than constructed on each injection.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindPhoneFormatter(phoneFormatterImpl: PhoneFormatterImpl): PhoneFormatter

    @ApplicationScope
    @Binds
    internal abstract fun bindEmailValidator(emailValidatorImpl: EmailValidatorImpl): EmailValidator

    @ApplicationScope
    @Binds
    internal abstract fun bindFavoritesInteractor(favoritesInteractorImpl: FavoritesInteractorImpl): FavoritesInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindCourierInteractor(courierInteractorImpl: CourierInteractorImpl): CourierInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindChatBotInteractor(impl: ChatBotInteractorImpl): ChatBotInteractor

    /**
     * Like DownloadManager, this NotificationManager is the app's interface from
     * core.model.interactor.notification and not the platform service. The correct import decides
     * which key is bound.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindNotificationManager(notificationManagerImpl: NotificationManagerImpl): NotificationManager

    /**
     * PaymentFailedOrderInteractor is keyed separately from OrderInteractor, so the two are
     * distinct objects even where one implementation depends on the other.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindPaymentFailedOrderInteractor(paymentFailedOrderInteractor: PaymentFailedOrderInteractorImpl): PaymentFailedOrderInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindPaymentInteractor(paymentInteractorImpl: PaymentInteractorImpl): PaymentInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindPreferredDriversInteractor(preferredDriversInteractorImpl: PreferredDriversInteractorImpl): PreferredDriversInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindGeoInteractor(geoInteractorImpl: GeoInteractorImpl): GeoInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindTabbyInteractor(tabbyInteractor: TabbyInteractorImpl): TabbyInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindMobileSettingsInteractor(mobileSettingsInteractorImpl: MobileSettingsInteractorImpl): MobileSettingsInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindContactInteractor(contactInteractorImpl: ContactInteractorImpl): ContactInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindRateInteractor(rateInteractorImpl: RateInteractorImpl): RateInteractor

    @ApplicationScope
    @Binds
    internal abstract fun bindLocaleManager(localeManagerImpl: LocaleManagerImpl): LocaleManager

    /**
     * New bindings should follow the same pattern. Removing ApplicationScope from any of them
     * makes Dagger construct a fresh implementation for every injection point instead of sharing
     * one.
     */
    @ApplicationScope
    @Binds
    internal abstract fun bindDeliveryDistanceInteractor(deliveryDistanceInteractorImpl: DeliveryDistanceInteractorImpl): DeliveryDistanceInteractor
}
