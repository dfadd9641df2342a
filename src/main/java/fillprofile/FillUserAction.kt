/*
 * Collects the entry points for a profile-filling screen: a call that builds its fragment from
 * auth data, a location and a WelleLorData, plus the types the screen is wired through. A host
 * interface supplies eight dependencies, two of them nullable, to a ViewModel base whose nested
 * Factory takes the same three inputs together with that host. The sealed action type lists the
 * screen's possible outcomes, and only Success carries data.
 */
package fillprofile

import androidx.fragment.app.Fragment
import app.auth.AuthInteractor
import app.auth4.AuthData
import app.callbacks4.FlagSource
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.chat.state.ValueStream
import app.holder.EmailValidator
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.session.SessionInteractor
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.auth.impl.presentation.fillprofile.FillUserProfilePresenter
import com.ixbevex.coreentity.entity.geo.Location
import torsarel.AuthState.AuthSuccessData
import torsarel.WelleLorData

object FillUserAction {

    fun createFragment(
        authData: AuthData,
        userLocation: Location,
        welleLorData: WelleLorData
    ): Fragment {
        // Construction is left to the fragment's own newInstance, and this function forwards the
        // three arguments unchanged.
        return FillUserProfileFragment.newInstance(authData, userLocation, welleLorData)
    }

    interface ProfileEditorComponentHost {
        fun getCountryPicker(): LocaleManager
        fun getResourceProvider(): SessionInteractor
        fun getRouter(): ErrorHandler
        fun getSessionStore(): EmailValidator
        fun getLoginFlow(): FeatureCoordinator<*>
        fun getProfileRepository(): FlagSource?
        fun getLocationProvider(): ValueStream<*>
        fun getAnalytics(): AuthInteractor?

    }

    /**
     * Every case except Success is a plain class with no data, so two instances of the same case
     * compare by identity, not by value.
     */
    sealed class ProfileEditorAction : ProductListView {
        class Closed : ProfileEditorAction()
        class Dismissed : ProfileEditorAction()
        class Error : ProfileEditorAction()
        class Loading : ProfileEditorAction()
        class Success(val authSuccessData: AuthSuccessData) : ProfileEditorAction()
    }

    abstract class FillProfileFragmentBase : ViewModel() {
        abstract fun attachComponent(fragment: FillUserProfileFragment)
        abstract fun getPresenter(): FillUserProfilePresenter

        interface Factory {
            fun create(
                authData: AuthData,
                userLocation: Location,
                welleLorData: WelleLorData,
                componentHost: ProfileEditorComponentHost
            ): FillProfileFragmentBase
        }
    }
}
