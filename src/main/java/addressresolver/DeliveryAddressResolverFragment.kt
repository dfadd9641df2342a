/*
 * Hosts the delivery address resolver screen and hands its work to a Moxy presenter that it gets
 * from a view model. The view model is created lazily through a factory. That factory looks up a
 * ParentComponent from the parent fragment first, then from the activity, and throws if neither
 * supplies one. The presenter is read from that view model, so both depend on the component lookup
 * succeeding.
 */
package addressresolver

import android.os.Bundle
import androidx.fragment.app.viewModels
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.delivery.presentation.deliveryaddressresolver.DeliveryAddressResolverPresenter
import delivery.AddressResolverComponent.ParentComponent
import delivery.AddressResolverComponent.ResolverViewModel
import app.cart.component.AddressResolverComponentFactory
import app.cart.component.ResourceIdsB
import app.di9.ParentComponentProvider
import moxy.MvpView
import moxy.ktx.moxyPresenter

class DeliveryAddressResolverFragment : BaseFragment(), MvpView {

    override val layoutRes: Int = ResourceIdsB.layoutDeliveryAddressResolver

    private val viewModel: ResolverViewModel by viewModels { viewModelFactoryOf { resolveComponent(this) } }
    private val presenter by moxyPresenter { resolvePresenter(this) }

    companion object Factory {
        fun create() : DeliveryAddressResolverFragment = DeliveryAddressResolverFragment()

        private fun resolveComponent(fragment: DeliveryAddressResolverFragment): ResolverViewModel {
            val provider = AddressResolverComponentFactory.createFactory()
            // Both the parent fragment and the activity must implement ParentComponentProvider and
            // return a ParentComponent; if neither does, the Exception is thrown on the first
            // access of viewModel.
            val parentComponent: ParentComponent = (fragment.parentFragment as? ParentComponentProvider)?.provideParentComponent() as? ParentComponent ?:
                (fragment.activity as? ParentComponentProvider)?.provideParentComponent() as? ParentComponent ?: throw Exception("ParentComponent not provided for ${fragment.javaClass.name}")

            return provider.resolveResolverViewModel(parentComponent)
        }

        private fun resolvePresenter(fragment: DeliveryAddressResolverFragment): DeliveryAddressResolverPresenter {
            // Reading fragment.viewModel here forces its lazy creation, so a missing
            // ParentComponent fails here if the view model was not already built.
            return fragment.viewModel.presenter()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The presenter is notified only after the base class has handled the back press.
        presenter.handleBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, and it is usually the first access of viewModel,
        // so component resolution happens at this point.
        viewModel.inject(this)
        super.onCreate(savedInstanceState)
    }
}
