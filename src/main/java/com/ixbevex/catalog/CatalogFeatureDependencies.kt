/*
 * Declares, as read-only provision properties, every object the catalog feature takes from outside
 * its own graph. These are the coordinator for its outgoing actions, domain interactors, platform
 * helpers and one qualified observable value. A Dagger component listing this interface as a
 * dependency reads each getter to satisfy bindings of that type, so whatever implements it chooses
 * the instances and their lifetimes. Property names play no part in matching; only the type and
 * any qualifier do.
 */
package com.ixbevex.catalog

import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.contact.ContactInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryDistanceInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.faq.FaqInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.geo.GeoInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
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
import com.ixbevex.core.model.utils.FileHelper
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.LocationHelper
import com.ixbevex.core.model.utils.PhoneFormatter
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.core.utils.PaymentDeeplinkHelper
import com.ixbevex.coreentity.entity.appinfo.AppInfo
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.featuretoggles.FeatureTogglesManager
import javax.inject.Named

/**
 * Holds every member of FavoriteMerchantsFeatureDependencies, with the same names and types,
 * except that interface's own coordinator. It adds nine more, among them the location, geo,
 * delivery-distance and app-update dependencies, app info, the file helper and the phone
 * formatter.
 */
interface CatalogFeatureDependencies {
    /**
     * Typed on CatalogFeature.Action, this binding has to come from the implementor. It is
     * separate from the child-feature coordinators that CatalogFeatureCoordinatorModule casts from
     * the router, so adding a child there leaves this one unchanged.
     */
    val catalogFeatureCoordinator: FeatureCoordinator<CatalogFeature.Action>
    val sessionInteractor: SessionInteractor
    val catalogInteractor: CatalogInteractor
    val shoppingCartInteractor: ShoppingCartInteractor
    val locationHelper: LocationHelper
    val locationInteractor: LocationInteractor
    val geoInteractor: GeoInteractor
    val deliveryLocationsInteractor: DeliveryLocationsInteractor
    val deliveryDistanceInteractor: DeliveryDistanceInteractor
    val welleLorInteractor: WelleLorInteractor
    val favoritesInteractor: FavoritesInteractor
    val orderInteractor: OrderInteractor
    val tabbyInteractor: TabbyInteractor
    val chatInteractor: ChatInteractor
    val contactInteractor: ContactInteractor
    val paymentInteractor: PaymentInteractor
    val paymentDeeplinkHelper: PaymentDeeplinkHelper
    /**
     * The five wallet interactors have distinct types, so each needs its own binding in the
     * implementor; none is derived from walletInteractor here.
     */
    val walletTopUpInteractor: WalletTopUpInteractor
    val walletSubscriptionPaymentInteractor: WalletSubscriptionPaymentInteractor
    val walletSubscriptionPaymentStatusInteractor: WalletSubscriptionPaymentStatusInteractor
    val walletSubscriptionCheckoutInteractor: WalletSubscriptionCheckoutInteractor
    val walletSubscriptionInteractor: WalletSubscriptionInteractor
    val mobileSettingsInteractor: MobileSettingsInteractor
    val appUpdateInteractor: AppUpdateInteractor
    val walletInteractor: WalletInteractor
    val payNowService: PayNowService
    val notificationManager: NotificationManager
    val errorHandler: ErrorHandler
    val schedulerProvider: SchedulerProvider
    val resourceManager: ResourceManager
    val uiLocalizator: UiLocalizator
    val appInfo: AppInfo
    val fileHelper: FileHelper
    val locationAllowedHelper: LocationAllowedHelper
    val phoneFormatter: PhoneFormatter
    val localeManager: LocaleManager
    val faqInteractor: FaqInteractor
    val keyboardStatusRelay: KeyboardStatusRelay
    val featureTogglesManager: FeatureTogglesManager

    @get:Named("AddCreditCard3dsResultObservableValue")
    val addCreditCard3dsResultObservableValueAddCreditCard3dsResultObservableValue: ObservableValue<AddCreditCard3dsResult>
}
