/*
 * Fetches the remote mobile settings for the user's current area and derives individual flags and
 * values from them. refreshMobileSettings always calls the API and stores the result in a volatile
 * cache field. getMobileSettings serves that cache when it is set and otherwise refreshes, and
 * most getters build on it. Several getters fall back to fixed defaults when loading fails, so
 * callers see a value instead of an error.
 */
package com.ixbevex.coreimpl.model.interactor.mobilesettings

import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.coredi.ResultScheduler
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.order.OrderVideo
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage

import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Optional

import javax.inject.Inject

@ApplicationScope
internal class MobileSettingsInteractorImpl @Inject constructor(
        private val ixbeVexApi: IxbeVexApi,
        private val welleLorStorage: WelleLorStorage,
        @ResultScheduler
        private val resultScheduler: Scheduler
) : MobileSettingsInteractor {

    companion object {

        /**
         * Radius returned by getPlacesAutocompleteSearchRadiusMeters when settings cannot be
         * loaded.
         */
        private const val DEFAULT_PLACES_AUTOCOMPLETE_SEARCH_RADIUS_METERS = 50000

    }

    override fun getIsCashAvailable(): Single<Boolean> = getMobileSettings()
            .map { it.isCashAvailable }
            .onErrorReturnItem(true)

    /**
     * No fallback here: a null interval makes requireNotNull throw, and that error reaches the
     * subscriber just as a load failure does.
     */
    override fun getDeliveryIntervalMinutes(): Single<Long> = getMobileSettings()
            .map { requireNotNull(it.deliveryIntervalMinutes) }

    override fun getDefaultOrderVideo(): Single<OrderVideo> = getMobileSettings()
            .map { it.orderVideo }
            .observeOn(resultScheduler)

    /**
     * Always refreshes instead of using the cache. Creation is allowed when no block time is set.
     * It is also allowed when dateTime, taken in the system zone and truncated to whole epoch
     * seconds, is strictly after until. For example, with until 1000, a dateTime at second 1000
     * gives false and one at second 1001 gives true.
     */
    override fun getIsOrderCreationAvailableForTime(dateTime: LocalDateTime): Single<Boolean> {
        return refreshMobileSettings()
                .map { mobileSetting ->
                    mobileSetting.orderCreationUnavailableUntil
                            ?.let { until ->
                                (
                                        dateTime.atZone(ZoneId.systemDefault())
                                                .toInstant()
                                                .toEpochMilli()
                                                .div(1000)
                                                .compareTo(until)
                                                .let { it > 0 }
                                        )
                            }
                            ?: true
                }
    }

    override fun getSupportChannels(): Single<SupportChannels> = getMobileSettings()
            .map {
                val emailUsEnabled = it.isEmailUsEnabled
                val callSupportEnabled = it.isCallSupportEnabled
                SupportChannels(callSupportEnabled, emailUsEnabled, true)
            }
            .onErrorReturnItem(SupportChannels(false, false, true))

    override fun getPlacesAutocompleteSearchRadiusMeters(): Single<Int> = getMobileSettings()
            .map { it.placesAutocompleteSearchRadiusMeters }
            .onErrorReturnItem(DEFAULT_PLACES_AUTOCOMPLETE_SEARCH_RADIUS_METERS)

    override fun getShow3dsAsInAppScreen(): Single<Boolean> = getMobileSettings()
            .map { it.featureToggles.show3dsAsInAppScreen }
            .onErrorReturnItem(true)

    /**
     * Takes only the first emission of the user's area, and passes the empty string as id when no
     * area is present. A successful response replaces the cache before it is observed on the
     * result scheduler.
     */
    override fun refreshMobileSettings(): Single<MobileSettings> {
        return welleLorStorage.getUserWelleLor()
                .firstOrError()
                .flatMap { areaOptional -> ixbeVexApi.getMobileSettings(areaOptional.orElse(null)?.id ?: "") }
                .doOnSuccess { cachedMobileSettings = it }
                .subscribeOn(Schedulers.io())
                .observeOn(resultScheduler)
    }

    /**
     * Defer makes the cache check happen at subscription time, not when this method is called.
     */
    override fun getMobileSettings(): Single<MobileSettings> {
        return Single.defer {
            cachedMobileSettings?.let {
                Single.just(it)
            } ?: refreshMobileSettings()
        }
    }

    /**
     * Reads the field when called, not when subscribed, and never triggers a load.
     */
    override fun getCachedMobileSettings(): Single<Optional<MobileSettings>> {
        return Single.just(Optional.ofNullable(cachedMobileSettings))
    }

    /**
     * Volatile so that a value written by a refresh is visible to callers on any thread;
     * it is never cleared, so a failed refresh keeps the previous value.
     */
    @Volatile
    private var cachedMobileSettings: MobileSettings? = null

}
