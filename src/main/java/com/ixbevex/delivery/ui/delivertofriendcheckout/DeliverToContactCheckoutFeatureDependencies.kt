/*
 * Declares the services the checkout component takes from its parent: resource, locale, scheduling
 * and error helpers, cart, session, order, payment, wallet and subscription interactors, FAQ,
 * settings, toggles, pay-now, Tabby and deeplink helpers.
 * DeliverToContactCheckoutFeature.Dependencies extends this interface, and the component lists
 * that type as a component dependency. Dagger therefore turns each property getter into a binding
 * that the checkout graph, including pay-now code running inside it, can inject by type.
 */
package com.ixbevex.delivery.ui.delivertofriendcheckout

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

/**
 * DeliverToContactCheckoutFeature.Dependencies adds the contact, delivery, payment-method and
 * keyboard members on top of these, so a parent implementing it must supply both sets.
 */
interface DeliverToContactCheckoutFeatureDependencies {

    val resourceManager: ResourceManager
    val shoppingCartInteractor: ShoppingCartInteractor
    val notificationManager: NotificationManager
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider
    val localeManager: LocaleManager
    val errorHandler: ErrorHandler
    val featureTogglesManager: FeatureTogglesManager

    /**
     * Receives every DeliverToContactCheckoutFeature.Action the checkout emits; what Done, Exit,
     * ChangeContact and the others do is up to the parent's implementation.
     */
    val deliverToContactCheckoutFeatureCoordinator: FeatureCoordinator<DeliverToContactCheckoutFeature.Action>

    val sessionInteractor: SessionInteractor

    val orderInteractor: OrderInteractor

    val walletInteractor: WalletInteractor

    val paymentInteractor: PaymentInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val mobileSettingsInteractor: MobileSettingsInteractor

    /**
     * Qualified by name, so the parent must expose it under this exact name.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val faqInteractor: FaqInteractor

    val payNowService: PayNowService

    val tabbyInteractor: TabbyInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

}
