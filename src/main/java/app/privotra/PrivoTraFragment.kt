/*
 * Hosts a screen with two choices, get delivery or send parcel, and sends their clicks to a Moxy
 * presenter. The presenter lives in a subcomponent held as a ViewModel, which is built from
 * dependencies found on the parent fragment or, failing that, the activity. onCreate attaches the
 * fragment to the subcomponent before any view exists, and onViewCreated wires the toolbar back
 * action and the debounced clicks.
 */
package app.privotra

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.viewModels
import app.card.setDebouncedClickListener
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.privotra.SelectDropOffFeature.PrivoTraSubcomponent
import app.privotra.SelectDropOffFeature.SelectDropOffListener
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.courier.R
import com.ixbevex.courier.databinding.FragmentPrivoTraBinding
import app.component4.ComponentHolder
import moxy.MvpView
import moxy.ktx.moxyPresenter

class PrivoTraFragment : BaseFragment(), MvpView {

    companion object {

        fun newInstance(): PrivoTraFragment {
            return PrivoTraFragment()
        }
    }

    @LayoutRes
    override val layoutRes: Int = R.layout.fragment_select_courier_type

    /**
     * The factory runs only when this fragment's ViewModel store has no subcomponent yet, so
     * createSubcomponent is not repeated while the ViewModel survives.
     */
    private val viewModel by viewModels<PrivoTraSubcomponent>(
        factoryProducer = { viewModelFactoryOf { createSubcomponent() } }
    )

    private val presenter by moxyPresenter { viewModel.presenter }

    /**
     * The binding calls requireView, so it may only be read after the view has been created.
     */
    private val binding by viewBoundValue { FragmentPrivoTraBinding.bind(requireView()) }

    // The dependencies come from the parent fragment's component, or else from the activity's.
    private fun createSubcomponent(): PrivoTraSubcomponent {
        return PrivoTraComponent.builder()
            .create(
                (parentFragment as? ComponentHolder)?.provideComponent() as? SelectDropOffListener
                    ?: (activity as? ComponentHolder)?.provideComponent() as? SelectDropOffListener
                    ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.attachView(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnBackClick()
        binding.privoTraGetDeliveryView.setDebouncedClickListener {
            presenter.onGetDeliveryClicked()
        }
        binding.privoTraSendParcelView.setDebouncedClickListener {
            presenter.onSendParcelClicked()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        presenter.onBackClicked()
    }
}
