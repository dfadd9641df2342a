/*
 * Lists what the host graph must expose so the deliver-to-me flow can be built.
 * DeliverToMeFeature.Dependencies extends this interface and is the Dagger dependency of
 * DeliverToMeFeature.Component. Each getter therefore becomes a binding in that component, and
 * from there it can also fill the Dependencies of nested features that the component implements.
 * Compared with DeliverToFriendFeatureDependencies, this interface adds location, geo, distance
 * and delivery-locations services, a plain Locale and a no-cash alert manager. It drops contact
 * and phone formatting.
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
import com.ixbevex.featuretoggles.FeatureTogglesManager

import java.util.Locale

import javax.inject.Named

interface DeliverToMeFeatureDependencies {
    /**
     * The deliver-to-me flow reports its actions outward through this coordinator.
     */
    val deliverToMeFeatureCoordinator: FeatureCoordinator<DeliverToMeFeature.Action>

    /**
     * This is an unqualified Locale binding, so the component can hold no other unqualified Locale
     * without a duplicate-binding error.
     */
    val locale: Locale
    /**
     * This group of location, geo and distance services appears only in this interface and not in
     * DeliverToFriendFeatureDependencies.
     */
    val locationInteractor: LocationInteractor
    val locationHelper: LocationHelper
    val locationAllowedHelper: LocationAllowedHelper
    val geoInteractor: GeoInteractor
    val deliveryDistanceInteractor: DeliveryDistanceInteractor
    val welleLorInteractor: WelleLorInteractor
    val deliveryInteractor: DeliveryInteractor
    val paymentInteractor: PaymentInteractor

    val shoppingCartInteractor: ShoppingCartInteractor
    val orderInteractor: OrderInteractor

    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor

    /**
     * Also passed through unchanged to satisfy DeliveryAddressResolverFeature.Dependencies.
     */
    val deliveryLocationsInteractor: DeliveryLocationsInteractor

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider

    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val tabbyInteractor: TabbyInteractor

    val sessionInteractor: SessionInteractor
    val faqInteractor: FaqInteractor

    val payNowService: PayNowService
    val keyboardStatusRelay: KeyboardStatusRelay
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val featureTogglesManager: FeatureTogglesManager
    val mobileSettingsInteractor: MobileSettingsInteractor
    val localeManager: LocaleManager
    val notificationManager: NotificationManager
    /**
     * Required here but not by DeliverToFriendFeatureDependencies.
     */
    val noCashPaymentAlertManager: NoCashPaymentAlertManager
}
