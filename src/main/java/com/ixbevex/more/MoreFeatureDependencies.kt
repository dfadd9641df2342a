/*
 * Declares, as read-only properties, every outside service, interactor and UI helper that the
 * "more" feature takes from its host. A host component implements this interface, and the feature
 * reads its collaborators only through these properties. The interface holds no logic and no call
 * order; it only fixes which instances must be supplied. The one ObservableValue property carries
 * a javax.inject name qualifier, so a DI graph can tell that binding apart from any other
 * ObservableValue of the same type.
 */
package com.ixbevex.more

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.chat.model.interactor.MediaAutoSaveInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.driver.PreferredDriversInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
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
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

/**
 * Each member is a val with no default, so an implementor has to supply all of them before the
 * feature can be built from this contract.
 */
interface MoreFeatureDependencies {
    val appEnvironment: AppEnvironment
    val appInfo: AppInfo
    val mobileSettingsInteractor: MobileSettingsInteractor

    /**
     * UI-side helpers for error display, resources, localization, keyboard state, threading, files
     * and feature toggles, grouped apart from the domain interactors below.
     */
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val keyboardStatusRelay: KeyboardStatusRelay
    val schedulerProvider: SchedulerProvider
    val fileHelper: FileHelper
    val featureTogglesManager: FeatureTogglesManager

    val notificationManager: NotificationManager
    val localeManager: LocaleManager
    val mediaAutoSaveInteractor: MediaAutoSaveInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor

    /**
     * The type argument limits this coordinator to MoreFeature.Action values, so the feature can
     * only send actions of its own type through it.
     */
    val moreFeatureCoordinator: FeatureCoordinator<MoreFeature.Action>
    val userInteractor: UserInteractor
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val contactInteractor: ContactInteractor

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val paymentInteractor: PaymentInteractor
    val welleLorInteractor: WelleLorInteractor
    val favoritesInteractor: FavoritesInteractor
    val faqInteractor: FaqInteractor
    val chatInteractor: ChatInteractor

    /**
     * Payment and wallet collaborators: a deeplink helper, a pay-now service, and separate
     * interactors for the wallet, top-up and each stage of the wallet subscription (setup,
     * payment, checkout, payment status).
     */
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val walletInteractor: WalletInteractor
    val payNowService: PayNowService
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val orderInteractor: OrderInteractor
    val pushTokenInteractor: PushTokenInteractor
    val tabbyInteractor: TabbyInteractor

    val catalogInteractor: CatalogInteractor
    val preferredDriversInteractor: PreferredDriversInteractor
}
