/*
 * Lists what the host must provide for the pay-now subscription flow to run.
 * PayNowSubscriptionFeature.Dependencies extends this interface, and the feature's component
 * declares it as a component dependency. Each property here therefore becomes a binding in that
 * graph, and the object passed to the component factory must implement all of them. Adding a
 * property obliges every host implementation to supply it.
 */
package com.ixbevex.paynow.ui.subscription

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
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

interface PayNowSubscriptionFeatureDependencies {
    /**
     * The get: target puts the qualifier on the getter, where Dagger reads it; code in the graph
     * must request this value with the same name.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue:
            ObservableValue<AddCreditCard3dsResult>

    /**
     * Receives the Action values the flow emits, such as support conversation and call support
     * requests.
     */
    val payNowSubscriptionFeatureCoordinator:
            FeatureCoordinator<PayNowSubscriptionFeature.Action>

    val localeManager: LocaleManager
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider
    val shoppingCartInteractor: ShoppingCartInteractor
    val paymentInteractor: PaymentInteractor
    val walletInteractor: WalletInteractor
    val sessionInteractor: SessionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val featureTogglesManager: FeatureTogglesManager

    /**
     * Like every property here, this is only a provision method: the component exposes the value
     * but does not create it, so a host object that lacks one fails to compile rather than failing
     * at runtime.
     */
    val payNowService: PayNowService
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val faqInteractor: FaqInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val tabbyInteractor: TabbyInteractor
}
