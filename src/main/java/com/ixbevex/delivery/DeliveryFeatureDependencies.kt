/*
 * Lists what the host must supply to the delivery flow's component: locale and UI helpers,
 * schedulers, interactors for session, catalog, cart, orders, payment and wallet, and utility
 * services. DeliveryFeature.Dependencies extends this interface and the component declares it as a
 * dependency. Each getter therefore becomes a binding in that graph, keyed by its return type plus
 * any qualifier. Property names play no part in the matching.
 */
package com.ixbevex.delivery

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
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
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.featuretoggles.FeatureTogglesManager

import java.util.Locale

import javax.inject.Named

interface DeliveryFeatureDependencies {

    /**
     * Dagger calls these getters on the object passed to Component.Factory.create whenever a type
     * is requested and does not cache the result, so whether consumers share one instance depends
     * on that object.
     */
    val locale: Locale

    val resourceManager: ResourceManager
    /**
     * This is the only binding here typed on DeliveryFeature.Action, so it is the route by which
     * the flow's own actions reach the host. The nested features' coordinators come from the
     * module, not from this interface.
     */
    val deliveryFeatureCoordinator: FeatureCoordinator<DeliveryFeature.Action>
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    val localeManager: LocaleManager
    val featureTogglesManager: FeatureTogglesManager

    /**
     * Any nested Dependencies getter of this type is served by this single binding.
     */
    val schedulerProvider: SchedulerProvider

    val sessionInteractor: SessionInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val deliveryDistanceInteractor: DeliveryDistanceInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor

    val deliveryInteractor: DeliveryInteractor
    val locationInteractor: LocationInteractor
    val catalogInteractor: CatalogInteractor
    val faqInteractor: FaqInteractor
    val welleLorInteractor: WelleLorInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    /**
     * The four WalletSubscription interactors and walletTopUpInteractor are distinct types, so
     * each needs its own getter. Two getters of the same type with the same or no qualifier would
     * be a duplicate binding.
     */
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletInteractor: WalletInteractor
    val orderInteractor: OrderInteractor
    val contactInteractor: ContactInteractor
    val geoInteractor: GeoInteractor
    val notificationManager: NotificationManager
    val favoritesInteractor: FavoritesInteractor

    val keyboardStatusRelay: KeyboardStatusRelay
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val phoneFormatter: PhoneFormatter
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val noCashPaymentAlertManager: NoCashPaymentAlertManager

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
