package com.ixbevex.delivery.ui.delivertofriendcheckout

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
 * Bindings the parent component must expose for this checkout; Dagger checks them when the
 * component is generated, so removing one breaks any consumer in the graph.
 */
interface DeliverToContactCheckoutFeatureDependencies {

    fun getResourceManager(): ResourceManager
    fun getShoppingCartInteractor(): ShoppingCartInteractor
    fun getNotificationManager(): NotificationManager
    fun getUiLocalizator(): UiLocalizator
    fun getSchedulerProvider(): SchedulerProvider
    fun getLocaleManager(): LocaleManager
    fun getErrorHandler(): ErrorHandler
    fun getFeatureTogglesManager(): FeatureTogglesManager

    /**
     * Receives every DeliverToContactCheckoutFeature.Action emitted by this checkout.
     */
    fun getDeliverToContactCheckoutFeatureCoordinator(): FeatureCoordinator<DeliverToContactCheckoutFeature.Action>

    fun getSessionInteractor(): SessionInteractor

    fun getOrderInteractor(): OrderInteractor

    fun getWalletInteractor(): WalletInteractor

    fun getPaymentInteractor(): PaymentInteractor

    fun getWalletTopUpInteractor(): WalletTopUpInteractor

    fun getWalletSubscriptionInteractor(): WalletSubscriptionInteractor

    fun getWalletSubscriptionPaymentInteractor(): WalletSubscriptionPaymentInteractor

    fun getWalletSubscriptionPaymentStatusInteractor(): WalletSubscriptionPaymentStatusInteractor

    fun getWalletSubscriptionCheckoutInteractor(): WalletSubscriptionCheckoutInteractor

    fun getMobileSettingsInteractor(): MobileSettingsInteractor

    /**
     * Qualified by name, so the parent must expose it under this exact name; it is nullable, so
     * callers must cope with no 3DS result source.
     */
    @Named("AddCreditCard3dsResultObservableValue")
    fun getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(): ObservableValue<AddCreditCard3dsResult>?

    fun getFaqInteractor(): FaqInteractor

    fun getPayNowService(): PayNowService

    fun getTabbyInteractor(): TabbyInteractor

    fun getPaymentDeeplinkHelper(): PaymentDeeplinkHelper

}
