/*
 * Groups the contracts of an auth-code entry screen: createFragment builds its fragment from
 * formatted phone data, a Factory turns a phone string and an AuthCodeDependencies bundle into an
 * AuthCodeFragment, and AuthCodeEffect names the two outcomes, navigating to an
 * EnterAuthCodeSuccess destination or dismissing. The AuthCodeFragment is a ViewModel that exposes
 * its presenter and is attached to an EnterAuthCodeFragment view through bindView.
 */
package app.authcode

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.chat.state.ValueStream
import app.offline.OfflineSyncSession
import app.phone.FormattedPhoneData
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.authcode.presentation.authcode.EnterAuthCodePresenter
import phone.verification.PhoneVerificationBase
import authcode.EnterAuthCodeFragment

object AuthCodeFragments {

    abstract class AuthCodeFragment : ViewModel() {
        abstract val presenter: EnterAuthCodePresenter

        abstract fun bindView(view: EnterAuthCodeFragment)

        interface Factory {
            fun create(phone: String, dependencies: AuthCodeDependencies): AuthCodeFragment
        }
    }

    sealed class AuthCodeEffect : ProductListView {
        class Navigate(val destination: EnterAuthCodeSuccess) : AuthCodeEffect()
        /**
         * A plain class with no fields and no equals override, so two separate Dismiss instances
         * are never equal.
         */
        class Dismiss : AuthCodeEffect()
    }

    interface EnterAuthCodeSuccess
    fun createFragment(formattedPhoneData: FormattedPhoneData): Fragment =
        EnterAuthCodeFragment.newInstance(formattedPhoneData)

    interface AuthCodeDependencies {
        val membersInjector: FeatureCoordinator<FeatureAction>
        val errorHandler: ErrorHandler
        val uiLocalizator: UiLocalizator
        val resourceManager: ResourceManager
        val phoneVerification: PhoneVerificationBase
        val valueStream: ValueStream
        val authCodeViewModel: AuthCodeBaseViewModel
        val offlineSyncSession: OfflineSyncSession
    }

}
