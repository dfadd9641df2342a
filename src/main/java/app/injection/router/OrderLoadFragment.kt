/*
 * Hosts the order-loading screen. newInstance stores Args in the argument Bundle. On first use,
 * the fragment reads them back, finds a ParentComponent through its parent fragment or activity,
 * and builds the component with the Dagger factory. The component is held as a ViewModel and
 * supplies the screen's OrderRouteViewModel, so both survive configuration changes.
 */
package app.injection.router

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import analytics2.ValueSource
import app.injection.router.OrderLoadFeature.Args
import app.injection.router.OrderLoadFeature.OrderLoadComponent
import app.injection.router.OrderLoadFeature.ParentComponent
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import kotlin.properties.ReadOnlyProperty

internal class OrderLoadFragment : Fragment() {

    // Arguments are stored under the qualified class name of Args
    private val args by ReadOnlyProperty<Fragment, Args> { thisRef, _ ->
        val key = Args::class.qualifiedName!!
        // Throws if the arguments or the Args entry are absent, as when the fragment is built
        // without newInstance.
        BundleCompat.getParcelable(thisRef.requireArguments(), key, Args::class.java)!!
    }

    private val component by viewModels<OrderLoadComponent>(factoryProducer = {
        viewModelFactoryOf {
            resolveComponent(this@OrderLoadFragment)
        }
    })

    private val viewModel by viewModels<OrderRouteViewModel>(factoryProducer = {
        viewModelFactoryOf {
            // The view model stored in this fragment is the same instance that the component
            // holds.
            component.viewState
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        // Touching component here resolves it, which reads args, before the view model is started.
        component.bindFragment(fragment = this)
        viewModel.onStart()
        super.onCreate(savedInstanceState)
    }

    companion object {

        private fun resolveComponent(fragment: OrderLoadFragment): OrderLoadComponent {
            val factory = DaggerOrderLoadFeature_OrderLoadComponent.factory()
            val loadArgs = fragment.args
            // The parent component comes from the parent fragment first, then from the activity
            val targetComponent = fragment.parentFragment?.let { it as? ValueSource }?.provide()
                ?.let { it as? ParentComponent } ?: fragment.activity?.let { it as? ValueSource }?.provide()
                ?.let { it as? ParentComponent } ?: throw Exception("ParentComponent not provided for ${fragment::class.java.name}")
            return factory.create(loadArgs, targetComponent)
        }

        fun newInstance(
            args: Args,
        ) = OrderLoadFragment().apply {
            // The key must match the one the args delegate reads back.
            arguments = Bundle(1).apply {
                putParcelable(Args::class.qualifiedName, args)
            }
        }
    }
}
