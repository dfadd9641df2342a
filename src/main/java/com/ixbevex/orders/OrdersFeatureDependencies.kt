/*
 * Declares every object the orders feature expects its host to supply, as read-only properties.
 * OrdersFeature.Dependencies inherits them, and the Dagger component takes that interface as its
 * dependency. Dagger exposes each property as a provision to the feature's graph, so adding a
 * property makes it injectable inside the feature, and every implementer of the interface must
 * then provide it. The set spans orders, payments, wallet and subscriptions, chat, session and UI
 * helpers.
 */
package com.ixbevex.orders

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.download.OrderVideoManager
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.TimeCorrectionInteractor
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
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.corestomp.StompService
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface OrdersFeatureDependencies {

    /**
     * The Named qualifier sits on the getter so Dagger binds the value under that qualifier. An
     * unqualified request for ObservableValue<AddCreditCard3dsResult> would not match it, and the
     * name must match the one used at injection sites exactly.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val appInfo: AppInfo

    val appUpdateInteractor: AppUpdateInteractor

    val chatInteractor: ChatInteractor

    val contactInteractor: ContactInteractor

    val errorHandler: ErrorHandler

    val faqInteractor: FaqInteractor

    val featureTogglesManager: FeatureTogglesManager

    val localeManager: LocaleManager

    val mobileSettingsInteractor: MobileSettingsInteractor

    val notificationManager: NotificationManager

    val welleLorInteractor: WelleLorInteractor

    val orderInteractor: OrderInteractor

    val orderVideoManager: OrderVideoManager

    /**
     * Unlike the sub-feature coordinators built in OrdersFeatureCoordinatorModule, the coordinator
     * for OrdersFeature.Action comes from the host, which is the side that receives the actions
     * listed there.
     */
    val ordersFeatureCoordinator: FeatureCoordinator<OrdersFeature.Action>

    val payNowService: PayNowService

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val paymentInteractor: PaymentInteractor

    val resourceManager: ResourceManager

    /**
     * Components inside the feature get their schedulers from here, so the host decides which
     * threads they use.
     */
    val schedulerProvider: SchedulerProvider

    val sessionInteractor: SessionInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val stompService: StompService

    val tabbyInteractor: TabbyInteractor

    val timeCorrectionInteractor: TimeCorrectionInteractor

    val uiLocalizator: UiLocalizator

    /**
     * The wallet, top-up and subscription checkout, payment and status interactors are six
     * separate bindings, and each one must be supplied individually.
     */
    val walletInteractor: WalletInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletTopUpInteractor: WalletTopUpInteractor
}
