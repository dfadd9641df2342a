/*
 * Loads the main catalog screen for the user's operation area, choosing that area from the device
 * location when possible and from the stored user area otherwise. Location and catalog work runs
 * on the io scheduler, and results are delivered on the Android main thread. The catalog's
 * sections are turned into a flat list of header and section view models. All shared state lives
 * in the injected welleLorInteractor. In particular, loadCatalogItemsIfPermitted writes the area
 * detected by location into it, and switchLocation later reads that value, so switchLocation only
 * succeeds after a detection that found an area.
 */
package com.ixbevex.toyou.android.app.model.interactors.taldemex

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.CityChangedSource
import com.ixbevex.analytics.events.TabbyBannerSource
import com.ixbevex.analytics.events.trackCurrentCityChangedEvent
import com.ixbevex.analytics.events.trackTabbyBannerShownEvent
import com.ixbevex.core.model.interactor.catalog.CatalogInteractor
import com.ixbevex.core.model.interactor.location.LocationInteractor
import com.ixbevex.core.model.interactor.mobilesettings.MobileSettingsInteractor
import com.ixbevex.core.model.interactor.wellelor.WelleLorInteractor
import com.ixbevex.core.model.utils.LocationAllowedHelper
import com.ixbevex.core.model.utils.isPrecise
import app.catalog.model.HomeSection
import com.ixbevex.coreentity.entity.exception.GetLocationException
import com.ixbevex.coreentity.entity.geo.Location
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.MobileSettings
import com.ixbevex.featuretoggles.FeatureTogglesManager
import com.ixbevex.toyou.android.app.ui.catalog.main.TaldeMexErrorHandler
import com.ixbevex.toyou.android.controller.analytics.AnalyticsManager
import com.ixbevex.toyou.android.controller.analytics.getUserGeographicalArea
import com.ixbevex.toyou.android.model.client.catalog.Section
import com.ixbevex.toyou.android.model.client.catalog.toOld
import com.ixbevex.toyou.android.model.server.catalog.DisplayStyle
import com.ixbevex.toyou.android.model.server.catalog.SectionDirection
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.BaseTaldeMexViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.HeaderViewModel
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexModelMapper
import com.ixbevex.toyou.android.ui.screens.catalog.main.section.TaldeMexViewModel
import com.ixbevex.toyou.android.utils.toV1Completable
import com.ixbevex.toyou.android.utils.toV1Single
import com.ixbevex.toyou.android.utils.toV2Single
import com.ixbevex.universalcore.entity.exception.ApiException
import java.util.concurrent.TimeoutException
import javax.inject.Inject
import rx.Completable
import rx.Single
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Holds no mutable state of its own; every read of the current or detected area goes through
 * welleLorInteractor at the moment the stream runs.
 */
class TaldeMexInteractor @Inject constructor(
    private val locationInteractor: LocationInteractor,
    private val welleLorInteractor: WelleLorInteractor,
    private val mobileSettingsInteractor: MobileSettingsInteractor,
    private val catalogInteractor: CatalogInteractor,
    private val analyticsManager: AnalyticsManager,
    private val locationAllowedHelper: LocationAllowedHelper,
    private val featureTogglesManager: FeatureTogglesManager,
) {

    /**
     * Waits for the first user operation area update and emits the catalog items loaded for it.
     */
    fun subscribeToUserWelleLorChanges(): Single<TaldeMexViewModel> =
        welleLorInteractor
            .getUserWelleLorUpdates()
            .switchMapSingle { requestCatalogItems().toV2Single() }
            .firstOrError()
            .toV1Single()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Refresh mobile settings, apply their feature toggles and return them together with the id of the user's
     * operation area (empty if it is unknown).
     */
    fun requestWelleLorMobileSettings(): Single<Pair<MobileSettings, String>> =
        mobileSettingsInteractor
            .refreshMobileSettings()
            .flatMap { config ->
                welleLorInteractor
                    .getUserWelleLor()
                    .firstOrError()
                    .zipWith(featureTogglesManager.setFeatureToggles(config.featureToggles).toSingleDefault(Unit)) { wrapper, unit ->
                        Pair(wrapper, unit)
                    }
                    .map { result -> config to (result.first.value?.id ?: "") }
                    .onErrorReturnItem(config to "")
            }
            .toV1Single()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Switches the user's area to the last area detected by location, then records a city-change
     * analytics event; the stream errors if no detected area is stored.
     */
    fun switchLocation(): Completable =
        io.reactivex.Completable
            .defer {
                // Read inside defer, so the value is taken at subscription time rather than when
                // switchLocation() is called; it is null until a detection has stored an area, and
                // again after a failed one.
                val welleLor = welleLorInteractor.userWelleLorByLocation
                    ?: throw RuntimeException("Location operation area is not detected")

                return@defer welleLorInteractor
                    .setUserWelleLor(welleLor = welleLor)
                    .doOnComplete {
                        // This is read after setUserWelleLor has completed, so oldCity may
                        // already equal the new area's id rather than the previous city.
                        val welleLorId = welleLorInteractor.getUserWelleLorValue()?.id
                        // Runs only in doOnComplete, so if setUserWelleLor fails no event is
                        // tracked.
                        Analytics.trackCurrentCityChangedEvent(
                            oldCity = welleLorId,
                            newCity = welleLor.id,
                            source = CityChangedSource.HOME_SCREEN,
                            isCurrentLocation = true,
                        )
                    }
            }
            .toV1Completable()

    /**
     * Both values are read synchronously when this method is called, not when the Single is
     * subscribed, so a later subscription still sees this snapshot.
     */
    fun requestCachedLocation(): Single<LocationData> {
        val defOrArea = welleLorInteractor.isDefaultWelleLorSelectedValue()
        val area = welleLorInteractor.getUserWelleLorValue()
        return Single.just(LocationData(defOrArea, area))
    }

    /**
     * Snapshot of whether the default area is selected, together with the stored user area, which
     * may be null.
     */
    data class LocationData(
        val isDefault: Boolean,
        val locationArea: WelleLor?,
    )

    /**
     * Make request for getting last device location, detect operation area by location and load catalog items for
     * found operation area.
     * Store the area found by location as the user's operation area by location.
     */
    fun loadCatalogItemsIfPermitted(isLocationEnabled: Boolean): Single<CatalogResult> {
        /**
         * Deferred so each subscription asks for a location anew; with location disabled the
         * GetLocationException is later turned into the stored-area fallback instead of failing
         * the whole load.
         */
        return Single.defer {
            return@defer when (isLocationEnabled) {
                true -> requestLastLocation()
                false -> Single.error(GetLocationException("Location Disabled"))
            }
        }
            .flatMap { location ->
                requestLocationAreaByLocation(
                    location = location,
                    isPrecise = locationAllowedHelper.getLocationPermissionStatus().isPrecise,
                )
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { welleLor ->
                val geographicalArea = getUserGeographicalArea(isLocationEnabled, welleLor?.id ?: "")
                // doOnSuccess runs before the null check in map, so a lookup that found no area
                // still reports here with an empty id.
                analyticsManager.setGeographicalWelleLor(welleLor = geographicalArea)
            }
            .doOnError {
                // Any failure before this point, such as disabled location or a timeout, is
                // reported with no area id.
                val geographicalArea = getUserGeographicalArea(isLocationEnabled, null)
                analyticsManager.setGeographicalWelleLor(welleLor = geographicalArea)
            }
            .map { detectedLocationArea ->
                processDetectedLocationArea(detectedLocationArea)
                // This line is reached only for a non-null area, because
                // processDetectedLocationArea throws on null; its returned Completable is
                // discarded, and only the throw matters.
                welleLorInteractor.userWelleLorByLocation = detectedLocationArea
                return@map detectedLocationArea
            }
            .onErrorResumeNext { error ->
                welleLorInteractor.userWelleLorByLocation = null

                // Only errors raised before requestCatalogItems() reach this point
                // (requestCatalogItems() method is applied after the current flow).
                if (error is GetLocationException || error is TimeoutException || error is ApiException) {
                    // If we can't get location area - return fallback operation area
                    Single.just(welleLorInteractor.getUserWelleLorValue())
                } else {
                    // Errors outside the three fallback types, such as the
                    // CantFindLocationByCoordinates raised in map, propagate here and no catalog
                    // is loaded; userWelleLorByLocation has already been cleared.
                    Single.error(error)
                }
            }
            .flatMap { detectedLocationArea ->
                requestCatalogItems().map { viewModel ->
                    val defaultLocationArea = welleLorInteractor.getUserWelleLorValue()
                    // Example: stored area id "a" and detected id "b" gives true. On the fallback
                    // path the detected value is the stored area read earlier, so this is false
                    // unless the stored area changed while the catalog was loading; both null also
                    // gives false.
                    val wasChanged = defaultLocationArea?.id != detectedLocationArea?.id
                    CatalogResult(
                        model = viewModel,
                        wasChanged = wasChanged,
                        detectedLocation = detectedLocationArea,
                        defaultLocation = defaultLocationArea,
                    )
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Acts only as a null guard. A null area throws, and inside map that throw becomes the
     * stream's error.
     */
    private fun processDetectedLocationArea(detectedLocationArea: WelleLor?): Completable {
        if (detectedLocationArea == null) {
            throw TaldeMexErrorHandler.InternalException.CantFindLocationByCoordinates()
        }
        return Completable.complete()
    }

    /**
     * Loads the catalog for the stored area. The stored area and the default flag are read only
     * after the catalog has arrived, so they reflect the state at that point.
     */
    fun handleCantFindLocationByCoordinates(): Single<DefaultCatalogResult> {
        return requestCatalogItems()
            .map { viewModel ->
                val defaultLocation = welleLorInteractor.getUserWelleLorValue()
                val isDefault = welleLorInteractor.isDefaultWelleLorSelectedValue()

                DefaultCatalogResult(
                    defaultLocation = defaultLocation,
                    model = viewModel,
                    isDefault = isDefault,
                )
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Result of the stored-area catalog load, carrying the area that was in use and whether it is
     * the default one.
     */
    data class DefaultCatalogResult(
        val defaultLocation: WelleLor?,
        val model: TaldeMexViewModel,
        val isDefault: Boolean,
    )

    /**
     * Result of the location-driven load; wasChanged compares the stored area id with the detected
     * or fallback area id.
     */
    data class CatalogResult(
        val model: TaldeMexViewModel,
        val wasChanged: Boolean,
        val detectedLocation: WelleLor?,
        val defaultLocation: WelleLor?,
    )

    /**
     * Get location using [locationInteractor]s getLastKnownLocation() method and if
     * it fails call getCurrentLocation() method.
     */
    private fun requestLastLocation(): Single<Location> {
        /**
         * Any error from the last-known lookup, not only a missing location, falls through to a
         * fresh current-location request.
         */
        return locationInteractor
            .getLastKnownLocation()
            .onErrorResumeNext { locationInteractor.getCurrentLocation() }
            .toV1Single()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Get catalog categories from [catalogInteractor] and map their sections to a [TaldeMexViewModel].
     */
    private fun requestCatalogItems(): Single<TaldeMexViewModel> {
        // categoryId = null requests the top-level categories shown on the main catalog.
        return catalogInteractor.getCategories(categoryId = null)
            .map { categories ->
                val tabbySection = categories.sections.find { section ->
                    section.categories.any { category -> category.contains == HomeSection.TABBY }
                }
                // Tracked as a side effect on every catalog load whose sections contain a Tabby
                // category. It fires even if that section later maps to no view models and is
                // dropped.
                if (tabbySection != null) {
                    Analytics.trackTabbyBannerShownEvent(TabbyBannerSource.HOME_SCREEN)
                }

                // Tabby detection uses the new section model; the view-model mapping below works
                // on the converted old model.
                return@map categories.sections.map { section -> section.toOld() }
            }
            .map { sections -> createViewModel(sections = sections) }
            .toV1Single()
            .subscribeOn(Schedulers.io())
    }

    /**
     * Request [welleLorInteractor] for the operation area found by location parameters (lat and lng).
     */
    private fun requestLocationAreaByLocation(location: Location, isPrecise: Boolean): Single<WelleLor?> {
        // Lookup errors become null here, so an ApiException from this call never reaches the
        // fallback branch. Instead the null leads to CantFindLocationByCoordinates in
        // loadCatalogItemsIfPermitted.
        return welleLorInteractor
            .getWelleLor(
                lat = location.lat,
                lon = location.lng,
                isPrecise = isPrecise,
            )
            .toV1Single()
            .onErrorReturn { null } // suppress error
            .subscribeOn(Schedulers.io())
    }

    /**
     * Generate view models [BaseTaldeMexViewModel] based on catalog items.
     */
    private fun createViewModel(sections: List<Section>): TaldeMexViewModel {
        // Sections keep their server order in the output, each optionally preceded by its header.
        val models = mutableListOf<BaseTaldeMexViewModel>()

        for (section in sections) {
            val sectionViewModels = mapSection(section)

            // Sections that map to nothing are skipped entirely, so no orphan header is added for
            // them.
            if (sectionViewModels.isEmpty()) {
                // We can get an empty section in case of incorrect display style and direction.
                // We shouldn't show an empty section on the UI.
                continue
            }

            // Banner sections never get a header. Other sections get one only when their name is
            // non-empty, and it is placed directly before that section's items.
            if (section.displayStyle != DisplayStyle.BANNER && !section.name.isNullOrEmpty()) {
                val header = HeaderViewModel(headerText = section.name, titleColor = section.titleColor)
                models.add(header)
            }

            models.addAll(sectionViewModels)
        }

        return TaldeMexViewModel(items = models)
    }

    private fun mapSection(section: Section): List<BaseTaldeMexViewModel> =
        when {
            // Display style is checked before direction, so a banner or special section maps by
            // its style whatever its direction is. Any other section with neither direction gives
            // an empty list.
            section.displayStyle == DisplayStyle.BANNER -> {
                TaldeMexModelMapper.mapBanner(section = section)
            }
            section.displayStyle == DisplayStyle.SPECIAL -> {
                TaldeMexModelMapper.mapSpecials(section = section)
            }
            section.direction == SectionDirection.HORIZONTAL -> {
                TaldeMexModelMapper.mapHorizontal(section = section)
            }
            section.direction == SectionDirection.VERTICAL -> {
                TaldeMexModelMapper.mapVertical(section = section)
            }
            else -> emptyList()
        }
}
