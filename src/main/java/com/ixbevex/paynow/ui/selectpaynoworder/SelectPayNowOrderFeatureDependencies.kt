/*
 * Declares everything the select-pay-now-order flow takes from its host: domain interactors, UI
 * helpers, a scheduler provider and shared stores. SelectPayNowOrderFeature.Dependencies extends
 * this interface, and its component takes that as a Dagger dependency. Each getter here therefore
 * becomes a binding that the component and the child features it serves can inject.
 */
package com.ixbevex.paynow.ui.selectpaynoworder

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.order.OrderInteractor
import com.ixbevex.core.model.interactor.payment.PaymentInteractor
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.core.model.interactor.tabby.TabbyInteractor
import com.ixbevex.core.model.interactor.wallet.WalletInteractor
import com.ixbevex.core.model.interactor.wallet.WalletTopUpInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.paynow.entity.CourierPaymentDataStore
import com.ixbevex.paynow.model.interactor.PayNowInteractor
import com.ixbevex.paynow.utils.PayNowManager

import javax.inject.Named

interface SelectPayNowOrderFeatureDependencies {
    val orderInteractor: OrderInteractor
    val walletInteractor: WalletInteractor
    val payNowInteractor: PayNowInteractor
    val payNowManager: PayNowManager
    val paymentInteractor: PaymentInteractor
    val notificationManager: NotificationManager
    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler
    val courierPaymentDataStore: CourierPaymentDataStore
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    /**
     * The host provides the scheduler provider instead of this graph creating one, so every
     * consumer in the flow uses the host's instance.
     */
    val schedulerProvider: SchedulerProvider
    val tabbyInteractor: TabbyInteractor
    val resourceManager: ResourceManager
    val sessionInteractor: SessionInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val featureTogglesManager: FeatureTogglesManager
    val shoppingCartInteractor: ShoppingCartInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
}
