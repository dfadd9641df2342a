/*
 * Builds the accept-order flow's fragment and declares the Dagger graph behind it. createFragment
 * passes its arguments straight to AcceptOrderFragment.newInstance. AcceptOrderModule owns one
 * ValueStream of defined delivery locations and also exposes that stream as an Observable.
 * AcceptOrderViewModel is the component itself: it depends on an AcceptOrderComponent, is built
 * through ViewModelFactory, and injects the fragment through attach.
 */
package acceptorder.ui

import com.ixbevex.acceptorder.ui.acceptdeliveryorder.AcceptOrderCheckoutFeature
import com.ixbevex.addresspicker.AddressMapPickerFeature
import analytics.entity.acceptorder.OrderType
import androidx.fragment.app.Fragment
import app.chat.state.ValueStream
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import dagger.Component
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import com.ixbevex.toyou.android.di.AppComponent

object AcceptOrderFactory {
    fun createFragment(
        orderId: String,
        isPickUpUser: Boolean,
        deliveryLocation: DeliveryLocation.Defined,
        isDeliveryOrder: Boolean,
        isFriendRelated: Boolean,
        friendOrderType: OrderType
    ): Fragment =
        AcceptOrderFragment.newInstance(
            orderId,
            isPickUpUser,
            deliveryLocation,
            isDeliveryOrder,
            isFriendRelated,
            friendOrderType
        )

    @Module
    class AcceptOrderModule {
        // Lives as long as the module instance, so every consumer in one built component reads and
        // writes the same stream.
        private val deliveryLocation: ValueStream<DeliveryLocation.Defined> = ValueStream()

        // Each call returns the ValueStream held by this module, so all injection points of one
        // component share one instance.
        @Provides
        fun provideDeliveryLocation(): ValueStream<DeliveryLocation.Defined> =
            deliveryLocation

        // Derived from the provided ValueStream, so subscribers see each location the fragment
        // passes to send.
        @Provides
        fun toObservable(observableValue: ValueStream<DeliveryLocation.Defined>): Observable<DeliveryLocation.Defined> =
            observableValue.stream
    }

    sealed class Action : ProductListView {
        class Back : Action()
    }

    interface AcceptOrderComponent : AppComponent

    @Component(
        dependencies = [AcceptOrderComponent::class],
        modules = [AcceptOrderModule::class]
    )
    /**
     * Dagger generates DaggerAcceptOrderFactory_AcceptOrderViewModel from this class, and the
     * fragment builds it through that class. The same object also serves as the fragment's
     * navigation host.
     */
    abstract class AcceptOrderViewModel :
        BaseComponentActivity(),
        AddressMapPickerFeature.DeliveryArgs,
        AcceptOrderCheckoutFeature.Listener {
        abstract fun attach(fragment: AcceptOrderFragment)

        @Component.Factory
        interface ViewModelFactory {
            // Receives the AcceptOrderComponent that the fragment found on its parent fragment or
            // activity.
            fun create(component: AcceptOrderComponent): AcceptOrderViewModel
        }
    }
}
