/*
 * Groups the pieces of the auth location-detection screen. It builds the fragment for a given auth
 * mode and defines the sealed set of outcomes the flow can report. It also declares the
 * dependencies a host needs and an abstract ViewModel host that is built through its Factory from
 * a mode and that component, and exposes a presenter.
 */
package detectlocation

import androidx.fragment.app.Fragment
import com.ixbevex.auth.entity.AuthMode
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreui.ui.ErrorHandler
import app.chat.state.ValueStream
import app.location.LocationDetails
import app.callbacks4.FlagSource
import area.service.AreaService
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import app.auth.interactor.AuthInteractor
import app.provider2.PlacesRepository
import com.ixbevex.core.model.interactor.location.LocationInteractor
import app.auth.state.AuthState
import com.ixbevex.auth.entity.WelleLorData
import com.ixbevex.auth.impl.presentation.detectlocation.DetectLocationPresenter
import com.ixbevex.coreentity.entity.geo.Location

object AuthFragmentFactory {

    /**
     * Passes the mode straight through to the fragment's own factory method.
     */
    fun createFragment(authMode: AuthMode): Fragment = DetectLocationFragment.newInstance(authMode)

    /**
     * Sealed, so a when over results must cover every subtype. Each result is also a
     * ProductListView.
     */
    sealed class AuthResult : ProductListView {
        // Plain classes with no data, so instances compare by identity; match them with is checks.
        class AuthNoResult : AuthResult()
        class AuthSuccess(val authSuccessData: AuthState.GuestAuthState) : AuthResult()
        // Unlike AuthSuccess, which holds guest state, this carries full success data plus a
        // boolean.
        class AuthSuccessWithFlag(
            val authSuccessData: AuthState.AuthSuccessData,
            val flag: Boolean
        ) : AuthResult()

        class AuthCancelled : AuthResult()
        // Carries a raw Location, while LocationDetected carries LocationDetails; both include
        // WelleLorData.
        class UserLocationDetected(
            val userLocation: Location,
            val welleLorData: WelleLorData
        ) : AuthResult()

        class LocationDetected(
            val welleLorData: WelleLorData,
            val locationDetails: LocationDetails
        ) : AuthResult()
    }

    /**
     * The services the host needs; Factory.create receives it together with the auth mode.
     */
    interface AuthComponent {

        val valueStream: ValueStream
        val deliveryLocationsInteractor: DeliveryLocationsInteractor
        val areaService: AreaService
        val flagSource: FlagSource
        val locationInteractor: LocationInteractor
        val placesRepository: PlacesRepository
        val authInteractor: AuthInteractor
        val errorHandler: ErrorHandler
        val membersInjector: FeatureCoordinator<FeatureAction>

    }

    /**
     * As an androidx ViewModel, an instance can outlive its fragment across configuration changes.
     */
    abstract class DetectLocationHost : ViewModel() {

        abstract fun navigateTo(detectLocationFragment: DetectLocationFragment)

        interface Factory {

            fun create(authMode: AuthMode, authComponent: AuthComponent): DetectLocationHost
        }

        abstract val presenter: DetectLocationPresenter
    }

}
