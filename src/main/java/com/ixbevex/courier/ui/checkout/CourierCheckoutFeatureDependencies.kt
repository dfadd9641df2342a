/*
 * Lists the objects the courier checkout graph takes from its host. These are the coordinator for
 * checkout actions, locale and UI helpers, a scheduler provider, a pay-now service, a deeplink
 * helper, a feature toggle manager, and interactors for payment, cart, session, wallet, orders,
 * FAQ and notifications. CourierCheckoutFeature.Dependencies extends this interface. Because the
 * component declares that interface as its dependency, every property here becomes a provision the
 * graph can inject, and the host object passed to the factory must implement all of them.
 */
package com.ixbevex.courier.ui.checkout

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

interface CourierCheckoutFeatureDependencies {

    /**
     * Every CourierCheckoutFeature.Action the checkout emits goes through this coordinator, so the
     * host's implementation decides what Exit, payment changes and the other subtypes do.
     */
    val courierCheckoutFeatureCoordinator: FeatureCoordinator<CourierCheckoutFeature.Action>
    val localeManager: LocaleManager
    val paymentInteractor: PaymentInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val sessionInteractor: SessionInteractor
    val walletInteractor: WalletInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val tabbyInteractor: TabbyInteractor
    val orderInteractor: OrderInteractor
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager
    val schedulerProvider: SchedulerProvider
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val faqInteractor: FaqInteractor
    /**
     * The wallet subscription and top-up interactors are separate bindings. The graph can inject
     * each one independently.
     */
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val notificationManager: NotificationManager
    val featureTogglesManager: FeatureTogglesManager

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
