/*
 * Lists everything the host app must supply to the top-up feature component: error handling,
 * resources, localisation, schedulers, notifications, interactors for session, cart, payment,
 * wallet, wallet top-up, mobile settings and Tabby, feature toggles, and a payment deeplink
 * helper. PaymentMethodsTopUpFeature.Dependencies extends this interface, and Component declares
 * it as a component dependency. As a result, Dagger turns each property getter into a binding in
 * the feature graph. Most properties are typed without qualifiers, so the implementing object must
 * return exactly one instance per type.
 */
package com.ixbevex.paymentmethodstopup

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

interface PaymentMethodsTopUpFeatureDependencies {
    val errorHandler: ErrorHandler
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    /**
     * Receives the feature's Action values, such as a selected payment method or exit, and passes
     * them to the host.
     */
    val paymentMethodsTopUpFeatureCoordinator: FeatureCoordinator<PaymentMethodsTopUpFeature.Action>
    val schedulerProvider: SchedulerProvider
    val notificationManager: NotificationManager
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val paymentInteractor: PaymentInteractor
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val tabbyInteractor: TabbyInteractor
    val featureTogglesManager: FeatureTogglesManager

    /**
     * The qualifier is placed on the getter because Dagger reads component dependencies through
     * their getter methods. Injection sites must use the same name, or the binding will not
     * resolve.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
