/*
 * Lists, as getters, the objects the search feature graph takes from its host: interactors for
 * catalog, cart, order, payment, wallet and session data, UI helpers such as error handling and
 * localisation, and the coordinator that receives the feature's actions.
 * SearchFeature.Dependencies extends this interface, and SearchFeature.Component declares that
 * type as a Dagger component dependency. As a result, each getter here becomes a binding available
 * to the search presenter and to the child features built from Component.
 */
package com.ixbevex.catalog.ui.catalogsearch

import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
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
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager

import javax.inject.Named

/**
 * Adding a getter makes a new type injectable in the search graph, while removing one fails the
 * Dagger build wherever Component or its modules still need that type.
 */
interface SearchFeatureDependencies {
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    val featureTogglesManager: FeatureTogglesManager
    val localeManager: LocaleManager
    val shoppingCartInteractor: ShoppingCartInteractor
    val notificationManager: NotificationManager
    val orderInteractor: OrderInteractor
    val resourceManager: ResourceManager
    val keyboardStatusRelay: KeyboardStatusRelay
    val schedulerProvider: SchedulerProvider
    val uiLocalizator: UiLocalizator
    val errorHandler: ErrorHandler
    val payNowService: PayNowService
    /**
     * SearchMerchantsFeature and SearchProductsFeature also require this interactor, and Component
     * passes this same binding on to them.
     */
    val catalogInteractor: CatalogInteractor
    val favoritesInteractor: FavoritesInteractor
    val paymentInteractor: PaymentInteractor
    val tabbyInteractor: TabbyInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletInteractor: WalletInteractor
    val sessionInteractor: SessionInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val faqInteractor: FaqInteractor

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>

    /**
     * Outbound channel for SearchFeature.Action. Unlike the child coordinators, it comes from the
     * host rather than from SearchFeatureCoordinatorModule.
     */
    val searchFeatureCoordinator: FeatureCoordinator<SearchFeature.Action>
}
