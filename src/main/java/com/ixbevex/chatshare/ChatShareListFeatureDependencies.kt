/*
 * Declares the base set of services the contact-list component needs from its component
 * dependency; ChatShareListFeature.Dependencies adds seven more on top. Dagger treats each
 * property as a provision method, so the supplier must provide every one, even those the list
 * screen never touches. In the chat-share flow the coordinator comes from
 * ChatShareFeatureCoordinatorModule and the rest from ChatShareFeatureDependencies.
 */
package com.ixbevex.chatshare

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

interface ChatShareListFeatureDependencies {
    /**
     * Destination of ChatShareListFeature.Action; this is the one member that
     * ChatShareFeatureDependencies does not repeat.
     */
    val chatShareListFeatureCoordinator: FeatureCoordinator<ChatShareListFeature.Action>
    /**
     * Nothing in this interface uses the wallet, payment and cart services; declaring them only
     * makes them injectable inside the list component's graph.
     */
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val sessionInteractor: SessionInteractor
    val notificationManager: NotificationManager
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val orderInteractor: OrderInteractor
    val featureTogglesManager: FeatureTogglesManager
    val localeManager: LocaleManager
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider
    val faqInteractor: FaqInteractor
    val payNowService: PayNowService
    /**
     * The getter qualifier must carry exactly this name, because the supplier's binding is matched
     * by name as well as type.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
