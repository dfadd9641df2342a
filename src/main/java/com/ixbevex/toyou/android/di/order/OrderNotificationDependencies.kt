/*
 * Lists what the order notification component takes from its parent graph: schedulers, UI helpers,
 * error handling, and the interactors and services for orders, payments, wallet top-ups and
 * subscriptions, rating, FAQ and messaging. Dagger turns each property getter into a binding
 * inside OrderNotificationComponent, so any listed type can be injected there without a provider
 * method. A type left out of this list cannot be resolved in that graph. The values come from
 * whatever object is passed as the factory's dependencies argument.
 */
package com.ixbevex.toyou.android.di.order

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.data.system.ContextHolder
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.messaging.UserTaskInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.rate.RateInteractor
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
import com.ixbevex.coreui.ui.ContextManager
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.SoundPlayer
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.app.model.interactors.session.AppSessionInteractor
import com.ixbevex.toyou.android.app.model.notification.fullscreen.FullScreenNotificationManager
import com.ixbevex.universalcore.entity.service.MobileServices
import javax.inject.Named

interface OrderNotificationDependencies {
    /**
     * Each property acts as a provision method. Dagger keys it by its type and qualifier only,
     * never by the property name, so two unqualified properties of the same type would collide.
     */
    val schedulerProvider: SchedulerProvider

    val resourceManager: ResourceManager

    val errorHandler: ErrorHandler

    val contactInteractor: ContactInteractor

    val welleLorInteractor: WelleLorInteractor

    val sessionInteractor: SessionInteractor

    val userTaskInteractor: UserTaskInteractor

    val orderInteractor: OrderInteractor

    val contextManager: ContextManager

    val contextHolder: ContextHolder

    val uiLocalizator: UiLocalizator

    val keyboardStatusRelay: KeyboardStatusRelay

    val mobileSettingsInteractor: MobileSettingsInteractor

    val notificationManager: NotificationManager

    val walletInteractor: WalletInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val tabbyInteractor: TabbyInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val featureTogglesManager: FeatureTogglesManager

    val stompService: StompService

    val deliveryLocationsInteractor: DeliveryLocationsInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val payNowService: PayNowService

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCheckoutCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val taskNotificationService: TaskNotificationService

    val soundPlayer: SoundPlayer

    val paymentInteractor: PaymentInteractor

    val faqInteractor: FaqInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val appInfo: AppInfo

    val rateInteractor: RateInteractor

    val mobileServices: MobileServices

    val localeManager: LocaleManager

    val appSessionInteractor: AppSessionInteractor

    /**
     * OrderNotificationModule.provideOrderNotificationCoordinator consumes this binding.
     */
    val fullScreenNotificationManager: FullScreenNotificationManager

    val paymentFailedOrderInteractor: PaymentFailedOrderInteractor
}
