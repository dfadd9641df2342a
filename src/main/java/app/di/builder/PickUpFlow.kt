/*
 * Entry point and shared types for the pick-up selection flow. createFragment builds a
 * SelectDeliveryPickUpFragment from optional pick-up and drop-off places. MerchantAction carries
 * the flow's results out to a coordinator. SelectMerchantCoordinator is the abstract host that the
 * fragment builds through its Factory from a SelectMerchantComponent parent.
 */
package app.di.builder

import androidx.fragment.app.Fragment
import com.ixbevex.courier.ui.confirmpickup.ConfirmPickUpFeature
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di.merchantlist.MerchantListFeature
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.courier.entity.place.DropOffPlace
import com.ixbevex.courier.entity.place.PickUpPlace
import app.injection6.ComponentGraph

object PickUpFlow {

    fun createFragment(
        pickUpPlace: PickUpPlace.PickUpMerchant?,
        dropOffPlace: DropOffPlace?,
    ): Fragment {
        return SelectDeliveryPickUpFragment.newInstance(
            pickUpPlace = pickUpPlace,
            dropOffPlace = dropOffPlace,
        )
    }

    interface SelectMerchantComponent : ComponentGraph

    /**
     * Results the fragment sends to its coordinator: leaving from the root screen, opening a
     * merchant, or a confirmed pick-up place.
     */
    sealed class MerchantAction: ProductListView {

        class BackAction : MerchantAction()

        data class OpenMerchant(val merchant: Merchant) : MerchantAction()

        data class SelectPlace(val pickUpPlace: PickUpPlace) : MerchantAction()

    }

    abstract class SelectMerchantCoordinator : BaseComponentActivity(),
            ConfirmPickUpFeature.ConfirmPickUpComponent,
            MerchantListFeature.MerchantListComponent {

        /**
         * The fragment calls this in onCreate, passing itself, before calling super.onCreate.
         */
        abstract fun attach(fragment: SelectDeliveryPickUpFragment)
        interface Factory {
            fun create(component: SelectMerchantComponent): SelectMerchantCoordinator
        }
    }
}
