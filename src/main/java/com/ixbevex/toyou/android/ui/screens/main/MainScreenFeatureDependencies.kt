/*
 * Declares, as read-only properties, the objects the main screen feature needs from its
 * surrounding graph. These include session, user, catalog, cart, order, payment, wallet, chat and
 * location services, plus UI helpers. The interface holds no logic: an implementer supplies each
 * value and the feature reads it by property. Every member is matched by type alone except one,
 * which also carries a name qualifier that its binding must share.
 */
package com.ixbevex.toyou.android.ui.screens.main

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor
import com.ixbevex.core.model.interactor.emailverification.EmailBannerInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.pushtoken.PushTokenInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.user.UserInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.appinfo.AppEnvironment
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.corestomp.StompService
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.app.model.interactors.taldemex.TaldeMexInteractor
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.presentation.catalog.main.CreateOrderForbiddenAlertManager
import com.ixbevex.toyou.android.model.appupdate.AppUpdateInfoWrapper
import javax.inject.Named

/**
 * Every property is abstract, so an implementer must provide all of them. Adding a member forces
 * every implementer to supply it, and removing one breaks any code that reads it.
 */
interface MainScreenFeatureDependencies {

    /**
     * App-level and core session interactors are separate types. Each needs its own binding, and
     * nothing here makes one stand in for the other.
     */
    val appSessionInteractor: AppSessionInteractor
    val sessionInteractor: SessionInteractor
    val userInteractor: UserInteractor
    val notificationManager: NotificationManager
    val appUpdateInfoWrapper: AppUpdateInfoWrapper
    val orderVideoManager: OrderVideoManager
    /**
     * Typed to MainScreenFeature.Action. A provider for exactly this parameterised type must
     * exist, since the type argument is part of the binding key.
     */
    val mainScreenFeatureCoordinator: FeatureCoordinator<MainScreenFeature.Action>
    val keyboardStatusRelay: KeyboardStatusRelay
    val contactInteractor: ContactInteractor
    val appUpdateInteractor: AppUpdateInteractor

    /**
     * The get: use-site target places the qualifier on the generated getter, where
     * annotation-based injection reads it. The name must equal the one on the binding character
     * for character. Otherwise the graph looks for a different, or missing, ObservableValue of
     * AddCreditCard3dsResult.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val appEnvironment: AppEnvironment
    val appInfo: AppInfo
    val catalogInteractor: CatalogInteractor
    /**
     * Chat errors have their own handler type alongside the general ErrorHandler below, so an
     * implementer supplies both.
     */
    val chatErrorHandler: ChatErrorHandler
    /**
     * ChatInteractor and CoreChatInteractor come from different packages and are distinct types.
     * The feature needs both, each bound on its own.
     */
    val chatInteractor: ChatInteractor
    val coreChatInteractor: CoreChatInteractor
    val createOrderForbiddenAlertManager: CreateOrderForbiddenAlertManager
    val deliveryDistanceInteractor: DeliveryDistanceInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val emailBannerInteractor: EmailBannerInteractor
    val errorHandler: ErrorHandler
    val faqInteractor: FaqInteractor
    val favoritesInteractor: FavoritesInteractor
    val featureTogglesManager: FeatureTogglesManager
    val fileHelper: FileHelper
    val localeManager: LocaleManager
    val locationInteractor: LocationInteractor
    val taldeMexInteractor: TaldeMexInteractor
    val mediaAutoSaveInteractor: MediaAutoSaveInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val noCashPaymentAlertManager: NoCashPaymentAlertManager
    val welleLorInteractor: WelleLorInteractor
    val orderInteractor: OrderInteractor
    /**
     * Payment is spread over PayNowService, PaymentDeeplinkHelper and PaymentInteractor, plus
     * TabbyInteractor below. Each is a separate required type in this contract.
     */
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val paymentInteractor: PaymentInteractor
    val preferredDriversInteractor: PreferredDriversInteractor
    val pushTokenInteractor: PushTokenInteractor
    val resourceManager: ResourceManager
    val schedulerProvider: SchedulerProvider
    val shoppingCartInteractor: ShoppingCartInteractor
    val stompService: StompService
    val tabbyInteractor: TabbyInteractor
    val timeCorrectionInteractor: TimeCorrectionInteractor
    val uiLocalizator: UiLocalizator
    /**
     * Six wallet members follow, covering plain wallet, subscription, checkout, payment, payment
     * status and top-up. Each is a distinct type that needs its own binding, and none is derived
     * from another here.
     */
    val walletInteractor: WalletInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
}
