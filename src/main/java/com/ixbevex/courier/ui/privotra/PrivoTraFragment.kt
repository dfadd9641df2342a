/*
 * Hosts the PrivoTra screen. The fragment lazily builds its Dagger component inside its own
 * ViewModelStore, using dependencies found on the parent fragment or activity, injects itself in
 * onCreate, and gets its Moxy presenter from that component. Once the view exists, the toolbar,
 * the two option views and the back key all forward to the presenter.
 */
package com.ixbevex.courier.ui.privotra

import android.os.Bundle
import android.view.View

import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixbevex.coredi.ComponentOwner
import ui.BaseFragment
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.courier.databinding.FragmentPrivoTraBinding
import com.ixbevex.courier.presentation.privotra.PrivoTraPresenter
import com.ixbevex.courier.presentation.privotra.PrivoTraView

import moxy.ktx.moxyPresenter

class PrivoTraFragment: BaseFragment(), PrivoTraView {

    override val layoutRes: Int = com.ixbevex.courier.R.layout.fragment_select_courier_type

    // The component is kept in this fragment's ViewModelStore so it survives configuration changes
    private val component: PrivoTraFeature.Component by createViewModelLazy(
        PrivoTraFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The requested class is ignored and a new component is returned each time; the
                 * unchecked cast holds because this factory only serves the lazy for
                 * PrivoTraFeature.Component.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerPrivoTraFeature_Component.factory().create(findDependencies()) as VM
            }
        }
    )

    private val presenter: PrivoTraPresenter by moxyPresenter { component.getPresenter() }

    /**
     * requireView throws when no view exists, so reading this before onViewCreated fails.
     */
    private val binding: FragmentPrivoTraBinding by viewBindings { FragmentPrivoTraBinding.bind(requireView()) }

    // Dependencies come from the parent fragment if it provides them, otherwise from the activity
    private fun findDependencies(): PrivoTraFeature.Dependencies =
        (parentFragment as? ComponentOwner)?.component as? PrivoTraFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? PrivoTraFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading component here builds it if it is not yet built, which runs findDependencies and
        // throws when neither the parent fragment nor the activity supplies the dependencies.
        component.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setThrottledNavigationOnClickListener { presenter.onBackClick() }
        binding.privoTraGetDeliveryView.setThrottledClickListener { presenter.onGetDeliveryClick() }
        binding.privoTraSendParcelView.setThrottledClickListener { presenter.onSendParcelClick() }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The back key and toolbar navigation both end in onBackClick.
        presenter.onBackClick()
    }

    companion object {
        fun create(): PrivoTraFragment = PrivoTraFragment()
    }
}
