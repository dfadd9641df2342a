/*
 * Holds the contracts for a drop-off place picker. A Factory builds the abstract PickerScreen
 * activity from a Navigable, and the activity is told through onPlaceSelected when a
 * SelectDropOffFragment has a result. PlaceAction reports either no place or a chosen
 * DropOffPlace.
 */
package app.component3

import addresspicker.DeliveryFragments
import androidx.fragment.app.Fragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di5.AppComponent
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import app.injection6.ComponentGraph

object Navigator {
    interface Navigable : ComponentGraph

    abstract class PickerScreen :
        BaseComponentActivity(),
        DeliveryFragments.DeliveryArgs,
        AppComponent.ComponentDependencies {

        abstract fun onPlaceSelected(fragment: SelectDropOffFragment)

        interface Factory {
            fun create(navigable: Navigable): PickerScreen
        }
    }

    sealed class PlaceAction : ProductListView {
        /**
         * This is a plain class rather than an object, so each instance is distinct and compares
         * by identity.
         */
        class NoPlaceSelected : PlaceAction()
        data class SelectPlace(val dropOffPlace: DropOffPlace) : PlaceAction()
    }

    /**
     * Passes both places to SelectDropOffFragment.create in the same order.
     */
    fun createFragment(dropOffPlace: DropOffPlace, pickUpPlace: PickUpPlace): Fragment {
        return SelectDropOffFragment.create(dropOffPlace, pickUpPlace)
    }
}
