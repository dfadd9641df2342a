/*
 * Lists everything the pay-now host component takes from its outer graph. As a Dagger component
 * dependency, each property getter becomes a binding for its return type, so the pay-now graph and
 * its children can inject these types directly. The outer graph must provide every property, or
 * its implementation will not compile. Only one binding is qualified, the named ObservableValue;
 * all others are keyed by type alone.
 */
package com.ixbevex.paynow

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
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.utils.PayNowManager
import javax.inject.Named

/**
 * Dagger rejects two unqualified properties of the same type here, so a second binding of an
 * existing type needs a qualifier.
 */
interface PayNowFeatureDependencies {

    val payNowInteractor: PayNowInteractor

    val payNowManager: PayNowManager

    val featureTogglesManager: FeatureTogglesManager

    val resourceManager: ResourceManager

    val errorHandler: ErrorHandler

    val tabbyInteractor: TabbyInteractor

    val sessionInteractor: SessionInteractor

    val mobileSettingsInteractor: MobileSettingsInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val localeManager: LocaleManager

    val paymentInteractor: PaymentInteractor

    val orderInteractor: OrderInteractor

    val walletInteractor: WalletInteractor

    val schedulerProvider: SchedulerProvider

    val notificationManager: NotificationManager

    val faqInteractor: FaqInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    /**
     * The get: target puts the qualifier on the getter. The binding is keyed by this name, and the
     * property name does not matter to Dagger. Consumers must inject it with the same Named value.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val payNowService: PayNowService

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val uiLocalizator: UiLocalizator

    /**
     * Dagger treats each type argument of FeatureCoordinator as a separate key, so this binding
     * for PayNowFeature.Action does not clash with the three child-feature coordinators in
     * PayNowFeatureCoordinatorModule.
     */
    val payNowFeatureCoordinator: FeatureCoordinator<PayNowFeature.Action>
}
