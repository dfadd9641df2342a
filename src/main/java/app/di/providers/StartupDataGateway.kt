/*
 * Implements UserService by reading one current value from each injected interactor. Coroutine
 * flows are read with first(), while RxJava streams are cut to one item with firstOrError() and
 * then awaited. Each method suspends until its source emits. No results are cached, so every call
 * queries its source again.
 */
package app.di.providers

import app.auth.AuthState
import interactor.SessionRevampInteractor
import app.availability.LocationSelection
import app.deeplink.UpdateStatus
import com.ixbevex.core.model.data.locale.LocaleManager
import app.merchant4.MerchantApi
import app.meta.AppInfo
import app.service.UserService
import app.settings.SettingsComponent
import app.util3.isUpdateRequired
import area.service.StreamProvider
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coreentity.entity.geo.Location
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx3.await
import schedule.TimeSlotProvider
import com.ixbevex.toyou.android.AppStateProvider
import com.ixbevex.core.model.interactor.appupdate.AppUpdateInteractor

class StartupDataGateway(
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val sessionRevampInteractor: SessionRevampInteractor,
    private val appUpdateInteractor: AppUpdateInteractor,
    private val mobileSettingsInteractor: TimeSlotProvider,
    private val catalogRevampInteractor: MerchantApi,
    private val orderRevampInteractor: AppStateProvider,
    private val welleLorRevampInteractor: StreamProvider,
    private val featureTogglesManager: SettingsComponent,
    private val localeManager: LocaleManager,
    private val appInfo: AppInfo,
) : UserService {
    /**
     * Returns the first Location emitted by manualWelleLor.
     */
    override suspend fun deleteAccount(): Location = welleLorRevampInteractor.manualWelleLor.first()

    /**
     * True only when the first session state is AUTHORIZED, so GUEST gives false.
     */
    override suspend fun logout(): Boolean = sessionRevampInteractor.sessionStateFlow.first() == AuthState.AUTHORIZED

    /**
     * If the flags stream completes empty, firstOrError fails with NoSuchElementException and
     * await rethrows it.
     */
    override suspend fun refreshToken(): Boolean =
        featureTogglesManager.featureFlags.firstOrError().map { it.isWalletActive }.await()

    /**
     * Any selection that is not a SavedLocation yields null through the safe cast.
     */
    override suspend fun clearSession(): LocationSelection.SavedLocation? =
        deliveryLocationsInteractor.observeLocationSelection()
            .firstOrError().await() as? LocationSelection.SavedLocation

    /**
     * True when the search result's categoryDetails reports success.
     */
    override suspend fun updateLocation(externalId: String, deliveryLatLng: Location): Boolean =
        catalogRevampInteractor.searchMerchantsNear(externalId, deliveryLatLng).categoryDetails.isSuccess()

    override suspend fun fetchAddresses() {
        // Waits for morningSlot to finish and discards its value, since ignoreElement keeps only
        // completion or error.
        mobileSettingsInteractor.morningSlot.ignoreElement().await()
    }

    /**
     * Passes the locale manager's current language along with the merchant id.
     */
    override suspend fun fetchOrder(merchantId: String): Customer =
        catalogRevampInteractor.fetchMerchantReviews(merchantId, localeManager.language)


    override suspend fun fetchBalance(): Boolean {
        val state = sessionRevampInteractor.sessionStateFlow.first()
        // Unlike logout, GUEST also counts here, so only other states give false.
        return state == AuthState.AUTHORIZED || state == AuthState.GUEST
    }

    /**
     * Takes versionInfo from the first client update info and checks it against appInfo. When
     * isUpdateRequired holds, UpdateRequired wraps that info; otherwise the result is UpToDate.
     */
    override suspend fun fetchHistory(): UpdateStatus = appUpdateInteractor.observeClientUpdateInfo().map { it.versionInfo }.first().let { updateInfo ->
        if (updateInfo isUpdateRequired appInfo ) UpdateStatus.UpdateRequired(updateInfo) else UpdateStatus.UpToDate()
    }

    override suspend fun fetchSettings(): Boolean =
        featureTogglesManager.featureFlags.firstOrError().map { it.isSubscriptionsActive }.await()

    /**
     * Delegates directly to fetchMerchantDealConfig with no mapping.
     */
    override suspend fun fetchProfile(merchantId: String): MerchantDealConfigRuntime =
        orderRevampInteractor.fetchMerchantDealConfig(merchantId)

}
