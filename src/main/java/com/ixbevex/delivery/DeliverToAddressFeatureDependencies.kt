/*
 * Declares what the host must hand to the deliver-to-address feature's Dagger graph. Each val
 * compiles to a no-argument getter, which Dagger reads as a provision method when this interface
 * is used as a component dependency, so every listed type becomes injectable inside that feature.
 * The set spans cart, delivery, order, location, payment, wallet and subscription interactors, a
 * coordinator for the feature's actions, schedulers, localization and error handling. Nothing here
 * holds state of its own; any shared state lives in the supplied objects, which the host creates
 * and owns.
 */
package com.ixbevex.delivery

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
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
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.NoCashPaymentAlertManager
import com.ixbevex.delivery.entity.SubscriptionCompleted
import com.ixbevex.featuretoggles.FeatureTogglesManager
import io.reactivex.Observable
import java.util.Locale
import javax.inject.Named

interface DeliverToAddressFeatureDependencies {
    val resourceManager: ResourceManager
    val shoppingCartInteractor: ShoppingCartInteractor
    val deliveryInteractor: DeliveryInteractor
    val deliveryDistanceInteractor: DeliveryDistanceInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val welleLorInteractor: WelleLorInteractor
    val orderInteractor: OrderInteractor
    val geoInteractor: GeoInteractor
    val faqInteractor: FaqInteractor
    val sessionInteractor: SessionInteractor
    val noCashPaymentAlertManager: NoCashPaymentAlertManager
    val locationInteractor: LocationInteractor
    /**
     * Typed by DeliverToAddressFeature.Action, so the feature sends its own Action values through
     * this coordinator; what each action does is decided by the object the host binds here.
     */
    val deliverToAddressFeatureCoordinator: FeatureCoordinator<DeliverToAddressFeature.Action>
    val locationAllowedHelper: LocationAllowedHelper
    val locationHelper: LocationHelper
    val tabbyInteractor: TabbyInteractor
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val paymentInteractor: PaymentInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletInteractor: WalletInteractor
    val notificationManager: NotificationManager
    val localeManager: LocaleManager
    /**
     * Exposed as a raw Observable rather than through an interactor, so the feature subscribes to
     * it directly; its threading and replay behaviour come from whatever the host binds.
     */
    val subscriptionCompletedObservable: Observable<SubscriptionCompleted>
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val featureTogglesManager: FeatureTogglesManager
    val mobileSettingsInteractor: MobileSettingsInteractor
    /**
     * A plain Locale and the LocaleManager are two separate bindings, and each injection site
     * picks one by its declared type.
     */
    val locale: Locale
    val schedulerProvider: SchedulerProvider
    val uiLocalizator: UiLocalizator
    val keyboardStatusRelay: KeyboardStatusRelay
    val errorHandler: ErrorHandler

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
