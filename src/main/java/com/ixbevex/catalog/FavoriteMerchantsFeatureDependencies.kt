/*
 * Lists what the favorite-merchants flow takes from outside its own graph. It does this through
 * FavoriteMerchantsFeature.Dependencies, which extends this interface and is the dependency
 * Component declares. Dagger reads each getter to satisfy the bindings needed by the flow fragment
 * and by the child features' Dependencies that Component implements. Apart from the coordinator,
 * every member also appears in CatalogFeatureDependencies with the same name and type, so one
 * object can implement both interfaces without clashes.
 */
package com.ixbevex.catalog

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
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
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

interface FavoriteMerchantsFeatureDependencies {
    /**
     * Typed on FavoriteMerchantsFeature.Action, this binding has to come from the implementor. It
     * is separate from the three child coordinators FavoriteMerchantsFeatureCoordinatorModule
     * casts from the router.
     */
    val favoriteMerchantsFeatureCoordinator: FeatureCoordinator<FavoriteMerchantsFeature.Action>
    val sessionInteractor: SessionInteractor
    val catalogInteractor: CatalogInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    /**
     * The catalog set has members absent here, such as the location, geo, delivery-distance and
     * app-update dependencies. Those cannot be injected anywhere in this flow's graph unless a
     * module of Component provides them.
     */
    val favoritesInteractor: FavoritesInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val orderInteractor: OrderInteractor
    val tabbyInteractor: TabbyInteractor
    val chatInteractor: ChatInteractor
    val contactInteractor: ContactInteractor
    val paymentInteractor: PaymentInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val welleLorInteractor: WelleLorInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val walletInteractor: WalletInteractor
    val payNowService: PayNowService
    val notificationManager: NotificationManager
    val errorHandler: ErrorHandler
    val schedulerProvider: SchedulerProvider
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val localeManager: LocaleManager
    val faqInteractor: FaqInteractor
    val keyboardStatusRelay: KeyboardStatusRelay
    val featureTogglesManager: FeatureTogglesManager

    /**
     * As in the catalog interface, the get: target carries the qualifier to Dagger. The name must
     * equal the one on the binding this value feeds, while the property name itself is ignored for
     * matching.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
