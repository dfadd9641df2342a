/*
 * Gathers what the address-info screen needs: a fragment factory fed by Args, the serializable
 * Args and mode types, the dependency interface, an abstract view model with its factory, and the
 * actions the screen sends through its coordinator. The mode decides the task: create a favourite
 * from an address place, edit one by id, or turn a history location into a favourite.
 */
package addresspicker

import addressinfo.fragment.AddressInfoFragment
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.availability.LocationSelection.SavedLocation
import app.availability.LocationSelection.SavedLocation.History as HistoryLocation
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.offline.OfflineSyncSession
import com.ixbevex.coreui.ui.ErrorHandler
import io.reactivex.Observable
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.addresspicker.presentation.addressinfo.AddressInfoPresenter
import com.ixbevex.coreentity.entity.geo.AddressPlace
import java.io.Serializable

object AddressInfoScreens {

    fun createFragment(
        args: Args
    ): Fragment {
        return AddressInfoFragment.newInstance(args)
    }

    /**
     * Equality and hashing are written by hand over both fields, so two Args with equal modes and
     * the same drawable match. Mode equality comes from the data-class equals of each mode
     * subtype.
     */
    class Args(val mode: AddressInfoMode, @DrawableRes val pinImgRes: Int) : Serializable {
        override fun toString(): String {
            return "Args(mode=$mode," +
                    " pinImgRes=$pinImgRes" +
                    ")"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Args) return false
            return this.mode == other.mode &&
                    this.pinImgRes == other.pinImgRes
        }

        override fun hashCode(): Int {
            var result = mode.hashCode()
            // Int hashes are the values themselves, so a mode hash of 7 and pinImgRes 2 give
            // 31*7+2 = 219.
            result = 31 * result + pinImgRes.hashCode()
            return result
        }
    }

    sealed class AddressInfoMode : Serializable {

        data class CreateFavoriteAddress(val addressPlace: AddressPlace, val shouldTrackSave: Boolean) :
            AddressInfoMode()

        data class EditFavoriteAddress(val id: String) : AddressInfoMode()
        data class ConvertHistoryToFavoriteAddress(val historyLocation: HistoryLocation) : AddressInfoMode()
    }

    interface AddressInfoComponent {
        val networkMonitor: DeliveryLocationsInteractor
        val featureCoordinator2: FeatureCoordinator<AddressInfoAction>
        val router: ErrorHandler
        val analytics: OfflineSyncSession
        val settings: Observable<*>
    }

    abstract class AddressInfoBase : ViewModel() {
        abstract val presenter: AddressInfoPresenter
        abstract fun attachView(addressInfoView: AddressInfoFragment)

        interface AddressInfoBaseFactory {
            // The mode is passed apart from the component, so the factory needs both to build the
            // view model.
            fun create(mode: AddressInfoMode, component: AddressInfoComponent): AddressInfoBase
        }
    }

    /**
     * The two select actions are plain classes, so two instances with the same payload are not
     * equal. ResetAction carries no data.
     */
    sealed class AddressInfoAction : ProductListView {
        class SelectAddressPlaceAction(val addressPlace: AddressPlace) : AddressInfoAction()
        class SelectDeliveryLocationAction(val deliveryLocation: SavedLocation) : AddressInfoAction()
        class ResetAction : AddressInfoAction()
    }
}
