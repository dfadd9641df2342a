/*
 * Shows the error screen for a failed digital-product checkout and lets the user retry.
 * newInstance stores the Args in the fragment's arguments under the Args class name, and
 * ArgsDelegate reads them back under the same key. The first time it is needed, the fragment
 * builds a Component ViewModel from the ParentComponent its host provides. The checkout view model
 * is then taken from that Component, and the retry action calls into it.
 */
package app.checkout.error

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics2.ValueSource
import app.card.viewBoundValue
import app.checkout.R
import app.checkout.databinding.FragmentCheckoutErrorBinding
import app.checkout.error.DigitalProductCheckoutErrorFeature.Args
import app.checkout.error.DigitalProductCheckoutErrorFeature.Component
import app.checkout.error.DigitalProductCheckoutErrorFeature.ParentComponent
import app.core.args.ViewModelFactory
import app.navigation8.toRoute
import app.route.AppScreen
import app.theme3.ActionLabel
import app.theme3.ErrorViews
import ui.BaseFragment
import checkoutError.DigitalProductCheckoutErrorViewModel
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.coreui.views.ErrorView
import kotlin.NoWhenBranchMatchedException
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DigitalProductCheckoutErrorFragment : BaseFragment() {
    override val layoutRes: Int = R.layout.fragment_checkout_error
    /**
     * Read from the arguments bundle on every access, so it fails on a fragment that was not
     * created through newInstance.
     */
    private val args by ArgsDelegate
    /**
     * Bound with requireView(), so it can only be read while the fragment's view exists.
     */
    private val binding by viewBoundValue { FragmentCheckoutErrorBinding.bind(requireView()) }
    /**
     * Scoped to this fragment, so createComponent runs only when the fragment's ViewModel store
     * holds no Component yet.
     */
    private val viewModel by viewModels<Component> {
        viewModelFactoryOf {
            createComponent()
        }
    }

    /**
     * The factory returns the view model held by the Component, so using this first also builds
     * the Component.
     */
    private val checkoutViewModel by viewModels<DigitalProductCheckoutErrorViewModel> {
        ViewModelFactory(this) { viewModel.viewModel }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only FailureArgs is handled, and any other Args subtype throws here.
        val args = args as? Args.FailureArgs ?: throw NoWhenBranchMatchedException()
        val errorView: ErrorView = binding.errorView
        errorView.run {
            setCurrentScreen(AppScreen.DIGITAL_ORDER_CHECKOUT)
            ErrorViews.showErrorType(this, args.errorType)
            setAction(ActionLabel.TRY_AGAIN) {
                retryCheckout()
            }
        }
    }

    override suspend fun check() = AppScreen.HOME.toRoute()

    private fun retryCheckout() {
        checkoutViewModel.retry()
    }

    // The parent component comes from the parent fragment first, then from the hosting activity.
    private fun createComponent(): Component {
        // Throws if neither host provides a ParentComponent. The args passed here are read again
        // through ArgsDelegate.
        return ScreenComponentFactory.componentFactory().create(
            parentComponent = ((parentFragment as? ValueSource)?.provide() as? ParentComponent)
                ?: ((activity as? ValueSource)?.provide() as? ParentComponent)
                ?: throw Exception("ParentComponent not provided for ${this::class.java.name}"),
            args = args
        )
    }

    private object ArgsDelegate : ReadOnlyProperty<Fragment, Args> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): Args {
            // The key must equal the one newInstance writes. A missing entry, or one that cannot
            // be read as Args, fails the !! check.
            return BundleCompat.getParcelable(
                thisRef.requireArguments(),
                Args::class.qualifiedName!!,
                Args::class.java
            )!!
        }
    }

    companion object {
        fun newInstance(args: Args): DigitalProductCheckoutErrorFragment {
            val fragment = DigitalProductCheckoutErrorFragment()
            // A capacity of 1 sizes the bundle for its single Args entry.
            val bundle = Bundle(1)
            bundle.putParcelable(Args::class.qualifiedName, args)
            fragment.arguments = bundle
            return fragment
        }
    }
}
