/*
 * Declares the services the merchant list feature takes from its host beyond those that
 * MerchantListFeature.Dependencies adds on top of it. Because the component names Dependencies as
 * a component dependency, Dagger turns each property here into a binding that any module in the
 * graph, including the pay-now ones, can inject. A host must implement every property before
 * Factory.create can build the component.
 */
package com.ixbevex.catalog.ui.categorymerchantlist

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

interface MerchantListFeatureDependencies {

    /**
     * Each type may appear here unqualified only once across this interface, Dependencies and the
     * component modules; a second unqualified binding of the same type makes Dagger report a
     * duplicate.
     */
    val mobileSettingsInteractor: MobileSettingsInteractor

    val errorHandler: ErrorHandler

    val uiLocalizator: UiLocalizator

    val resourceManager: ResourceManager

    val schedulerProvider: SchedulerProvider

    /**
     * Receives every MerchantListFeature.Action the screen emits; the host's implementation
     * decides where each one leads.
     */
    val merchantListFeatureCoordinator: FeatureCoordinator<MerchantListFeature.Action>

    val shoppingCartInteractor: ShoppingCartInteractor

    val orderInteractor: OrderInteractor

    val paymentDeeplinkHelper: PaymentDeeplinkHelper

    val notificationManager: NotificationManager

    val sessionInteractor: SessionInteractor

    val tabbyInteractor: TabbyInteractor

    val paymentInteractor: PaymentInteractor

    val walletInteractor: WalletInteractor

    val walletTopUpInteractor: WalletTopUpInteractor

    val walletSubscriptionInteractor: WalletSubscriptionInteractor

    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor

    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor

    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor

    /**
     * The get: target puts the qualifier on the getter, where Dagger reads it for component
     * dependency provisions; injection sites must request ObservableValue<AddCreditCard3dsResult>
     * under this same name, since the long property name plays no part in matching.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    val faqInteractor: FaqInteractor

    val payNowService: PayNowService

    val localeManager: LocaleManager

    val featureTogglesManager: FeatureTogglesManager
}
