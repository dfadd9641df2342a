/*
 * Lists the services the host graph must supply to the merchant group list component, through the
 * feature's Dependencies interface, which extends this one. Each property becomes a provision that
 * the Dagger component can inject into the presenter or pass on to nested features. A host class
 * that omits a property does not compile, and a provision the component needs but cannot find
 * fails graph generation.
 */
package com.ixbevex.catalog.ui.details.merchantgroup

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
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
 * Everything the hosting graph must expose for this screen and its nested payment, wallet,
 * alsalor and chat features.
 */
interface CatalogMerchantGroupListFeatureDependencies {
    /**
     * Kotlin vals compile to getter methods, which is the form Dagger accepts as provision methods
     * on a component dependency.
     */
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler
    val sessionInteractor: SessionInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val favoritesInteractor: FavoritesInteractor
    val orderInteractor: OrderInteractor
    val payNowService: PayNowService
    val localeManager: LocaleManager
    val featureTogglesManager: FeatureTogglesManager
    val schedulerProvider: SchedulerProvider
    val paymentInteractor: PaymentInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val tabbyInteractor: TabbyInteractor
    val contactInteractor: ContactInteractor
    val notificationManager: NotificationManager
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletInteractor: WalletInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val chatInteractor: ChatInteractor
    val faqInteractor: FaqInteractor

    /**
     * The qualifier is placed on the getter because Dagger reads the provision method, and
     * consumers must request the same name to receive this value instead of an unqualified
     * binding.
     */
    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
    /**
     * Supplied by the host, so the Action values this screen emits, such as Exit or OpenGroup, are
     * handled outside this component.
     */
    val catalogMerchantGroupListFeatureCoordinator: FeatureCoordinator<CatalogMerchantGroupListFeature.Action>
}
