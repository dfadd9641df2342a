package com.ixbevex.toyou.android.app.ui.chat.conversations

import com.ixbevex.chat.coreui.model.interactor.CoreChatInteractor
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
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
 * Dagger turns each method's return type, plus any qualifier, into a binding for components that
 * depend on this interface. Method names play no part in matching, so two methods with the same
 * type and qualifier would clash.
 */
interface MessagesTabFeatureDependencies {
    /**
     * Actions from this tab go to this coordinator, so the host decides where they lead.
     */
    fun getMessagesTabFeatureCoordinator(): FeatureCoordinator<MessagesTabFeature.Action>
    fun getCoreChatInteractor(): CoreChatInteractor
    fun getOrderInteractor(): OrderInteractor
    fun getChatErrorHandler(): ChatErrorHandler
    fun getResourceManager(): ResourceManager
    fun getErrorHandler(): ErrorHandler
    fun getLocaleManager(): LocaleManager
    fun getUiLocalizator(): UiLocalizator
    fun getShoppingCartInteractor(): ShoppingCartInteractor
    fun getNotificationManager(): NotificationManager
    fun getPaymentInteractor(): PaymentInteractor
    fun getPayNowService(): PayNowService
    fun getWalletSubscriptionPaymentStatusInteractor(): WalletSubscriptionPaymentStatusInteractor
    fun getWalletSubscriptionPaymentInteractor(): WalletSubscriptionPaymentInteractor
    fun getWalletSubscriptionCheckoutInteractor(): WalletSubscriptionCheckoutInteractor
    fun getWalletSubscriptionInteractor(): WalletSubscriptionInteractor
    fun getTabbyInteractor(): TabbyInteractor
    fun getWalletInteractor(): WalletInteractor
    fun getWalletTopUpInteractor(): WalletTopUpInteractor
    /**
     * The qualifier is part of the binding key. The host must provide this value under the same
     * name, and an unqualified ObservableValue<AddCreditCard3dsResult> will not satisfy it.
     */
    @Named("AddCreditCard3dsResultObservableValue")
    fun getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(): ObservableValue<AddCreditCard3dsResult>
    fun getMobileSettingsInteractor(): MobileSettingsInteractor
    fun getPaymentDeeplinkHelper(): PaymentDeeplinkHelper

    fun getSessionInteractor(): SessionInteractor

    fun getFaqInteractor(): FaqInteractor

    fun getFeatureTogglesManager(): FeatureTogglesManager

    /**
     * Reached through component dependencies, so every feature below this one shares a single
     * scheduler source.
     */
    fun getSchedulerProvider(): SchedulerProvider
}
