/*
 * Lists the objects the TaldeMex feature takes from outside instead of building itself.
 * TaldeMexFeature.Dependencies extends this interface and is the component's dependency, so Dagger
 * turns every getter here into a binding for the whole feature graph, keyed by return type plus
 * any qualifier. The one @Named getter can therefore be reached only by requesting
 * ObservableValue<AddCreditCard3dsResult> with that same name.
 */
package com.ixbevex.toyou.android.app.ui.catalog.main

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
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
 * Removing a getter leaves any injection of that type in the feature graph unsatisfied, and Dagger
 * then fails at build time. Adding an unqualified type that one of the component's modules also
 * provides causes a duplicate binding error.
 */
interface TaldeMexFeatureDependencies {
    // region Coordinators

    val taldeMexFeatureCoordinator: FeatureCoordinator<TaldeMexFeature.Action>

    // endregion

    // region Interactors

    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val localeManager: LocaleManager
    val schedulerProvider: SchedulerProvider
    val orderInteractor: OrderInteractor
    val sessionInteractor: SessionInteractor
    val notificationManager: NotificationManager
    val paymentInteractor: PaymentInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val payNowService: PayNowService
    val tabbyInteractor: TabbyInteractor
    val faqInteractor: FaqInteractor
    val walletInteractor: WalletInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    // endregion Interactors

    // region Observers

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    // endregion Observers

    // region Managers

    val errorHandler: ErrorHandler
    /**
     * This is the ErrorHandler type that TaldeMexErrorHandler takes as its first constructor
     * argument, and its proceed method receives the failures that TaldeMexErrorHandler does not
     * match to a specific callback.
     */
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val featureTogglesManager: FeatureTogglesManager

    // endregion Managers
}
