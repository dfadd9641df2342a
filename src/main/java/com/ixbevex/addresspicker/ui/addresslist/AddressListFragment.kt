/*
 * Shows the user's saved delivery addresses as a list, driven by a Moxy presenter that calls back
 * through the AddressListView methods to switch between loading, content, error and
 * removal-progress states. A Dagger component is built lazily and kept in this fragment's
 * ViewModelStore, so it outlives configuration changes, and onCreate injects from it before the
 * adapter or presenter is used. Adapter clicks go straight to the presenter, while long presses
 * first open a delete sheet. Error screens are deferred through an ActionDelayer that exists only
 * between onViewCreated and view destruction.
 */
package com.ixbevex.addresspicker.ui.addresslist

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixbevex.addresspicker.AddressListFeature
import com.ixbevex.addresspicker.DaggerAddressListFeature_Component
import com.ixbevex.addresspicker.R
import com.ixbevex.addresspicker.databinding.FragmentAddressListBinding
import com.ixbevex.addresspicker.presentation.addresslist.AddressListPresenter
import com.ixbevex.addresspicker.presentation.addresslist.AddressListView
import addresspicker.ui.delegates.AddAddressItem
import addresspicker.ui.delegates.AddressHeaderItem
import com.ixbevex.addresspicker.ui.delegates.AddressItem
import app.route.AppScreen
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.delivery.DeliveryLocations
import com.ixbevex.coreui.decorators.DividerItemDecoration
import com.ixbevex.coreui.di.ScopedComponent
import com.ixbevex.coreui.ui.ActionsBottomSheetDialog
import ui.BaseFragment
import com.ixbevex.coreui.ui.FullscreenProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import moxy.ktx.moxyPresenter
import javax.inject.Inject
import com.ixbevex.coreui.R as coreUiR

class AddressListFragment : BaseFragment(), AddressListView {

    @Inject
    lateinit var resourceManager: ResourceManager

    override val layoutRes: Int = R.layout.fragment_address_list

    /**
     * The component is stored as a ViewModel in this fragment's own store, so it is created once
     * and reused. The factory casts it through ScopedComponent to the requested type, so the
     * generated component must also be a ScopedComponent and a ViewModel, or creation fails with a
     * ClassCastException.
     */
    private val component: AddressListFeature.Component by createViewModelLazy(
        viewModelClass = AddressListFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    createComponent() as ScopedComponent as VM
            }
        }
    )

    /**
     * Built on first access and captures resourceManager at that moment, so it must not be touched
     * before onCreate has run the injection.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        AddressListAdapter(
            resourceManager,
            { presenter.onAddAddressClicked() },
            { presenter.onAddressClicked(it) },
            ::onAddressLongClickListener
        )
    }

    /**
     * Reading the presenter forces the component to exist, which creates it through the factory
     * above if it does not exist yet.
     */
    private val presenter: AddressListPresenter by moxyPresenter { component.presenter }

    private val binding: FragmentAddressListBinding by viewBindings {
        FragmentAddressListBinding.bind(requireView())
    }

    private var actionDelayer: ActionDelayer? = null

    /**
     * Read from the arguments set in create(); a missing value gives null, but a value of another
     * type throws instead of being ignored.
     */
    private val parentScreen: AppScreen? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PARENT_SCREEN)
        if (value != null && value !is AppScreen) {
            throw ClassCastException("Property $ARG_PARENT_SCREEN has different class type")
        }
        value
    }

    // Dependencies come from the parent fragment first, then from the hosting activity.
    private fun createComponent(): AddressListFeature.Component {
        val dependencies = (parentFragment as? ComponentOwner)?.component as? AddressListFeature.Dependencies
            ?: (activity as? ComponentOwner)?.component as? AddressListFeature.Dependencies
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        return DaggerAddressListFeature_Component.factory().create(dependencies)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so resourceManager is already set when base-class
        // and presenter setup start.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val dividerDrawable = requireContext().getCompatDrawable(coreUiR.drawable.divider_margin_start)
        val fullDrawable = requireContext().getCompatDrawable(coreUiR.drawable.divider_full)
        binding.recyclerView.adapter = adapter
        // The divider is chosen from each pair of neighbouring items: a full-width line between
        // the add-address row and a header, an inset line after an address that is followed by
        // another address or a header, and nothing for any other pair.
        binding.recyclerView.addItemDecoration(DividerItemDecoration { currentItem, nextItem ->
            when {
                currentItem is AddAddressItem && nextItem is AddressHeaderItem -> fullDrawable
                currentItem is AddressItem && nextItem is AddressItem -> dividerDrawable
                currentItem is AddressItem && nextItem is AddressHeaderItem -> dividerDrawable
                else -> null
            }
        })
        // With no animator, list updates are drawn straight away rather than animated.
        binding.recyclerView.itemAnimator = null
        binding.errorView.setCurrentScreen(parentScreen)
        binding.errorView.setRetryClickListener { presenter.onRetryClicked() }

        // Until this runs the delayer is null, so error calls that arrive earlier are dropped; it
        // is released in onDestroyView together with the view it was built for.
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
    }

    override fun onDestroyView() {
        actionDelayer?.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    override fun showLoading() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        adapter.showLoading()
    }

    override fun showNetworkError() {
        // The swap to the error screen goes through the delayer built with ERROR_DELAY_MS (500 ms)
        // instead of being applied directly.
        actionDelayer?.set {
            binding.recyclerView.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.showNetworkError()
        }
    }

    override fun showServerError() {
        actionDelayer?.set {
            binding.recyclerView.visibility = View.GONE
            binding.errorView.visibility = View.VISIBLE
            binding.errorView.showServerError()
        }
    }

    override fun showContent(
        currentWelleLorId: String?,
        deliveryLocationsList: List<DeliveryLocations>
    ) {
        // A null id becomes an empty string, and only Authorized location groups reach the
        // adapter; every other DeliveryLocations subtype is filtered out here.
        adapter.showAddressList(
            currentWelleLorId.orEmpty(),
            deliveryLocationsList.filterIsInstance<DeliveryLocations.Authorized>()
        )
        binding.errorView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun showRemovingAddressProgress(isShow: Boolean) {
        val fragment = childFragmentManager.findFragmentByTag(PROGRESS_DIALOG_TAG)
                as? FullscreenProgressDialogFragment
        // The tag lookup makes repeated calls idempotent: showing twice adds no second dialog, and
        // hiding with no dialog does nothing. dismissAllowingStateLoss lets the dialog close even
        // after the fragment's state has been saved.
        if (isShow && fragment == null) FullscreenProgressDialogFragment.create("")
            .show(childFragmentManager, PROGRESS_DIALOG_TAG)
        else if (!isShow && fragment != null) fragment.dismissAllowingStateLoss()
    }

    /**
     * Offers a single delete action, and the address is only removed if the user picks it in the
     * sheet.
     */
    private fun onAddressLongClickListener(deliveryLocation: DeliveryLocation.Defined) {
        ActionsBottomSheetDialog(
            context = requireContext(),
            actions = listOf(
                ActionsBottomSheetDialog.Action(
                    icon = requireContext().getCompatDrawable(
                        coreUiR.drawable.ic_delete,
                        coreUiR.color.carnation
                    ),
                    title = getString(coreUiR.string.cart_remove_remove)
                )
            ),
            actionClick = {
                presenter.removeAddress(deliveryLocation)
            }
        ).show()
    }

    companion object {
        private const val ARG_PARENT_SCREEN = "arg_parent_screen"

        private const val PROGRESS_DIALOG_TAG = "progress_dialog_tag"
        private const val ERROR_DELAY_MS = 500L

        /**
         * Keeping parentScreen in the arguments lets it be restored when the system recreates the
         * fragment; a null screen is stored as null and read back as null.
         */
        internal fun create(parentScreen: AppScreen?): AddressListFragment {
            return AddressListFragment().apply {
                arguments = bundleOf(ARG_PARENT_SCREEN to parentScreen)
            }
        }
    }
}
