package com.ixbevex.delivery.ui.delivertoaddresscheckout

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
 * Shared services the host must expose for this checkout; the feature's own Dependencies interface
 * extends this list.
 */
interface DeliverToAddressCheckoutFeatureDependencies {

    /**
     * Coordinator that receives this feature's Action values and turns them into navigation.
     */
    fun getDeliverToAddressCheckoutFeatureCoordinator(): FeatureCoordinator<DeliverToAddressCheckoutFeature.Action>

    fun getResourceManager(): ResourceManager

    fun getErrorHandler(): ErrorHandler

    fun getSchedulerProvider(): SchedulerProvider

    fun getSessionInteractor(): SessionInteractor

    fun getPaymentDeeplinkHelper(): PaymentDeeplinkHelper

    /**
     * The qualifier must match the name under which the host binds this value, or Dagger fails to
     * find the binding.
     */
    @Named("AddCreditCard3dsResultObservableValue")
    fun getAddCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue(): ObservableValue<AddCreditCard3dsResult>

    fun getUiLocalizator(): UiLocalizator

    fun getMobileSettingsInteractor(): MobileSettingsInteractor

    fun getFaqInteractor(): FaqInteractor

    fun getTabbyInteractor(): TabbyInteractor

    fun getNotificationManager(): NotificationManager

    fun getPayNowService(): PayNowService

    fun getShoppingCartInteractor(): ShoppingCartInteractor

    fun getOrderInteractor(): OrderInteractor

    fun getLocaleManager(): LocaleManager

    fun getPaymentInteractor(): PaymentInteractor

    fun getWalletInteractor(): WalletInteractor

    fun getWalletTopUpInteractor(): WalletTopUpInteractor

    fun getWalletSubscriptionCheckoutInteractor(): WalletSubscriptionCheckoutInteractor

    fun getWalletSubscriptionPaymentInteractor(): WalletSubscriptionPaymentInteractor

    fun getWalletSubscriptionPaymentStatusInteractor(): WalletSubscriptionPaymentStatusInteractor

    fun getWalletSubscriptionInteractor(): WalletSubscriptionInteractor

    /**
     * Toggles are read from the host so the checkout uses the same flags as the rest of the app.
     */
    fun getFeatureTogglesManager(): FeatureTogglesManager

}
