/*
 * Holds the entry points and contracts for the parcel place-select screen. A factory method builds
 * the fragment from a pickup mode and a drop-off place. Concrete FeatureFragment hosts are created
 * through ScreenFactory from a ChangeProductListListener and then bind the fragment. The place
 * list reports its choice as a PlaceAction.
 */
package app.courier.pickup

import addresspicker.DeliveryFragments
import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di5.AppComponent
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace

object Screens {
    fun createPlaceSelect(mode: PickUpPlace.Mode, dropOffPlace: DropOffPlace): Fragment {
        // Both arguments go straight to newInstance, and no other setup happens here.
        return ParcelPlaceSelectFragment.newInstance(mode, dropOffPlace)
    }

    interface ChangeProductListListener : ComponentContract

    sealed class PlaceAction : ProductListView {
        /**
         * This carries the chosen pickup place, and its equality compares that place.
         */
        data class SelectPlace(val pickUpPlace: PickUpPlace) : PlaceAction()
        class EmptyAction : PlaceAction()
    }

    abstract class FeatureFragment : BaseComponentActivity(), DeliveryFragments.DeliveryArgs,
        AppComponent.ComponentDependencies {

        interface ScreenFactory {
            fun create(coordinator: ChangeProductListListener): FeatureFragment
        }

        /**
         * Each concrete host decides how it attaches to the place-select fragment.
         */
        abstract fun bindFragment(fragment: ParcelPlaceSelectFragment)
    }
}
