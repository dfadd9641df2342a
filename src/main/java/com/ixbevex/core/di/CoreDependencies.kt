/*
 * Declares the one contract through which core code gets its shared services, as read-only
 * properties with no default getters, so an implementing class must supply every one. Because it
 * extends UniversalPushLibrary.Dependencies, the same object also serves the push library, and the
 * logger and both push callbacks are marked override to fulfil that parent contract. The interface
 * has no state or methods of its own, so it sets no call order; how long each returned instance
 * lives, and whether it is shared, is decided by the implementing class.
 */
package com.ixbevex.core.di

import com.ixbevex.core.model.data.cache.CatalogMemoryCache
import com.ixbevex.core.model.data.download.DownloadManager
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.phone.AuthPhoneInteractor
import com.ixbevex.core.model.data.phone.ChangePhoneInteractor
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.chatbot.ChatBotInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.courier.CourierInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailVerificationInteractor
import com.ixbevex.core.model.interactor.environment.CountryEnvironmentInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.taxi.TaxiInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.interactor.wallet.TransactionsInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.universalcore.entity.service.MobileServices
import com.ixbevex.universalpush.UniversalPushLibrary
import com.ixbevex.universalpush.utils.Logger
import com.ixbevex.universalpush.utils.OnPushMessageReceivedCallback
import com.ixbevex.universalpush.utils.OnPushTokenReceivedCallback
import com.squareup.moshi.Moshi

/**
 * Adding a property here breaks every implementing class until it provides a value. Removing or
 * renaming logger, onPushMessageReceivedCallback or onPushTokenReceivedCallback also breaks the
 * UniversalPushLibrary.Dependencies contract, because those three are inherited members.
 */
interface CoreDependencies : UniversalPushLibrary.Dependencies {

    val environment: AppEnvironment

    /**
     * A Moshi instance handed to consumers for JSON work, so adapters registered on the supplied
     * object are the ones they get.
     */
    val moshi: Moshi

    /**
     * Inherited from UniversalPushLibrary.Dependencies: the Logger returned here is the one the
     * push library receives through this object, not a separate core-only logger.
     */
    override val logger: Logger

    val payNowService: PayNowService

    val sessionInteractor: SessionInteractor

    val userInteractor: UserInteractor

    val notificationManager: NotificationManager

    val paymentFailedOrderInteractor: PaymentFailedOrderInteractor

    /**
     * The same PhoneFormatter type that showSelectIxbevexContactUser takes as a parameter, so
     * callers can pass this property straight through to format the phone rows of the selection
     * sheet.
     */
    val phoneFormatter: PhoneFormatter

    val authPhoneInteractor: AuthPhoneInteractor

    val contactInteractor: ContactInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val welleLorInteractor: WelleLorInteractor

    val paymentInteractor: PaymentInteractor

    val geoInteractor: GeoInteractor

    val deliveryInteractor: DeliveryInteractor

    val changePhoneInteractor: ChangePhoneInteractor

    val orderInteractor: OrderInteractor

    val taxiInteractor: TaxiInteractor

    val emailVerificationInteractor: EmailVerificationInteractor

    val localeManager: LocaleManager

    val chatBotInteractor: ChatBotInteractor

    val preferredDriversInteractor: PreferredDriversInteractor

    val appInfo: AppInfo

    val pushTokenInteractor: PushTokenInteractor

    val mobileServices: MobileServices

    val catalogMemoryCache: CatalogMemoryCache

    val orderVideoManager: OrderVideoManager

    /**
     * Inherited push member. The callback supplied here is the one exposed to the push library for
     * incoming messages.
     */
    override val onPushMessageReceivedCallback: OnPushMessageReceivedCallback

    /**
     * Inherited push member alongside the message callback, so one implementing object supplies
     * both callbacks to the library.
     */
    override val onPushTokenReceivedCallback: OnPushTokenReceivedCallback

    val favoritesInteractor: FavoritesInteractor

    val walletInteractor: WalletInteractor

    val transactionsInteractor: TransactionsInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    /**
     * Subscription work is spread over four separately declared interactors (this one, checkout,
     * payment and payment status), and an implementer must return a value for each.
     */
    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val appUpdateInteractor: AppUpdateInteractor

    val downloadManager: DownloadManager

    val mobileSettingsInteractor: MobileSettingsInteractor

    val catalogInteractor: CatalogInteractor

    val countryEnvironmentInteractor: CountryEnvironmentInteractor

    val locationHelper: LocationHelper

    val locationAllowedHelper: LocationAllowedHelper

    val locationInteractor: LocationInteractor

    val fileHelper: FileHelper

    val courierInteractor: CourierInteractor

    /**
     * Like every property above, it is declared with val only, so consumers can read this
     * dependency but cannot replace it through this interface.
     */
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
}
