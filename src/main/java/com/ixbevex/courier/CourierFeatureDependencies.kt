/*
 * Lists what the host must supply to run the courier flow. That covers interactors for domain
 * data, threading, session and locale services, UI helpers, utilities, feature toggles and a named
 * holder for card 3DS results. CourierFeature.Dependencies extends this interface, and the
 * component declares that interface as a component dependency. Dagger therefore turns each
 * property getter here into a binding for the whole feature graph. A host implementation that
 * leaves any property out does not compile.
 */
package com.ixbevex.courier

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.courier.CourierInteractor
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
import com.ixbevex.core.model.utils.FileHelper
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
import com.ixbevex.mediagallery.model.interactor.GalleryInteractor

import javax.inject.Named

interface CourierFeatureDependencies {

    /**
     * These properties are exposed without qualifiers, so each type is one key; a module in the
     * same graph that binds a second GeoInteractor would clash with this one.
     */
    val geoInteractor: GeoInteractor
    val locationInteractor: LocationInteractor
    val welleLorInteractor: WelleLorInteractor
    /**
     * Also consumed by CourierFeature.Module when it builds UploadMediaManager.
     */
    val courierInteractor: CourierInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val contactInteractor: ContactInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val orderInteractor: OrderInteractor
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val paymentInteractor: PaymentInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val galleryInteractor: GalleryInteractor
    val catalogInteractor: CatalogInteractor
    val faqInteractor: FaqInteractor
    val shoppingCartInteractor: ShoppingCartInteractor

    /**
     * Passed into UploadMediaManager together with courierInteractor.
     */
    val schedulerProvider: SchedulerProvider
    val sessionInteractor: SessionInteractor
    val localeManager: LocaleManager
    val notificationManager: NotificationManager

    val noCashPaymentAlertManager: NoCashPaymentAlertManager
    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    /**
     * This is the outlet for CourierFeature.Action. The nested screens get their coordinators from
     * CourierFeatureCoordinatorModule instead, so this one carries only the flow-level actions.
     */
    val courierFeatureCoordinator: FeatureCoordinator<CourierFeature.Action>
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager

    val phoneFormatter: PhoneFormatter
    val fileHelper: FileHelper
    val locationHelper: LocationHelper
    val locationAllowedHelper: LocationAllowedHelper

    val payNowService: PayNowService

    val featureTogglesManager: FeatureTogglesManager
    val keyboardStatusRelay: KeyboardStatusRelay

    /**
     * The get: target puts the Named qualifier on the generated getter, which is where Dagger
     * reads it. Injection sites must use the same name string, or they ask for an unqualified key
     * that nothing here binds.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
