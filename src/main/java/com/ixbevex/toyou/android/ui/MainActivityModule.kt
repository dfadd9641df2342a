/*
 * Dagger module whose bindings serve one activity component: the device locale, two
 * address-selection analytics trackers, the 3DS card result stream, a coordinator binding for each
 * feature, and the splash screen's InitialDataLoader. Every coordinator binding hands out the same
 * injected HostRouter, so all features' actions reach one router. The loader is built from three
 * parts that run on the IO dispatcher: a settings refresh, a remote config repository, and a
 * delivery-location step. On first start, that step stores an area before it waits for the
 * selected delivery location. Bindings marked ActivityScope are created once per activity
 * component and then reused.
 */
package com.ixbevex.toyou.android.ui

import app.async.Loader
import app.callbacks4.ServiceProvider
import app.inject.factory.SplashFeature
import app.presenter.InitialDataLoader
import app.remoteconfig.RemoteConfigRepository
import com.ixbevex.addresspicker.ChangeDeliveryLocationFeature
import com.ixbevex.addresspicker.CreateFavoriteAddressFeature
import com.ixbevex.addresspicker.EditAddressInfoFeature
import com.ixbevex.addresspicker.entity.SelectLocationButtonTracker
import com.ixbevex.addresspicker.entity.ViewedAddressSelectionTracker
import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackMoreSelectedAddressEvent
import com.ixbevex.analytics.events.trackViewedAddressSelectionEvent
import com.ixbevex.catalog.CatalogFeature
import com.ixbevex.chatshare.ChatShareFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.coreentity.entity.location.LocationStatus
import com.ixbevex.coredi.scope.ActivityScope
import com.ixbevex.coreentity.entity.payment.AddCreditCard3dsResult
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.HostRouter
import com.ixbevex.courier.CourierFeature
import com.ixbevex.delivery.DeliveryFeature
import com.ixbevex.faq.FaqFeature
import com.ixbevex.guestmode.GuestModeFeature
import com.ixbevex.orders.OrdersFeature
import com.ixbevex.paymentmethodstopup.PaymentMethodsTopUpFeature
import com.ixbevex.paymenttabby.TabbyFeature
import com.ixbevex.toyou.android.ui.screens.main.MainScreenFeature
import com.ixbevex.wallet.WalletSubscriptionsFeature
import com.ixbevex.wallet.WalletTopUpFeature
import com.ixbevex.wallet.WalletTransactionsFeature
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale
import javax.inject.Named
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.rx2.asFlow
import kotlinx.coroutines.rx2.await
import kotlinx.coroutines.withContext
import schedule.Synchronizer

@Module
class MainActivityModule {

    /**
     * Unscoped, so each injection reads deviceLocale again and gets its value at that moment
     * rather than a cached one.
     */
    @Provides
    fun provideDeviceLocale(localeManager: LocaleManager): Locale {
        return localeManager.deviceLocale
    }

    @ActivityScope
    @Provides
    fun provideViewedAddressSelectionTracker(): ViewedAddressSelectionTracker {
        // Adapts the tracker interface to the Analytics extension call, so address-picker code
        // sends the event without depending on Analytics directly.
        return object : ViewedAddressSelectionTracker {
            override fun trackEvent() {
                Analytics.trackViewedAddressSelectionEvent()
            }
        }
    }

    @ActivityScope
    @Provides
    fun provideSelectLocationButtonTracked(): SelectLocationButtonTracker {
        // Dagger matches this provider by its return type, not by its name, so the trailing
        // "Tracked" has no effect on which injections it serves.
        return object : SelectLocationButtonTracker {
            override fun trackEvent() {
                Analytics.trackMoreSelectedAddressEvent()
            }
        }
    }

    /**
     * Unscoped. Consumers get only the updates stream of the named holder, not the holder itself.
     * The Named qualifier must match the one on the ObservableValue binding, or Dagger fails at
     * build time.
     */
    @Provides
    fun provideAddCheckoutCard3dsResultObservable(
            @Named("AddCreditCard3dsResultObservableValue") observableValue: ObservableValue<AddCreditCard3dsResult>,
    ): Observable<AddCreditCard3dsResult> = observableValue.updates

    /**
     * Each coordinator binding returns the same HostRouter, cast to FeatureCoordinator of the
     * feature's Action type (HostRouter coordinates every FeatureAction; the type argument is
     * erased at run time). Dagger treats each parameterized type as its own key, so every feature
     * needs its own provider.
     */
    @ActivityScope
    @Provides
    fun provideCreateFavoriteAddressFeatureCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<CreateFavoriteAddressFeature.Action> = hostRouter as FeatureCoordinator<CreateFavoriteAddressFeature.Action>

    @ActivityScope
    @Provides
    fun providePaymentMethodsTopUpFeatureCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<PaymentMethodsTopUpFeature.Action> = hostRouter as FeatureCoordinator<PaymentMethodsTopUpFeature.Action>

    @ActivityScope
    @Provides
    fun provideEditAddressInfoFeatureCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<EditAddressInfoFeature.Action> = hostRouter as FeatureCoordinator<EditAddressInfoFeature.Action>

    @ActivityScope
    @Provides
    fun provideGuestModeFeatureCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<GuestModeFeature.Action> = hostRouter as FeatureCoordinator<GuestModeFeature.Action>

    @ActivityScope
    @Provides
    fun provideChangeDeliveryLocationFeatureCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<ChangeDeliveryLocationFeature.Action> = hostRouter as FeatureCoordinator<ChangeDeliveryLocationFeature.Action>

    @ActivityScope
    @Provides
    fun provideWalletTopUpFeatureCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<WalletTopUpFeature.Action> = hostRouter as FeatureCoordinator<WalletTopUpFeature.Action>

    /**
     * The name says TransactionFlow, but the key it binds is the WalletTransactionsFeature
     * coordinator.
     */
    @ActivityScope
    @Provides
    fun provideTransactionFlowFeatureCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<WalletTransactionsFeature.Action> = hostRouter as FeatureCoordinator<WalletTransactionsFeature.Action>

    @ActivityScope
    @Provides
    fun provideWalletSubscriptionsFeatureCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<WalletSubscriptionsFeature.Action> = hostRouter as FeatureCoordinator<WalletSubscriptionsFeature.Action>

    @ActivityScope
    @Provides
    fun provideFeatureMainFlowCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<MainScreenFeature.Action> = hostRouter as FeatureCoordinator<MainScreenFeature.Action>

    @ActivityScope
    @Provides
    fun provideCourierCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<CourierFeature.Action> = hostRouter as FeatureCoordinator<CourierFeature.Action>

    /**
     * Despite the generic name, this binds only the DeliveryFeature coordinator key; a second
     * provider of that key would be a duplicate-binding error.
     */
    @ActivityScope
    @Provides
    fun provideFeatureCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<DeliveryFeature.Action> = hostRouter as FeatureCoordinator<DeliveryFeature.Action>

    @ActivityScope
    @Provides
    fun provideCatalogCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<CatalogFeature.Action> = hostRouter as FeatureCoordinator<CatalogFeature.Action>

    @ActivityScope
    @Provides
    fun provideChatShareCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<ChatShareFeature.Action> = hostRouter as FeatureCoordinator<ChatShareFeature.Action>

    @ActivityScope
    @Provides
    fun provideFAQCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<FaqFeature.Action> = hostRouter as FeatureCoordinator<FaqFeature.Action>

    @ActivityScope
    @Provides
    fun provideOrdersCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<OrdersFeature.Action> = hostRouter as FeatureCoordinator<OrdersFeature.Action>

    @ActivityScope
    @Provides
    fun provideSplashCoordinator(
        hostRouter: HostRouter,
    ): FeatureCoordinator<SplashFeature.Action> = hostRouter as FeatureCoordinator<SplashFeature.Action>

    /**
     * What the splash waits for: the mobile settings, the remote config and the delivery location. A first start has
     * no area yet; it takes the detected location's area, else the default one, as the detect-location step does (a
     * location that does not come in time counts as none).
     */
    @ActivityScope
    @Provides
    fun provideInitialDataLoader(
        mobileSettingsInteractor: MobileSettingsInteractor,
        deliveryLocationsInteractor: DeliveryLocationsInteractor,
        welleLorInteractor: WelleLorInteractor,
        locationInteractor: LocationInteractor,
        locationAllowedHelper: LocationAllowedHelper,
    ): InitialDataLoader {
        // All three services resolve to Dispatchers.IO. The same object goes to both
        // RemoteConfigRepository and InitialDataLoader, so both run their work on the IO pool.
        val dispatchers = object : ServiceProvider {
            override fun getUserService() = Dispatchers.IO
            override fun getSettingsService() = Dispatchers.IO
            override fun getCacheService() = Dispatchers.IO
        }
        // await suspends until the Rx refresh finishes and rethrows its error into the coroutine,
        // so a failed refresh reaches InitialDataLoader as an exception.
        val settings = object : Synchronizer {
            override suspend fun sync() {
                mobileSettingsInteractor.refreshMobileSettings().await()
            }
        }
        // load returns only after the user has an area and a selected delivery location has been
        // emitted; the location value itself is discarded.
        val deliveryLocation = object : Loader {
            override suspend fun load() {
                // A stored area skips the whole seeding block, so later starts go straight to
                // waiting at the final await.
                if (welleLorInteractor.getUserWelleLorValue() == null) {
                    // Detection is tried only when permission is Allowed; its isPrecise flag is
                    // passed on to the area lookup.
                    val status = locationAllowedHelper.getLocationPermissionStatus()
                    // The detected location's area while the load's time lasts (it may cancel this); with no location,
                    // none in time or none served, the default area, which is set even when that time has run out.
                    val detected = if (status !is LocationStatus.Allowed) null else runCatching {
                        // Any failure, whether getting the location or looking up its area,
                        // becomes null through runCatching, which leads to the default area.
                        locationInteractor.getCurrentLocation()
                            .flatMap { welleLorInteractor.getWelleLor(it.lat, it.lng, status.isPrecise) }
                            .await()
                    }.getOrNull()
                    // NonCancellable lets the write finish even if the load is cancelled
                    // meanwhile. The pair's second element is the isDefault flag. For example, a
                    // detected area A is stored as setUserWelleLor(A, false), while no detection
                    // stores default D as setUserWelleLor(D, true).
                    withContext(NonCancellable) {
                        (detected?.let { Single.just(it to false) } ?: welleLorInteractor.getDefaultWelleLor().map { it to true })
                            .flatMapCompletable { (welleLor, isDefault) -> welleLorInteractor.setUserWelleLor(welleLor, isDefault) }
                            .await()
                    }
                }
                // Runs in both branches, after any area has been stored, so the selected delivery
                // location is read only once an area exists.
                deliveryLocationsInteractor.selectedDeliveryLocation.await()
            }

            // Unlike load, source keeps emitting, so the loader can follow later changes of the
            // selected location as a Flow.
            override fun source() = deliveryLocationsInteractor.selectedDeliveryLocationObservable.asFlow()
        }
        // RemoteConfigRepository is constructed here rather than injected, so each loader gets its
        // own instance, sharing only the dispatchers.
        return InitialDataLoader(settings, deliveryLocation, RemoteConfigRepository(dispatchers), dispatchers)
    }

    /**
     * Provider order within the module does not matter to Dagger; this binding works like the
     * other coordinator casts.
     */
    @ActivityScope
    @Provides
    fun provideTabbyFeatureCoordinator(
            hostRouter: HostRouter,
    ): FeatureCoordinator<TabbyFeature.Action> = hostRouter as FeatureCoordinator<TabbyFeature.Action>
}
