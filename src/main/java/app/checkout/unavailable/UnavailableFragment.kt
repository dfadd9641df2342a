/*
 * Shows a checkout-unavailable screen whose title and subtitle depend on the BalanceStatus in its
 * arguments, with a button that reports to the DebtAlertViewModel. newInstance stores Args under
 * the Args class's qualified name, and ArgsDelegate reads them back under that same key. The host
 * view model is created lazily through the viewModels delegate, and the DebtAlertViewModel is
 * taken from it. As a result, both are kept in the fragment's view model store.
 */
package app.checkout.unavailable

import android.os.Bundle
import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.card.viewBoundValue
import app.checkout.contract.ValueIds
import app.checkout.databinding.FragmentCheckoutUnavailableBinding
import app.checkout.model.BalanceStatus
import app.core.args.ViewModelFactory
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import app.debt.DebtAlertViewModel
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.navigation.toRoute
import app.resources.ResourceIds
import app.route.AppScreen
import ui.BaseFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class UnavailableFragment : BaseFragment() {

    override val layoutRes = ValueIds.checkoutUnavailableLayout
    /**
     * ArgsDelegate keeps no cache, so every read of args looks it up again in the Bundle and
     * throws if the arguments or the entry are missing.
     */
    private val args by ArgsDelegate

    private val binding by viewBoundValue { FragmentCheckoutUnavailableBinding.bind(requireView()) }

    private val componentViewModel: UnavailableFeature.UnavailableHost by viewModels(
        factoryProducer = { viewModelFactoryOf { createComponent() } }
    )
    /**
     * The factory does not build a new instance; it returns the host's featureViewModel, so this
     * fragment and the host share one object.
     */
    private val viewModel by viewModels<DebtAlertViewModel>(
        factoryProducer = { ViewModelFactory(this) { componentViewModel.featureViewModel } }
    )

    // Resolves the parent component from the parent fragment first, then from the activity.
    private fun createComponent(): UnavailableFeature.UnavailableHost {
        val factory = DaggerUnavailableFeature_UnavailableHost.factory()
        val parentComponent =
            (parentFragment as? ComponentProvider)?.component as? UnavailableFeature.ParentComponent
                ?: (activity as? ComponentProvider)?.component as? UnavailableFeature.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        return factory.create(parentComponent, args)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The first access to componentViewModel runs createComponent here, so the fragment must
        // already be attached to its parent or activity. Injection happens before any injected
        // member is used.
        componentViewModel.inject(this)
        // Adding the observer also creates viewModel here, through the host's featureViewModel.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each BalanceStatus case picks its own pair of title and subtitle strings.
        when (args.errorType) {
            BalanceStatus.DEBT -> {
                binding.titleText.text = getString(ResourceIds.debtTitle)
                binding.subtitleText.text = getString(ResourceIds.debtSubtitle)
            }

            BalanceStatus.UNAVAILABLE -> {
                binding.titleText.text = getString(ResourceIds.unavailableTitle)
                binding.subtitleText.text = getString(ResourceIds.unavailableSubtitle)
            }
        }
        binding.actionButton.setOnClickListener(::onContinueClick)
    }

    override suspend fun check() = toRoute(AppScreen.DIGITAL_ORDER_STATE)

    private fun onContinueClick(view: View) {
        viewModel.onOkayClicked()
    }

    companion object {

        fun newInstance(
            args: UnavailableFeature.Args
        ): Fragment {
            return UnavailableFragment().apply {
                // The Bundle is sized for its single entry; the key must match the one
                // ArgsDelegate reads.
                arguments = Bundle(1).apply {
                    putParcelable(UnavailableFeature.Args::class.qualifiedName, args)
                }
            }
        }
    }

    private object ArgsDelegate : ReadOnlyProperty<Fragment, UnavailableFeature.Args> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): UnavailableFeature.Args {
            val bundle = thisRef.requireArguments()
            // BundleCompat gives a type-checked getParcelable across API levels; the !! throws if
            // no Args is stored under the key.
            return BundleCompat.getParcelable(
                bundle,
                UnavailableFeature.Args::class.qualifiedName!!,
                UnavailableFeature.Args::class.java
            )!!
        }
    }

}
