/*
 * Declares, as read-only properties, the services a host must supply to the deliver-to-address
 * checkout feature. DeliverToAddressCheckoutFeature.Dependencies extends this interface. Through
 * the component's dependencies entry, Dagger turns each getter into a binding inside the feature
 * graph. Nothing here holds state or needs calls in a set order; the implementing host decides
 * each object's lifetime.
 */
package com.ixbevex.delivery.ui.delivertoaddresscheckout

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
 * Every member is an abstract val, so an implementor only needs matching getters, for example
 * properties on a host component.
 */
interface DeliverToAddressCheckoutFeatureDependencies {

    /**
     * Typed to this feature's sealed Action, so only those navigation requests can be passed to
     * it.
     */
    val deliverToAddressCheckoutFeatureCoordinator: FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>

    val resourceManager: ResourceManager

    val errorHandler: ErrorHandler

    val schedulerProvider: SchedulerProvider

    val sessionInteractor: SessionInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val uiLocalizator: UiLocalizator

    val mobileSettingsInteractor: MobileSettingsInteractor

    val faqInteractor: FaqInteractor

    val tabbyInteractor: TabbyInteractor

    val notificationManager: NotificationManager

    val payNowService: PayNowService

    val shoppingCartInteractor: ShoppingCartInteractor

    val orderInteractor: OrderInteractor

    val localeManager: LocaleManager

    val paymentInteractor: PaymentInteractor

    /**
     * The wallet-related interactors are listed as separate bindings, so each can be injected
     * without the others.
     */
    val walletInteractor: WalletInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    /**
     * Exposed here so that code built in the feature graph can read toggles from the host's
     * manager.
     */
    val featureTogglesManager: FeatureTogglesManager

}
