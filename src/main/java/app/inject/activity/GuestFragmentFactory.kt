/*
 * Declares the guest onboarding screen's contract: the actions it sends to a coordinator, a
 * fragment entry point, an abstract view model that injects the fragment, and the dependencies a
 * host must expose to build that view model.
 */
package app.inject.activity

import androidx.fragment.app.Fragment
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import app.ui.DateFormatter

object GuestFragmentFactory {
    /**
     * The three actions carry no data, so a coordinator tells them apart by their subclass.
     */
    sealed class GuestAction : ProductListView {
        class GuestBackAction : GuestAction()
        class GuestSkipAction : GuestAction()
        class GuestGetStartedAction : GuestAction()
    }

    fun createFragment() : Fragment = GuestOnboardingFragment.create()

    abstract class GuestOnboardingViewModel : ViewModel() {
        abstract fun inject(fragment: GuestOnboardingFragment)

        interface GuestOnboardingViewModelFactory {
            fun create(component: GuestOnboardingDependencies): GuestOnboardingViewModel
        }
    }

    interface GuestOnboardingDependencies {
        val coordinator: FeatureCoordinator<GuestAction>
        val uiLocalizator: DateFormatter
    }
}
