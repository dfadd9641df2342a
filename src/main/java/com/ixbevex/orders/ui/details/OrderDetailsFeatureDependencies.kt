/*
 * Lists what the order-details graph must receive from its host. That covers the order, settings
 * and FAQ interactors, and the UI helpers for errors, localisation, resources and scheduling. It
 * also covers the payment, wallet, cart, session and Tabby interactors, plus the coordinator for
 * OrderDetailsFeature actions and a named observable of card-adding 3DS results. Dagger treats
 * each property as a provision that the Component takes from its dependency. Adding a property
 * here therefore forces every host implementation to supply that value.
 */
package com.ixbevex.orders.ui.details

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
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
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface OrderDetailsFeatureDependencies {
    val orderInteractor: OrderInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val faqInteractor: FaqInteractor

    val errorHandler: ErrorHandler
    /**
     * Sink for OrderDetailsFeature.Action events. Typing it to that sealed class keeps other
     * features' actions from reaching it.
     */
    val orderDetailsFeatureCoordinator: FeatureCoordinator<OrderDetailsFeature.Action>
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager
    val schedulerProvider: SchedulerProvider
    val featureTogglesManager: FeatureTogglesManager
    val paymentInteractor: PaymentInteractor
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    /**
     * Each wallet interactor is a separate provision, so each can be injected on its own.
     */
    val walletInteractor: WalletInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val localeManager: LocaleManager
    val shoppingCartInteractor: ShoppingCartInteractor
    val sessionInteractor: SessionInteractor
    val tabbyInteractor: TabbyInteractor
    val notificationManager: NotificationManager

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
