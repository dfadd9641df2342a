/*
 * Lists every binding the catalog details component takes from its host, exposed as getters that
 * Dagger component dependencies turn into injectable values inside that component.
 * CatalogDetailsFeature.Dependencies extends this interface without adding members, so the host
 * implements these getters and passes the object to the component factory. The values range from
 * catalog, cart, order, wallet, payment and chat interactors to UI helpers and a scheduler
 * provider. The component shares them with the nested merchant-group and tags features.
 */
package com.ixbevex.catalog.ui.merchantdetails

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

/**
 * Kotlin vals in an interface compile to abstract getters, which is the form Dagger needs for
 * provision methods.
 */
interface CatalogDetailsFeatureDependencies {
    val resourceManager: ResourceManager
    val catalogInteractor: CatalogInteractor
    val orderInteractor: OrderInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val favoritesInteractor: FavoritesInteractor
    val welleLorInteractor: WelleLorInteractor
    val contactInteractor: ContactInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val walletInteractor: WalletInteractor
    val paymentInteractor: PaymentInteractor
    val sessionInteractor: SessionInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val chatInteractor: ChatInteractor
    val localeManager: LocaleManager
    val featureTogglesManager : FeatureTogglesManager
    val notificationManager: NotificationManager
    /**
     * Receives the flow's own outward actions, while the nested features' coordinators come from
     * CatalogDetailsFeatureCoordinatorModule.
     */
    val catalogDetailsFeatureCoordinator: FeatureCoordinator<CatalogDetailsFeature.Action>
    val errorHandler : ErrorHandler
    val uiLocalizator: UiLocalizator
    val keyboardStatusRelay: KeyboardStatusRelay
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    /**
     * The get: target puts the Named qualifier on the generated getter, where Dagger reads it. The
     * component therefore offers this value only to injection points that ask for an
     * ObservableValue<AddCreditCard3dsResult> with this exact name.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val faqInteractor: FaqInteractor
    val tabbyInteractor: TabbyInteractor
    val schedulerProvider: SchedulerProvider
}
