/*
 * Defines the entry points and contracts of the map picker: a fragment factory that forwards UI
 * parameters and optional start values, the actions sent through a typed coordinator, the
 * dependency set, and an abstract view model. Its factory takes the chosen location, camera and
 * marker flags, the route direction and the dependencies. UIParams gathers the serializable screen
 * settings. Five of its properties have no default: the title, button text, button style, main pin
 * and the choose-area flag.
 */
package addresspicker

import addresspicker.DeliveryFragments.RouteDirection
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.availability.LocationSelection.SavedLocation
import app.callbacks4.AreaValidator
import app.callbacks4.FlagSource
import app.callbacks4.ProviderSet
import app.callbacks4.ResultListener
import app.chat.state.ValueStream
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import addresspicker.changelocation.MapPickerFragment
import app.offline.OfflineSyncSession
import app.route.AppScreen
import app.ui.DateFormatter
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import area.service.AreaService
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.addresspicker.presentation.mappicker.MapPickerPresenter
import com.ixbevex.coreentity.entity.geo.Location
import java.io.Serializable
import autocomplete.DataSource
import location.LocationProvider
import app.di.provider.LocationRepository
import location.MapConfig
import schedule.TimeSlotProvider
import app.provider2.PlacesRepository
import com.ixbevex.core.model.interactor.location.LocationInteractor

object MapPickerScreens {

    /**
     * Passes every argument through unchanged and in order. Both start values may be null, and by
     * default the marker is shown and saving is not tracked.
     */
    fun createMapPickerFragment(
        uiParams: UIParams,
        startLocationSavedLoc: SavedLocation? = null,
        startLocation: Location? = null,
        shouldDisplayMarkerOnMapContent: Boolean = true,
        shouldTrackSave: Boolean = false,
        screen: AppScreen? = null
    ): Fragment {
        return MapPickerFragment.newInstance(
            uiParams,
            startLocationSavedLoc,
            startLocation,
            shouldDisplayMarkerOnMapContent,
            shouldTrackSave,
            screen
        )
    }

    /**
     * DefaultAction and ClearAction hold no data and, as plain classes, each compares equal only
     * to itself.
     */
    sealed class MapPickerAction : ProductListView {
        class DefaultAction : MapPickerAction()
        /**
         * Carries the picked location together with the camera settings to apply: the zoom level,
         * whether the move is animated, and whether to centre on the location.
         */
        class SaveLocationAction(
            val deliveryLocation: SavedLocation,
            val zoom: Float,
            val isAnimateCameraMoveEnabled: Boolean,
            val shouldCenterOnLocation: Boolean
        ) : MapPickerAction()

        class ClearAction : MapPickerAction()
    }

    /**
     * Eighteen read-only properties make up everything the map picker view model is built from.
     * SimpleMapPickerBase implements this interface, so that activity supplies all of them itself.
     */
    interface MapPickerDependencies {
        val remoteStorage: ValueStream
        val locationRepository: LocationRepository
        val coordinator: FeatureCoordinator<MapPickerAction>
        val cartRepository: DeliveryLocationsInteractor
        val geocoderInteractor: AreaService
        val deliveryLocationRepository: FlagSource
        val locationService: LocationInteractor
        val addressRepository: ResultListener
        val deliveryLocationProvider: AreaValidator
        val dispatchers: DataSource
        val router: ErrorHandler
        val resourceProvider: DateFormatter
        val navigation: StringResolver
        val analytics: OfflineSyncSession
        val clock: TimeSlotProvider
        val notifications: ProviderSet
        val locationProvider: LocationProvider
        val errorReporter: PlacesRepository
    }

    abstract class MapPickerBase : ViewModel() {
        abstract val presenter: MapPickerPresenter
        abstract fun attachView(mapPickerView: MapPickerFragment)

        interface MapPickerBaseFactory {
            // Unlike createMapPickerFragment, every parameter here is non-null. The selected
            // location and the start location must therefore be known before the view model is
            // built.
            fun create(
                selectedDeliveryLocation: SavedLocation,
                isAnimateCameraMoveEnabled: Boolean,
                shouldCenterOnLocation: Boolean,
                shouldDisplayMarkerOnMapContent: Boolean,
                shouldTrackSave: Boolean,
                startLocation: Location,
                routeDirection: RouteDirection,
                dependencies: MapPickerDependencies
            ): MapPickerBase
        }
    }

    /**
     * The hand-written toString, equals and hashCode all cover the same twelve properties in
     * declaration order. isShowChooseAreaButton follows defaulted parameters but has no default
     * itself, so a caller that skips earlier defaults must pass it by name.
     */
    class UIParams(
        val titleRes: Int,
        val buttonTextRes: Int,
        val buttonStyle: MapConfig,
        @DrawableRes val mainPinImgRes: Int,
        val pinnedPinImgRes: Int? = null,
        val showBackButton: Boolean = true,
        val showSaveToFavoriteButton: Boolean = true,
        val showFavoriteAddresses: Boolean = true,
        val isShouldShowPreciseLocationTurnOnWarning: Boolean = false,
        val isShowFavoriteAddressesFromAllOperationAreas: Boolean = false,
        val isShowChooseAreaButton: Boolean,
        val routeDirection: RouteDirection = DeliveryFragments.RouteDirection.FORWARD
    ) : Serializable {
        override fun toString(): String {
            return "UIParams(titleRes=$titleRes, " +
                    "buttonTextRes=$buttonTextRes, " +
                    "buttonStyle=$buttonStyle, " +
                    "mainPinImgRes=$mainPinImgRes, " +
                    "pinnedPinImgRes=$pinnedPinImgRes, " +
                    "showBackButton=$showBackButton, " +
                    "showSaveToFavoriteButton=$showSaveToFavoriteButton, " +
                    "showFavoriteAddresses=$showFavoriteAddresses, " +
                    "isShouldShowPreciseLocationTurnOnWarning=$isShouldShowPreciseLocationTurnOnWarning, " +
                    "isShowFavoriteAddressesFromAllOperationAreas=$isShowFavoriteAddressesFromAllOperationAreas, " +
                    "isShowChooseAreaButton=$isShowChooseAreaButton, " +
                    "routeDirection=$routeDirection" +
                    ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is UIParams) return false
            // Each property is compared with ==, so a null pinnedPinImgRes matches only another
            // null. buttonStyle and routeDirection rely on their own equals.
            return titleRes == other.titleRes &&
                    buttonTextRes == other.buttonTextRes &&
                    buttonStyle == other.buttonStyle &&
                    mainPinImgRes == other.mainPinImgRes &&
                    pinnedPinImgRes == other.pinnedPinImgRes &&
                    showBackButton == other.showBackButton &&
                    showSaveToFavoriteButton == other.showSaveToFavoriteButton &&
                    showFavoriteAddresses == other.showFavoriteAddresses &&
                    isShouldShowPreciseLocationTurnOnWarning == other.isShouldShowPreciseLocationTurnOnWarning &&
                    isShowFavoriteAddressesFromAllOperationAreas == other.isShowFavoriteAddressesFromAllOperationAreas &&
                    isShowChooseAreaButton == other.isShowChooseAreaButton &&
                    routeDirection == other.routeDirection
        }

        override fun hashCode(): Int {
            // Int hashes are the values themselves. With titleRes 3 and buttonTextRes 5, the first
            // two steps give 3 and 31*3+5 = 98. Later steps may overflow Int and wrap, which
            // hashing allows.
            var result = titleRes.hashCode()
            result = 31 * result + buttonTextRes.hashCode()
            result = 31 * result + buttonStyle.hashCode()
            result = 31 * result + mainPinImgRes.hashCode()
            // pinnedPinImgRes is Int?, and Kotlin's hashCode on a nullable receiver gives 0 for
            // null. A missing pinned pin therefore only multiplies the running result by 31.
            result = 31 * result + pinnedPinImgRes.hashCode()
            // Boolean hashes follow Java: 1231 for true and 1237 for false. With running result r,
            // a true showBackButton gives 31*r+1231.
            result = 31 * result + showBackButton.hashCode()
            result = 31 * result + showSaveToFavoriteButton.hashCode()
            result = 31 * result + showFavoriteAddresses.hashCode()
            result = 31 * result + isShouldShowPreciseLocationTurnOnWarning.hashCode()
            result = 31 * result + isShowFavoriteAddressesFromAllOperationAreas.hashCode()
            result = 31 * result + isShowChooseAreaButton.hashCode()
            result = 31 * result + routeDirection.hashCode()
            return result
        }

    }
}
