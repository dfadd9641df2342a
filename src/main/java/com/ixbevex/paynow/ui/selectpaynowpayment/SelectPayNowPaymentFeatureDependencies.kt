/*
 * Lists what the host must supply to build the pay-now selection feature. The feature's Dagger
 * component takes an implementation as a component dependency, so each property becomes a binding
 * inside that graph, with the observable bound under its Named qualifier.
 */
package com.ixbevex.paynow.ui.selectpaynowpayment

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

/**
 * Implemented by the parent fragment's or the activity's component. The dialog casts that
 * component to SelectPayNowPaymentFeature.Dependencies, which extends this interface, and throws
 * if neither one matches.
 */
interface SelectPayNowPaymentFeatureDependencies {

    // Coordinator
    val selectPayNowPaymentFeatureCoordinator: FeatureCoordinator<SelectPayNowPaymentFeature.Action>

    // Interactors
    val sessionInteractor: SessionInteractor
    /**
     * Dagger resolves the component's getters for the payment-methods feature from bindings like
     * these, so removing one can break the generated component if that feature needs it.
     */
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val paymentInteractor: PaymentInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val tabbyInteractor: TabbyInteractor

    // Observables
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue:
            ObservableValue<AddCreditCard3dsResult>

    // Utils
    val resourceManager: ResourceManager
    /**
     * Of these utilities, the dialog itself injects only UiLocalizator; the coordinator it injects
     * also comes from this interface.
     */
    val uiLocalizator: UiLocalizator
    val schedulerProvider: SchedulerProvider
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val errorHandler: ErrorHandler
    val featureTogglesManager: FeatureTogglesManager
    val notificationManager: NotificationManager
}
