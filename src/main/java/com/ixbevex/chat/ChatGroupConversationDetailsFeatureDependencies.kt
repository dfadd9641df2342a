/*
 * Lists the services, interactors and helpers that the group-conversation details feature takes
 * from its parent graph, all read-only and owned by the implementer.
 * ChatGroupConversationDetailsFeature.Dependencies extends this interface and is the component's
 * declared dependency. Dagger therefore turns each getter into a provision available to the
 * presenter and fragment served by that component. The final member is the coordinator that
 * receives the details feature's actions.
 */
package com.ixbevex.chat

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

interface ChatGroupConversationDetailsFeatureDependencies {

    //region Common deps
    val localeManager: LocaleManager

    val featureTogglesManager: FeatureTogglesManager

    val resourceManager: ResourceManager

    val errorHandler: ErrorHandler

    val uiLocalizator: UiLocalizator

    val notificationManager: NotificationManager

    val schedulerProvider: SchedulerProvider
    //endregion

    //region Interactor deps
    val faqInteractor: FaqInteractor

    val orderInteractor: OrderInteractor

    val paymentInteractor: PaymentInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val sessionInteractor: SessionInteractor

    val tabbyInteractor: TabbyInteractor

    /**
     * The wallet interactors are separate types, and each one needs its own binding in the
     * supplying graph.
     */
    val walletInteractor: WalletInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val mobileSettingsInteractor: MobileSettingsInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletTopUpInteractor: WalletTopUpInteractor
    //endregion

    //region Service dep
    val payNowService: PayNowService
    //endregion

    //region Utilities
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    //.endregion

    //region Observables
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    //endregion

    //region Coordinators
    val chatGroupConversationDetailsFeatureCoordinator: FeatureCoordinator<ChatGroupConversationDetailsFeature.Action>
    //endregion

}
