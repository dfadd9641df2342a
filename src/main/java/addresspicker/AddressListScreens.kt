/*
 * Collects the pieces of the address-list screen: a fragment factory taking an optional AppScreen,
 * the actions the screen reports through its typed coordinator, the dependency interface, and an
 * abstract view model built from that interface by its factory. The view model exposes its
 * presenter and gets its fragment through attachView.
 */
package addresspicker

import addresspicker.addresslist.AddressListFragment
import androidx.fragment.app.Fragment
import app.availability.LocationSelection.SavedLocation
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.offline.OfflineSyncSession
import app.route.AppScreen
import com.ixbevex.coreui.ui.ErrorHandler
import app.ui.StringResolver
import area.service.AreaService
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.addresspicker.presentation.addresslist.AddressListPresenter

object AddressListScreens {

    fun createFragment(screen: AppScreen?): Fragment {
        return AddressListFragment.newInstance(screen)
    }

    sealed class AddressListAction : ProductListView {
        class SaveDeliveryAddressAction(val deliveryAddress: SavedLocation) : AddressListAction()
        /**
         * DefaultAction and ResetAction have no fields and no equals override, so each instance
         * equals only itself.
         */
        class DefaultAction() : AddressListAction()
        class ResetAction() : AddressListAction()
    }

    interface AddressListComponent {
        val networkMonitor: DeliveryLocationsInteractor
        val navigation: AreaService
        val favouritesFlow: ErrorHandler
        val settings2: StringResolver
        val storage: OfflineSyncSession
        val featureCoordinator: FeatureCoordinator<AddressListAction>
    }

    abstract class AddressListBase : ViewModel() {
        abstract val presenter: AddressListPresenter
        abstract fun attachView(addressListView: AddressListFragment)

        interface AddressListBaseFactory {
            fun create(component: AddressListComponent): AddressListBase
        }
    }
}
