/*
 * Declares the contract of the payment methods dialog: the single action it reports, the component
 * and view model types that wire it, and the entry point that builds the dialog from payment data.
 */
package app.component

import androidx.fragment.app.DialogFragment
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import app.di15.FragmentLauncher
import app.payment5.PaymentData
import app.checkout6.PaymentInfo2

object PaymentMethodsContract {

    sealed class PaymentSelectionAction : ProductListView {
        /**
         * Carries the chosen payment; the fragment sends it just before exiting.
         */
        class PaymentSelected(val payment: PaymentInfo2) : PaymentSelectionAction()
    }

    interface Component : ComponentAccessors

    abstract class PaymentMethodsViewModel : BaseComponentActivity(),
        FragmentLauncher.FragmentRoute {

        abstract fun attach(fragment: PaymentMethodsFragment)

        interface Factory {
            fun create(component: Component): PaymentMethodsViewModel
        }
    }

    fun createFragment(
        paymentData: PaymentData,
    ): DialogFragment {
        return PaymentMethodsFragment.newInstance(paymentData)
    }
}
