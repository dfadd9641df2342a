/*
 * Declares, as read-only properties, the outside objects the catalog tags feature needs:
 * interactors, managers, helpers and one qualified observable value. An implementer, such as a
 * dependency-injection component, supplies each instance, and the feature reads them from here
 * rather than building them itself. Nothing here holds state or logic; it is only the contract
 * between the feature and whatever provides these objects.
 */
package com.ixbevex.catalog.ui.details.tags

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionCheckoutInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentStatusInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager
import javax.inject.Named

/**
 * Every member is an abstract `val`, so an implementation may expose fixed instances or compute
 * them on each read. Adding a property forces every implementer to provide it before the code
 * compiles.
 */
interface CatalogTagsFeatureDependencies {
    val featureTogglesManager: FeatureTogglesManager
    val catalogInteractor: CatalogInteractor
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    /**
     * The coordinator is typed to `CatalogTagsFeature.Action`, so only that feature's actions can
     * be passed to it.
     */
    val catalogTagsFeatureCoordinator: FeatureCoordinator<CatalogTagsFeature.Action>
    val localeManager: LocaleManager
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val resourceManager: ResourceManager
    val keyboardStatusRelay: KeyboardStatusRelay
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val orderInteractor: OrderInteractor
    val favoritesInteractor: FavoritesInteractor
    val walletInteractor: WalletInteractor
    val schedulerProvider: SchedulerProvider
    val walletTopUpInteractor: WalletTopUpInteractor
    val faqInteractor: FaqInteractor
    val contactInteractor: ContactInteractor
    val chatInteractor: ChatInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val notificationManager: NotificationManager
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
