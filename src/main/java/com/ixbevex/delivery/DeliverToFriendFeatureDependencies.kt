/*
 * Declares, as read-only properties, the services a host must expose for the deliver-to-friend
 * feature: interactors for delivery, cart, orders, payment, wallet and subscriptions, plus UI
 * helpers such as localization, error handling, phone formatting and keyboard status. Nothing is
 * computed here. Whatever implements the interface supplies each instance. Many members share
 * their name and type with DeliverToMeFeatureDependencies, so changing one of them may also need
 * the matching change there.
 */
package com.ixbevex.delivery

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryInteractor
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
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

/**
 * Every member is a no-argument getter. When the interface serves as a Dagger component
 * dependency, each getter becomes a binding of its return type inside that component.
 */
interface DeliverToFriendFeatureDependencies {

    val deliveryInteractor: DeliveryInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val orderInteractor: OrderInteractor

    val notificationManager: NotificationManager

    val paymentInteractor: PaymentInteractor

    /**
     * Typed on DeliverToFriendFeature.Action, so only that feature's actions fit this coordinator,
     * and it cannot be swapped for another feature's coordinator.
     */
    val deliverToFriendFeatureCoordinator: FeatureCoordinator<DeliverToFriendFeature.Action>

    val tabbyInteractor: TabbyInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletInteractor: WalletInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val uiLocalizator: UiLocalizator

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val schedulerProvider: SchedulerProvider

    /**
     * Four distinct subscription interactors are required, and each must be supplied separately.
     */
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val sessionInteractor: SessionInteractor
    val faqInteractor: FaqInteractor

    val payNowService: PayNowService
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val featureTogglesManager: FeatureTogglesManager
    val mobileSettingsInteractor: MobileSettingsInteractor
    val localeManager: LocaleManager
    val phoneFormatter: PhoneFormatter

    val contactInteractor: ContactInteractor
    val keyboardStatusRelay: KeyboardStatusRelay
}
