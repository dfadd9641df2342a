/*
 * Declares the objects the order map component must receive from its host: order, FAQ, session,
 * cart, wallet and payment interactors, UI helpers, schedulers and the screen's coordinator.
 * OrderMapFeature.Dependencies extends this interface, and Dagger reads each getter as a provision
 * for the component. Nullable members may be absent, and one member is resolved only through a
 * named qualifier.
 */
package com.ixbevex.orders.ui.map

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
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
import com.ixbevex.corestomp.StompService
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import javax.inject.Named

interface OrderMapFeatureDependencies {

    val orderInteractor: OrderInteractor
    val faqInteractor: FaqInteractor
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    /**
     * This coordinator receives the OrderMapFeature.Action values that the screen emits.
     */
    val orderMapFeatureCoordinator: FeatureCoordinator<OrderMapFeature.Action>

    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider

    val walletInteractor: WalletInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    /**
     * These four wallet interactors are nullable, so every injection site that takes them has to
     * accept null.
     */
    val walletTopUpInteractor: WalletTopUpInteractor?
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor?
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor?
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor?
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    /**
     * The qualifier is placed on the getter because that is where Dagger reads it. Consumers must
     * ask for this exact name to get the value, which may be null.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>?

    val mobileSettingsInteractor: MobileSettingsInteractor
    val welleLorInteractor: WelleLorInteractor
    val localeManager: LocaleManager
    val featureTogglesManager: FeatureTogglesManager
    val stompService: StompService
    val notificationManager: NotificationManager

    /**
     * Module.providePayNowInteractor consumes this service to build the interactor that filters
     * entries to the current order.
     */
    val payNowService: PayNowService

}
