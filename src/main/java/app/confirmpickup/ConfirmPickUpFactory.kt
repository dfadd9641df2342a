/*
 * Declares how a confirm-pick-up screen is built and what it can emit. ConfirmPickUpScreen is a
 * ViewModel that exposes a presenter and is bound to its fragment through setHost, while its
 * nested Factory builds it from a source-fragment string and the dependency bundle. createFragment
 * is the entry point for callers, and ConfirmAction lists the two outcomes.
 */
package app.confirmpickup

import androidx.fragment.app.Fragment
import coordinator.ProductListView
import androidx.lifecycle.ViewModel
import com.ixbevex.coreentity.entity.geo.AddressPlace
import com.ixbevex.courier.presentation.confirmpickup.ConfirmPickUpPresenter
import com.ixbevex.courier.entity.place.DropOffPlace

object ConfirmPickUpFactory {
    abstract class ConfirmPickUpScreen : ViewModel() {
        abstract val presenter: ConfirmPickUpPresenter

        abstract fun setHost(host: ConfirmPickUpFragment)

        interface Factory {
            fun create(
                sourceFragment: String,
                dependencies: ConfirmPickUpDependencies,
            ): ConfirmPickUpScreen
        }
    }

    /**
     * Passes the arguments to ConfirmPickUpFragment.newInstance in the same order; a null drop-off
     * place is forwarded as is.
     */
    fun createFragment(
        merchantName: String,
        addressPlace: AddressPlace,
        selectiveMerchantsDropOffPlace: DropOffPlace?,
    ): Fragment =
        ConfirmPickUpFragment
            .newInstance(
                merchantName,
                addressPlace,
                selectiveMerchantsDropOffPlace,
            )

    sealed class ConfirmAction : ProductListView {
        data class ConfirmAddress(val addressPlace: AddressPlace) : ConfirmAction()

        // Back is a plain class, so two instances are equal only by identity; match it with `is`,
        // not ==.
        class Back : ConfirmAction()
    }
}
