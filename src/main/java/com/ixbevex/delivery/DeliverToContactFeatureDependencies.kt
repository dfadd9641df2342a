/*
 * Declares what the host must supply to the deliver-to-contact feature's Dagger graph. Each val
 * becomes a getter that Dagger treats as a provision method, making its type injectable in
 * DeliverToContactFeature.Component, which reaches this interface through
 * DeliverToContactFeature.Dependencies. Compared with the address flow, it adds contact lookup and
 * phone formatting and drops the location helpers. DeliverToFriendFeature.Component also
 * implements that Dependencies interface, so when the contact flow is built from inside the friend
 * flow, that component answers every getter here from its own graph.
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

interface DeliverToContactFeatureDependencies {
    val resourceManager: ResourceManager
    val contactInteractor: ContactInteractor
    val deliveryInteractor: DeliveryInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val orderInteractor: OrderInteractor
    val payNowService: PayNowService
    val faqInteractor: FaqInteractor
    val sessionInteractor: SessionInteractor
    val phoneFormatter: PhoneFormatter
    val tabbyInteractor: TabbyInteractor
    val paymentInteractor: PaymentInteractor
    /**
     * Inside the friend flow, this binding comes from DeliverToFriendFeatureCoordinatorModule,
     * which returns the friend flow's router cast to this type.
     */
    val deliverToContactFeatureCoordinator: FeatureCoordinator<DeliverToContactFeature.Action>
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val mobileSettingsInteractor: MobileSettingsInteractor
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val notificationManager: NotificationManager
    val localeManager: LocaleManager

    /**
     * The get: target puts the qualifier on the getter, where Dagger reads it; the providing graph
     * must bind the value under exactly this name, or compilation fails with a missing binding.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    /**
     * These are four separate subscription interactors, each its own binding; adding or removing
     * one here changes what every implementing component must be able to provide.
     */
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val featureTogglesManager: FeatureTogglesManager
    val schedulerProvider: SchedulerProvider
    val errorHandler: ErrorHandler
    val uiLocalizator: UiLocalizator
    val keyboardStatusRelay: KeyboardStatusRelay
}
