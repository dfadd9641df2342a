/*
 * Declares every object the host has to supply before the category list component can be built.
 * CategoryListFeature.Dependencies extends this interface and the component lists it as a
 * dependency, so Dagger treats each property as a provision that can be injected inside the
 * feature. The host implements these getters, and the component only reads them. Adding a property
 * here makes every host that builds the feature provide it.
 */
package com.ixbevex.catalog.ui.categorylist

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

interface CategoryListFeatureDependencies {
    /**
     * The qualifier is applied to the getter, so this value satisfies only injection points that
     * carry the same name; an unqualified ObservableValue<AddCreditCard3dsResult> request will not
     * bind to it.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    /**
     * CategoryListFeature.Action instances from this screen are handed to this coordinator; the
     * pay-now coordinator is separate and comes from the router in
     * CategoryListFeatureCoordinatorModule.
     */
    val categoryListFeatureCoordinator: FeatureCoordinator<CategoryListFeature.Action>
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
    val resourceManager: ResourceManager
    val schedulerProvider: SchedulerProvider
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val tabbyInteractor: TabbyInteractor
    val uiLocalizator: UiLocalizator
    /**
     * These six wallet-related interactors are plain provisions; none of them is qualified, so
     * only one of each type can exist in the graph.
     */
    val walletInteractor: WalletInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
}
