/*
 * Declares every outside object the catalog flow reads. TaldeMexFlowFeature.Dependencies extends
 * this interface and serves as the Component's dependency, so Dagger treats each getter as a
 * binding available to everything that component builds. The getters cover interactors for
 * catalog, cart, delivery, orders, payments, wallet, subscriptions and chat, plus locale, error
 * handling, resources, keyboard state, feature toggles and schedulers. The component dependency
 * must implement all of them, and a missing member stops that implementation from compiling.
 */
package com.ixbevex.catalog

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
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

interface TaldeMexFlowFeatureDependencies {
    /**
     * Each getter is matched by its type alone, so the graph can hold only one binding per type,
     * except where a qualifier is added as below.
     */
    val catalogInteractor: CatalogInteractor

    val contactInteractor: ContactInteractor

    val deliveryDistanceInteractor: DeliveryDistanceInteractor

    val deliveryLocationsInteractor: DeliveryLocationsInteractor

    val faqInteractor: FaqInteractor

    val favoritesInteractor: FavoritesInteractor

    val localeManager: LocaleManager

    /**
     * The coordinator that receives TaldeMexFlowFeature.Action, that is, the requests this flow
     * passes up to its caller.
     */
    val taldeMexFlowFeatureCoordinator: FeatureCoordinator<TaldeMexFlowFeature.Action>

    val mobileSettingsInteractor: MobileSettingsInteractor

    val notificationManager: NotificationManager

    val welleLorInteractor: WelleLorInteractor

    val orderInteractor: OrderInteractor

    val payNowService: PayNowService

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val paymentInteractor: PaymentInteractor

    val sessionInteractor: SessionInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val tabbyInteractor: TabbyInteractor

    /**
     * Top-up, subscriptions, subscription checkout, subscription payment and payment status are
     * split across separate wallet interactors, each bound by its own type.
     */
    val walletInteractor: WalletInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    /**
     * These UI-side helpers come from the host just like the interactors, so the flow does not
     * construct its own.
     */
    val errorHandler: ErrorHandler

    val resourceManager: ResourceManager

    val uiLocalizator: UiLocalizator

    val keyboardStatusRelay: KeyboardStatusRelay

    val featureTogglesManager: FeatureTogglesManager

    val chatInteractor: ChatInteractor

    /**
     * The properties are non-null, so the implementer must return a real SchedulerProvider and
     * every other object here rather than null.
     */
    val schedulerProvider: SchedulerProvider
}
