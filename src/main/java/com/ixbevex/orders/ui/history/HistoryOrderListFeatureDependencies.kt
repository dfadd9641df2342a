/*
 * Lists every object the host app must hand to the order-history feature. Through
 * HistoryOrderListFeature.Dependencies, Dagger exposes each getter as a binding in the feature
 * component. The set covers error and resource handling, orders, the cart, the session, payment,
 * wallet top-up and subscription flows, and navigation.
 */
package com.ixbevex.orders.ui.history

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

interface HistoryOrderListFeatureDependencies {
    /**
     * Each property acts as a component dependency method: Dagger calls the getter whenever the
     * graph needs that type, so the host decides whether the instance is shared.
     */
    val errorHandler: ErrorHandler
    val notificationManager: NotificationManager
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val payNowService: PayNowService
    val orderInteractor: OrderInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val sessionInteractor: SessionInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val featureTogglesManager: FeatureTogglesManager
    val walletInteractor: WalletInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val localeManager: LocaleManager
    val schedulerProvider: SchedulerProvider
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val faqInteractor: FaqInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    /**
     * These are distinct types, so each one gets its own binding and the host must supply all
     * four.
     */
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    /**
     * Receives HistoryOrderListFeature.Action values, so the host decides where the feature
     * navigates, not this module.
     */
    val historyOrderListFeatureCoordinator: FeatureCoordinator<HistoryOrderListFeature.Action>

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
