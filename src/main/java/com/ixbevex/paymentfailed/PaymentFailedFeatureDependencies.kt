/*
 * Lists what the host must supply to build the payment-failed graph. These are locale, error
 * handling, schedulers, notifications, session, localization, resources and feature toggles, plus
 * the order, cart, contact, payment, Tabby, wallet and top-up interactors and the deeplink helper.
 * PaymentFailedFeature.Dependencies extends this interface and is the component's dependency, so
 * Dagger turns each getter into a binding inside the graph.
 */
package com.ixbevex.paymentfailed

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.TaskNotificationService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.order.PaymentFailedOrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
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

interface PaymentFailedFeatureDependencies {

    val localeManager: LocaleManager

    val errorHandler: ErrorHandler

    val schedulerProvider: SchedulerProvider

    val notificationManager: NotificationManager

    val taskNotificationService: TaskNotificationService

    val sessionInteractor: SessionInteractor

    val uiLocalizator: UiLocalizator

    val resourceManager: ResourceManager

    val featureTogglesManager: FeatureTogglesManager

    val orderInteractor: OrderInteractor

    val shoppingCartInteractor: ShoppingCartInteractor

    val mobileSettingsInteractor: MobileSettingsInteractor

    val contactInteractor: ContactInteractor

    val paymentInteractor: PaymentInteractor

    val tabbyInteractor: TabbyInteractor

    val walletInteractor: WalletInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val paymentFailedOrderInteractor: PaymentFailedOrderInteractor

    /**
     * Receives the PaymentFailedFeature.Action values, so this binding is how the flow reports
     * support requests, exit and completion to the host.
     */
    val paymentFailedFeatureCoordinator: FeatureCoordinator<PaymentFailedFeature.Action>

    /**
     * The qualifier sits on the getter because that is where Dagger reads it for component
     * dependencies, and consumers must ask for the same name. Unlike the selected-method holder,
     * which the feature's module creates per component, this 3DS result holder comes from the host
     * and is shared with it.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

}
