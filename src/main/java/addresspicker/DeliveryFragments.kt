/*
 * Opens the map picker for a delivery location. createFragment passes its arguments, including
 * UIParams for the title, button, pins and route direction, to MapPickerFragment.newInstance. The
 * screen answers with DeliveryConfirmed or DeliveryDismissed. The presenter is made by its factory
 * from DeliveryArgs and is given the fragment through attachFeature.
 */
package addresspicker

import addresspicker.changelocation.MapPickerFragment
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.availability.LocationSelection
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.map.MapConfig
import app.route.AppScreen
import com.ixbevex.coreentity.entity.geo.Location
import java.io.Serializable

object DeliveryFragments {

    /**
     * Arguments reach newInstance by position, so their order here must match its parameter list.
     * showBackButton is passed apart from uiParams.showBackButton, so both values arrive.
     */
    fun createFragment(
        showBackButton: Boolean,
        uiParams: UIParams,
        savedLocation: LocationSelection.SavedLocation?,
        location: Location? = null,
        parentScreen: AppScreen? = null,
    ): Fragment = MapPickerFragment.newInstance(
        showBackButton,
        uiParams,
        savedLocation,
        location,
        parentScreen,)

    interface DeliveryArgs : DeliveryDependencies

    sealed class DeliveryResult : ProductListView {
        class DeliveryConfirmed(
            val deliveryLocation: LocationSelection.SavedLocation,
            val keepOpen: Boolean,
        ) : DeliveryResult()

        class DeliveryDismissed : DeliveryResult()
    }

    enum class RouteDirection { FORWARD, BACKWARD }

    /**
     * Only the title, button text, button style and main pin are required; pinnedPinImgRes stays
     * null unless set, and routeDirection defaults to FORWARD.
     */
    data class UIParams(
        @StringRes val titleRes: Int,
        @StringRes val buttonTextRes: Int,
        val buttonStyle: MapConfig,
        @DrawableRes val mainPinImgRes: Int,
        @DrawableRes val pinnedPinImgRes: Int? = null,
        val showBackButton: Boolean = true,
        val isShouldShowPreciseLocationTurnOnWarning: Boolean = false,
        val routeDirection: RouteDirection = RouteDirection.FORWARD,
    ) : Serializable

    abstract class DeliveryPresenter :
        BaseComponentActivity(),
        MapPickerDependencies,
        AddressFragments.AddressScope {
        abstract fun attachFeature(fragment: MapPickerFragment)

        interface DeliveryPresenterFactory {
            fun create(args: DeliveryArgs): DeliveryPresenter
        }
    }
}
