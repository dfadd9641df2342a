/*
 * Lists, as read-only properties, the services the active-orders feature takes from its host. They
 * cover cart, order, payment, session, settings and locale services; UI helpers such as the
 * resource manager, localizer and error handler; the scheduler provider; and wallet, Tabby and
 * subscription-payment interactors. The interface holds no state: whatever implements it supplies
 * each instance, and callers read them independently in any order.
 */
package com.ixbevex.orders.ui.active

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

interface ActiveOrdersFeatureDependencies {
    val shoppingCartInteractor: ShoppingCartInteractor

    val orderInteractor: OrderInteractor

    val resourceManager: ResourceManager

    val faqInteractor: FaqInteractor

    val paymentInteractor: PaymentInteractor

    val sessionInteractor: SessionInteractor

    val mobileSettingsInteractor: MobileSettingsInteractor

    val localeManager: LocaleManager

    val notificationManager: NotificationManager

    val uiLocalizator: UiLocalizator

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    /**
     * Typed to ActiveOrdersFeature.Action, while the companion module binds a coordinator typed to
     * PayNowFeature.Action, so Dagger treats the two as separate keys even when both come from one
     * router.
     */
    val activeOrdersFeatureCoordinator: FeatureCoordinator<ActiveOrdersFeature.Action>

    val featureTogglesManager: FeatureTogglesManager

    val errorHandler: ErrorHandler

    val schedulerProvider: SchedulerProvider

    //region Payment Site

    val walletInteractor: WalletInteractor


    //endregion

    //region TABBY
    val tabbyInteractor: TabbyInteractor

    val payNowService: PayNowService

    /**
     * The get: target puts the Named qualifier on the generated getter, where Dagger reads it, so
     * this resolves only to the binding registered under that exact name.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    //endregion

    //region card for Subscription
    val walletTopUpInteractor: WalletTopUpInteractor

    /**
     * The subscription flow is split across separate top-up, subscription, checkout, payment and
     * payment-status interactors, each supplied on its own.
     */
    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    //endregion


}
