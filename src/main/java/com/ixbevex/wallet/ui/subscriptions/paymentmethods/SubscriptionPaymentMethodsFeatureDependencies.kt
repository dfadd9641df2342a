/*
 * Lists the objects the parent must supply for the subscription payment methods flow.
 * SubscriptionPaymentMethodsFeature.Dependencies extends it, and Dagger exposes each property as a
 * binding inside that component, where the nested features' dependencies are also met. The first
 * property is the coordinator that receives the flow's Action values.
 */
package com.ixbevex.wallet.ui.subscriptions.paymentmethods

import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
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

interface SubscriptionPaymentMethodsFeatureDependencies {
    val subscriptionPaymentMethodsFeatureCoordinator:
            FeatureCoordinator<SubscriptionPaymentMethodsFeature.Action>
    val schedulerProvider: SchedulerProvider
    val uiLocalizator: UiLocalizator
    val resourceManager: ResourceManager
    val walletInteractor: WalletInteractor
    val errorHandler: ErrorHandler
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    /**
     * The qualifier goes on the getter because Dagger reads it from the provision method. The
     * parent must bind the ObservableValue under the same name, and bindings of that type without
     * the qualifier do not match.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue:
            ObservableValue<AddCreditCard3dsResult>
    val shoppingCartInteractor: ShoppingCartInteractor
    val notificationManager: NotificationManager
    val walletTopUpInteractor: WalletTopUpInteractor
    val sessionInteractor: SessionInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val tabbyInteractor: TabbyInteractor
    val paymentInteractor: PaymentInteractor
    val featureTogglesManager: FeatureTogglesManager
}
