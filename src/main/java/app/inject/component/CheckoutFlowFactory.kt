/*
 * Declares the checkout flow's injection contract: a component type, an abstract activity-based
 * view that binds state into AcceptOrderFragment2, a factory that builds it from the component,
 * one checkout action, and createFragment, which passes its six arguments unchanged to
 * AcceptOrderFragment2.createFragment.
 */
package app.inject.component

import acceptorder.ui.AcceptOrderFactory.AcceptOrderComponent
import acceptorder.ui.AcceptOrderFragment2
import addresspicker.DeliveryFragments.DeliveryArgs
import androidx.fragment.app.Fragment
import app.analytics5.TransferType
import app.availability.LocationSelection
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity

object CheckoutFlowFactory {
    interface CheckoutFlowComponent : AppComponent

    abstract class CheckoutFlowView : BaseComponentActivity(), AcceptOrderComponent,
        DeliveryArgs {
        abstract fun bindState(fragment: AcceptOrderFragment2)

        interface Factory {
            fun create(component: CheckoutFlowComponent): CheckoutFlowView
        }
    }

    sealed class CheckoutAction : ProductListView {
        /**
         * The only subclass, so a when over CheckoutAction needs one branch.
         */
        class CheckoutActionDefault : CheckoutAction()
    }

    fun createFragment(orderId: String, isPickUpUser: Boolean, isDeliveryOrder: Boolean, location: LocationSelection.SavedLocation?, isFriendRelated: Boolean, friendOrderType: TransferType): Fragment =
        AcceptOrderFragment2.createFragment(orderId, isPickUpUser, isDeliveryOrder, location, isFriendRelated, friendOrderType)
}
