/*
 * Shows a list of saved delivery addresses and hands every user action to a presenter that in turn
 * drives the screen through the AddressListView callbacks. A view model built from a component
 * supplied by the parent fragment or activity holds that presenter, and moxy retrieves it from
 * there. Presenter callbacks either fill the adapter and show the list, or hide the list and show
 * a network or server error on a shared error view, or toggle a progress dialog tagged in the
 * child fragment manager. The error callbacks only run between onViewCreated, which creates
 * viewDebouncer, and onDestroyView, which cancels it.
 */
package addresspicker.addresslist

import addresspicker.AddressInfoLayouts
import addresspicker.AddressListDi
import addresspicker.CityChangeSource
import com.ixbevex.addresspicker.databinding.FragmentAddressListBinding
import com.ixbevex.addresspicker.presentation.addresslist.AddressListView
import addresspicker.ui.delegates.AddAddressItem
import addresspicker.ui.delegates.AddressHeaderItem
import addresspicker.ui.delegates.AddressItem
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.availability.LocationSelection
import com.ixbevex.coreui.utils.extensions.getCompatDrawable
import app.card.getTintedDrawable
import com.ixbevex.coreui.utils.extensions.viewBindings
import app.core.args.ViewDebouncer
import app.core.args.safeNullable
import app.decoration.LoadMoreDecoration
import com.ixbevex.coredi.ComponentOwner as ComponentProvider
import app.navigation8.toRoute
import app.resources.ColorIds
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.route.AppScreen
import app.theme3.ErrorViews
import app.ui.ActionBottomSheet
import ui.BaseFragment
import app.ui.ProgressDialogFragment
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.addresspicker.presentation.addresslist.AddressListPresenter
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import javax.inject.Inject
import moxy.ktx.moxyPresenter

internal class AddressListFragment : BaseFragment(), AddressListView {

    @Inject
    lateinit var resourceManager: ResourceManager

    private val layoutResId = AddressInfoLayouts.ADDRESS_LIST
    /**
     * Read back from the arguments bundle written by newInstance under PARENT_SCREEN_ARG, and
     * passed to the error view in onViewCreated.
     */
    private val parentScreen by safeNullable<AppScreen>(PARENT_SCREEN_ARG)
    /**
     * Binds through requireView, so any access before the view exists throws.
     */
    private val binding by viewBindings { FragmentAddressListBinding.bind(requireView()) }
    /**
     * The viewModels factory runs only when the fragment's store has no instance yet, so
     * createComponent is not called again while the view model is retained.
     */
    private val viewModel: AddressListDi.AddressListBase by viewModels {
        viewModelFactoryOf { createComponent() }
    }

    /**
     * Null until onViewCreated, so showError and showRetryError do nothing when called before then
     * because of the safe call.
     */
    private var viewDebouncer: ViewDebouncer? = null

    /**
     * Built without synchronization, so it assumes access from a single thread.
     */
    private val adapter: ActionModel by lazy(LazyThreadSafetyMode.NONE) { createAdapter() }

    private val presenter: AddressListPresenter by moxyPresenter { viewModel.getPresenter() }

    // Resolves the parent component from the parent fragment first, then from the activity.
    private fun createComponent(): AddressListDi.AddressListBase {
        val factory = CityChangeSource.factory()
        val parentComponent =
            (parentFragment as? ComponentProvider)?.component as? AddressListDi.ParentComponent
                ?: (activity as? ComponentProvider)?.component as? AddressListDi.ParentComponent
                ?: throw Exception("ParentComponent not provided for " + javaClass.name)
        // The resolved parent component is the factory's only input.
        return factory.create(parentComponent)
    }

    private fun onRetry() {
        presenter.onRetryClicked()
    }

    private fun showErrorView() {
        with(binding) {
            recyclerView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            // Same layout as showRetryErrorView; only the error content differs, network here and
            // server there, and both offer the retry button wired in onViewCreated.
            ErrorViews.showNetworkError(errorView)
        }
    }

    private fun showRetryErrorView() {
        with(binding) {
            recyclerView.visibility = View.GONE
            errorView.visibility = View.VISIBLE
            ErrorViews.showServerError(errorView)
        }
    }

    private fun createAdapter(): ActionModel {

        // Add-address and item clicks go straight to the presenter; a long click opens the options
        // sheet instead.
        return ActionModel(
            resourceManager,
            onAddAddressClickListener = { onAddAddressClick() },
            onItemClick = { onAddressSelected(it) },
            onItemLongClick = { onAddressLongClick(it) })
    }

    private fun onAddAddressClick() {
        presenter.onAddAddressClicked()
    }

    private fun onAddressSelected(item: LocationSelection.SavedLocation) {
        presenter.onAddressClicked(item)
    }

    private fun onAddressLongClick(savedLocation: LocationSelection.SavedLocation) {
        showOptionsDialog(savedLocation)
    }

    private fun showOptionsDialog(savedLocation: LocationSelection.SavedLocation) {
        // The sheet offers exactly one action.
        val actions = listOf(
            ActionBottomSheet.ActionItem(
                icon = requireContext().getTintedDrawable(DrawableIds.addressOptionIcon, ColorIds.addressOptionTint),
                title = getString(ResourceIds.addressOptionTitle),
            ),
        )
        ActionBottomSheet(
            context = requireContext(),
            actionItems = actions,
            onActionSelected = { action ->
                onOptionSelected(savedLocation, action)
            },
        ).show()
    }

    private fun onOptionSelected(
        savedLocation: LocationSelection.SavedLocation,
        action: ActionBottomSheet.ActionItem,
    ) {
        // Because the sheet has one action, the selected item is not inspected and any selection
        // reports the address.
        presenter.onAddressOptionSelected(savedLocation)
    }

    override val layoutRes: Int get() {
        return layoutResId
    }

    override fun showDeliveryLocations(
        currentWelleLorId: String,
        deliveryLocationsList: List<LocationSelection.SavedLocationItem>,
    ) {
        // The list is only made visible after the adapter has its items, and the error view is
        // hidden in the same step.
        adapter.setItems(currentWelleLorId, deliveryLocationsList)
        binding.errorView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
    }

    override fun showRetryError() {
        // The error swap is posted through viewDebouncer rather than applied right away.
        viewDebouncer?.post {
            showRetryErrorView()
        }
    }

    override fun showError() {
        viewDebouncer?.post {
            showErrorView()
        }
    }

    override fun showContent() {
        binding.recyclerView.visibility = View.VISIBLE
        binding.errorView.visibility = View.GONE
        adapter.refresh()
    }

    override fun showProgress(show: Boolean) {
        // Looking the dialog up by tag keeps calls idempotent: show=true while it is already
        // present does nothing, and show=false when none exists does nothing.
        val fragment = childFragmentManager.findFragmentByTag("progress_dialog_tag") as? ProgressDialogFragment

        if (show && fragment == null) {
            ProgressDialogFragment.newInstance("").show(childFragmentManager, "progress_dialog_tag")

        } else if (!show && fragment != null) {
            // The allowing-state-loss variant permits dismissal even after the fragment's state
            // has been saved.
            fragment.dismissAllowingStateLoss()
        }
    }

    override fun onBackPressed() {
        presenter.onBackPressed()
    }

    /**
     * Returns this screen's own route.
     */
    override suspend fun check(): Any = AppScreen.MORE_ADDRESS_LIST.toRoute()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            toolbar.setNavigationOnClickListener{onNavigationClick(it)}
            val sectionDrawable =
                requireContext().getCompatDrawable(DrawableIds.sectionDivider)
            val defaultDrawable =
                requireContext().getCompatDrawable(DrawableIds.itemDivider)
            recyclerView.adapter = adapter
            // The divider depends on the pair of adjacent items: add-address after the header gets
            // the section divider, and an address after an address or after the header gets the
            // item divider. Any other pair, such as a header after an address, returns null.
            recyclerView.addItemDecoration(
                LoadMoreDecoration(
                    drawableResolver = { current, previous ->
                        when {
                            current is AddAddressItem && previous is AddressHeaderItem -> sectionDrawable
                            current is AddressItem && previous is AddressItem -> defaultDrawable
                            current is AddressItem && previous is AddressHeaderItem -> defaultDrawable
                            else -> null
                        }
                    }
                )
            )
            // Removing the animator means that setItems and refresh redraw rows without change
            // animations.
            recyclerView.itemAnimator = null
            errorView.setCurrentScreen(parentScreen)
            errorView.setRetryClickListener { onRetry() }
            // The 500 passed here is the timing used for the posted error swaps.
            viewDebouncer = ViewDebouncer(view, 500)
        }
    }

    override fun onDestroyView() {
        // Pending posts are cancelled before the view is torn down, so none of them reaches
        // binding afterwards.
        viewDebouncer?.cancel()
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Reading viewModel here creates it, and through the factory runs createComponent, before
        // the base class's onCreate runs.
        viewModel.attachView(this)
        super.onCreate(savedInstanceState)
    }

    private fun onNavigationClick(view: View?) {
        onBackPressed()
    }

    companion object {

        private const val PARENT_SCREEN_ARG = "arg_parent_screen"
        /**
         * A null parentScreen is stored as is, and the delegate then reads it back as null.
         */
        fun newInstance(parentScreen: AppScreen?): AddressListFragment = AddressListFragment().apply {
            arguments = bundleOf(
                PARENT_SCREEN_ARG to parentScreen,
            )
        }
    }
}
