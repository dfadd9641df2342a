/*
 * Lists the objects the product details graph must receive from outside: cart, order, payment,
 * wallet and subscription interactors, chat and FAQ sources, locale and UI helpers, and the
 * coordinator for the screen's own actions. ProductDetailsFeature.Dependencies extends it, and
 * Dagger treats each property as a provision from the component dependency. As a result, every
 * type here can be injected inside the feature without a module providing it.
 */
package com.ixbevex.catalog.ui.productdetails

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
 * The properties are abstract vals with no defaults, so whatever object is passed to the Factory
 * must implement every one of them.
 */
interface ProductDetailsFeatureDependencies {
    /**
     * The Named qualifier sits on the getter because Dagger reads the getter as the provision
     * method. Consumers must request the same name to receive this value.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    val chatInteractor: ChatInteractor
    val contactInteractor: ContactInteractor
    val errorHandler: ErrorHandler
    val faqInteractor: FaqInteractor
    val featureTogglesManager: FeatureTogglesManager
    val localeManager: LocaleManager
    val mobileSettingsInteractor: MobileSettingsInteractor
    val notificationManager: NotificationManager
    val orderInteractor: OrderInteractor
    val payNowService: PayNowService
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val paymentInteractor: PaymentInteractor
    /**
     * The screen's own actions leave through this coordinator. The nested features instead get
     * coordinators that ProductDetailsFeatureCoordinatorModule derives from the host router.
     */
    val productDetailsFeatureCoordinator: FeatureCoordinator<ProductDetailsFeature.Action>
    val resourceManager: ResourceManager
    val schedulerProvider: SchedulerProvider
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val tabbyInteractor: TabbyInteractor
    val uiLocalizator: UiLocalizator
    val walletInteractor: WalletInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
}
