/*
 * Declares what the host must supply to the order-progress feature.
 * OrderProgressFeature.Dependencies extends this interface and serves as the component's
 * dependency, so Dagger turns each property into a binding that Module's providers and the
 * injected fragment can request. Dagger reads these properties from the host object when needed,
 * so their lifetimes and scopes stay with the host rather than with the feature component.
 */
package com.ixbevex.orders.ui.progress

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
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
import com.ixbevex.corestomp.StompService
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface OrderProgressFeatureDependencies {
    val resourceManager : ResourceManager
    val errorHandler : ErrorHandler
    val uiLocalizator : UiLocalizator
    val shoppingCartInteractor: ShoppingCartInteractor
    /**
     * The implementation comes from the host, so how each OrderProgressFeature.Action is handled
     * is decided outside this feature.
     */
    val orderProgressFeatureCoordinator: FeatureCoordinator<OrderProgressFeature.Action>
    val orderInteractor: OrderInteractor
    val faqInteractor: FaqInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val stompService: StompService
    val schedulerProvider: SchedulerProvider
    val sessionInteractor: SessionInteractor
    val welleLorInteractor : WelleLorInteractor
    val featureTogglesManager: FeatureTogglesManager
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val localeManager: LocaleManager
    /**
     * Module's providePayNowInteractor uses this service and narrows its pay-now list to the bound
     * order id.
     */
    val payNowService: PayNowService

    /**
     * The qualifier sits on the getter because Dagger treats the getter as the provision method.
     * Injection sites must ask for the same name, since an unqualified request for this type finds
     * no binding here.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
