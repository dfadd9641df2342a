/*
 * Builds the address-info screen for three jobs: saving a new favourite from a place, turning a
 * history entry into a favourite, and editing a saved favourite by id. Each factory wraps its
 * input in a different AddressInfoScreens.AddressInfoMode and passes it, with the shared
 * AddressUIParams, to AddressInfoFragment.newInstance. The screen reports back through
 * AddressResult. Its presenter is built by a factory from a ValueStream and an AddressScope, then
 * given the fragment through attachFeature.
 */
package addresspicker

import addresspicker.changelocation.AddressInfoFragment
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.availability.LocationSelection.SavedLocation
import app.chat.state.ValueStream
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.map.MapConfig
import com.ixbevex.coreentity.entity.geo.AddressPlace
import java.io.Serializable

object AddressFragments {
    /**
     * Results are plain classes, not data classes or objects, so two instances are equal only when
     * they are the same instance; tell them apart with "is" checks.
     */
    sealed class AddressResult : ProductListView {
        class LocationPicked(
            val deliveryLocation: SavedLocation,
        ) : AddressResult()

        class AddressDismissed : AddressResult()
    }

    /**
     * Serializable, so if it is ever serialized, each field value, MapConfig included, must be
     * serializable too or Java serialization throws.
     */
    data class AddressUIParams(
        val buttonStyle: MapConfig,
        @DrawableRes val pinImgRes: Int,
        @StringRes val buttonTextRes: Int,
    ) : Serializable

    interface AddressScope : AddressDependencies

    abstract class AddressPresenter :
        BaseComponentActivity(),
        AddressInfoScreens.AddressInfoComponent,
        MapPickerDependencies {
        abstract fun attachFeature(fragment: AddressInfoFragment)

        interface AddressPresenterFactory {
            fun create(
                addressObservableValue: ValueStream,
                scope: AddressScope,
            ): AddressPresenter
        }
    }

    class AddressObservableMapper {
        /**
         * Returns the ValueStream's own stream property as it is, with no wrapping or mapping.
         */
        fun toObservable(addressObservableValue: ValueStream) =
            addressObservableValue.stream
    }

    /**
     * shouldTrackSave defaults to false, so callers that leave it out put false into the
     * CreateFavoriteAddress mode.
     */
    fun createFragment(
        addressPlace: AddressPlace,
        uiParams: AddressUIParams,
        shouldTrackSave: Boolean = false,
    ): Fragment = AddressInfoFragment.newInstance(
            mode = AddressInfoScreens.AddressInfoMode.CreateFavoriteAddress(
                    addressPlace = addressPlace,
                    shouldTrackSave = shouldTrackSave,
                ),
            uiParams = uiParams,
        )

    fun createHistoryFragment(
        historyLocation: SavedLocation.History,
        uiParams: AddressUIParams,
    ): Fragment = AddressInfoFragment.newInstance(
            mode = AddressInfoScreens.AddressInfoMode.ConvertHistoryToFavoriteAddress(
                    historyLocation = historyLocation,
                ),
            uiParams = uiParams,
        )

    /**
     * Only the id goes into the mode; no address data is passed here.
     */
    fun createEditFragment(
        id: String,
        uiParams: AddressUIParams,
    ): Fragment = AddressInfoFragment.newInstance(
            mode = AddressInfoScreens.AddressInfoMode.EditFavoriteAddress(
                    id = id,
                ),
            uiParams = uiParams,
        )
}
