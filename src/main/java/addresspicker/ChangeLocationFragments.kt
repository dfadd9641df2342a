/*
 * Sets up the change-delivery-location flow: Args pair a ChangeLocationMode with a cities-button
 * flag, and createFragment hands them straight to ChangeDeliveryLocationFragment.newInstance. The
 * presenter factory takes the mode and a ChangeLocationScope, which adds only sessionInteractor on
 * top of ChangeLocationDependencies. The presenter then builds a
 * ChangeDeliveryLocationFlowPresenter and is given the fragment through attachFeature. The flow
 * ends with one of three ChangeLocationResult values.
 */
package addresspicker

import android.os.Parcelable
import androidx.fragment.app.Fragment
import app.availability.LocationSelection
import app.availability.LocationSelection.SavedLocation
import app.core.args.PaymentParcelable
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.core.model.interactor.session.SessionInteractor
import addresspicker.changelocation.ChangeDeliveryLocationFragment
import com.ixbevex.addresspicker.presentation.deliveryaddress.ChangeDeliveryLocationFlowPresenter
import kotlinx.parcelize.Parcelize

object ChangeLocationFragments {
    sealed class ChangeLocationMode : Parcelable {
        /**
         * Both modes declare the same three properties, so code that holds only a
         * ChangeLocationMode can read name, extra and deliveryLocation without checking which
         * variant it has.
         */
        abstract val name: String?
        abstract val extra: Parcelable?
        abstract val deliveryLocation: SavedLocation?

        @Parcelize
        class DeliveryAddressMode(
            override val name: String? = null,
            override val extra: Parcelable? = null,
            override val deliveryLocation: SavedLocation?,
        ) : ChangeLocationMode()

        /**
         * As in DeliveryAddressMode, deliveryLocation has no default, so every caller must pass
         * it, even as null, while name and extra may be left out.
         */
        @Parcelize
        class ChooseMode(
            override val name: String? = null,
            override val extra: Parcelable? = null,
            override val deliveryLocation: SavedLocation?,
        ) : ChangeLocationMode()
    }

    @Parcelize
    data class Args(
        val mode: ChangeLocationMode,
        val isShowCitiesButton: Boolean,
    ) : PaymentParcelable

    sealed class ChangeLocationResult : ProductListView {
        /**
         * Carries the wider LocationSelection type, whereas LocationChanged needs a SavedLocation
         * and also returns the mode's extra and a keepOpen flag.
         */
        class LocationSelected(
            val name: String?,
            val deliveryLocation: LocationSelection,
        ) : ChangeLocationResult()

        class LocationChanged(
            val name: String?,
            val extra: Parcelable?,
            val deliveryLocation: SavedLocation,
            val keepOpen: Boolean,
        ) : ChangeLocationResult()

        class LocationCancelled : ChangeLocationResult()
    }

    interface ChangeLocationScope : ChangeLocationDependencies {
        val sessionInteractor: SessionInteractor
    }

    abstract class ChangeLocationPresenter :
        BaseComponentActivity(),
        MapPickerDependencies,
        AddressFragments.AddressScope {
        abstract fun createPresenter(): ChangeDeliveryLocationFlowPresenter

        abstract fun attachFeature(fragment: ChangeDeliveryLocationFragment)

        interface ChangeLocationPresenterFactory {
            fun create(
                mode: ChangeLocationMode,
                scope: ChangeLocationScope,
            ): ChangeLocationPresenter
        }
    }

    fun createFragment(args: Args): Fragment = ChangeDeliveryLocationFragment.newInstance(args)
}
