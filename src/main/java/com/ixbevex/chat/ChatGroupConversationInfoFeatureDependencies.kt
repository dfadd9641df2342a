/*
 * Lists everything the group-conversation info flow needs from its parent graph. The info
 * component declares the Dependencies interface that extends this one, and it also implements the
 * details feature's Dependencies. Members here are therefore what that component can hand on to
 * the details feature. The interactor set otherwise matches the details and add-member lists, with
 * contact access and a phone formatter added.
 */
package com.ixbevex.chat

import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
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
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

interface ChatGroupConversationInfoFeatureDependencies {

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
    val chatInteractor: ChatInteractor

    val faqInteractor: FaqInteractor

    val orderInteractor: OrderInteractor

    val paymentInteractor: PaymentInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val sessionInteractor: SessionInteractor

    val tabbyInteractor: TabbyInteractor

    val walletInteractor: WalletInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val mobileSettingsInteractor: MobileSettingsInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    val contactInteractor: ContactInteractor
    //endregion

    //region Service deps
    val payNowService: PayNowService
    //endregion

    //region Utility deps
    val phoneFormatter: PhoneFormatter

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    /**
     * Also declared by the details feature's Dependencies, so the info component has to expose it.
     */
    val chatErrorHandler: ChatErrorHandler
    //endregion

    //region Coordinators
    val chatGroupConversationInfoFeatureCoordinator: FeatureCoordinator<ChatGroupConversationInfoFeature.Action>
    //endregion

    //region Observables
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    //endregion

}
