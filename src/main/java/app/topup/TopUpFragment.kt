/*
 * Shows the wallet top-up list, driven by a Moxy presenter through the TopUpView callbacks:
 * showLoading, showItems, showError and showEmpty each switch which of the shimmer, recycler,
 * button bar and error view is visible. The presenter comes from a TopUpHost ViewModel, built by a
 * factory from the fragment arguments and a TopUpComponent found on the parent fragment or
 * activity. The binding, adapter and item decoration are tied to the current view and set up in
 * onViewCreated. User input from items, the confirm button, the toolbar, back and the error
 * actions is forwarded to the presenter.
 */
package app.topup

import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import app.theme3.ActionLabel
import args.argSourceNullable
import args.argStringNullable
import com.ixbevex.wallet.presentation.topup.TopUpListItem
import com.ixbevex.wallet.databinding.FragmentWalletTopUpBinding
import app.decoration.EdgeSpacingDecoration
import analytics2.ValueSource
import error.ErrorMapper
import com.ixbevex.analytics.events.TopUpSource
import app.card.getColorStateList
import app.card.setDebouncedClickListener
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.card.viewLifecycleProperty
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import navigation.toRoute
import app.cart.component.Dimens
import subscriptions.flow.Ids
import subscriptions.flow.Layouts
import app.route.AppScreen
import app.resources.ColorIds
import app.topup.TopUpFeature.TopUpComponent
import app.topup.TopUpFeature.TopUpHost
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.wallet.presentation.topup.TopUpView

class TopUpFragment : BaseFragment(), TopUpView {

    override val layoutRes: Int get() = Layouts.fragmentWalletTopUp

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * viewModels keeps the host in the fragment's ViewModelStore, so this factory and createHost
     * run only when no host is stored yet.
     */
    private val viewModel by viewModels<TopUpHost> {
        object : ViewModelProvider.Factory {
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T {
                // createHost returns a TopUpHost, the only class ever requested through this
                // delegate.
                @Suppress("UNCHECKED_CAST")
                return createHost() as T
            }
        }
    }

    /**
     * The presenter is taken from the host, not built here, so the host decides which instance
     * this view attaches to.
     */
    private val presenter by moxyPresenter {
        viewModel.getPresenter()
    }

    /**
     * bindView calls requireView, so the binding can be read only while a view exists.
     */
    private val binding by viewBoundValue { bindView() }

    /**
     * Keys here must match the ones newInstance writes into the arguments bundle.
     */
    private val categoryId by argStringNullable(key = "arg_category_id", value = null)

    private val source by argSourceNullable(key = "arg_source", value = null)

    private val actionDelayer by viewLifecycleProperty()

    /**
     * Built anew for each view in setupRecycler because createAdapter reads viewLifecycleOwner,
     * which changes with every view.
     */
    private lateinit var adapter: TopUpAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // This first read of viewModel may run createHost, which needs the arguments and
        // parentFragment or activity already set.
        viewModel.bindFragment(fragment = this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // The safe call skips the tint when the menu has no such item.
            topUpToolbar.menu.findItem(Ids.topUpMenuAction)?.let { menuItem ->
                MenuItemCompat.setIconTintList(menuItem, getColorStateList(requireContext(), ColorIds.menuIconTint))
            }

            topUpToolbar.setDebouncedMenuItemClick(action = this@TopUpFragment::onToolbarMenuClick)
            topUpToolbar.setOnBackClick()

            setupRecycler(
                rView = topUpRecycler,
            )

            topUpButton.setDebouncedClickListener(action = this@TopUpFragment::onButtonClick)

            // Both error actions are registered once per view, before any error is shown, each
            // label paired with its own presenter callback.
            topUpError.setAction(
                label = ActionLabel.BROWSE_OUR_SPECIALS,
                route = presenter::onBrowseOurSpecialsClicked,
            )

            topUpError.setAction(
                label = ActionLabel.TRY_AGAIN,
                route = presenter::onRetryClicked,
            )
        }
    }

    override suspend fun check(): Any = toRoute(AppScreen.WALLET_TOP_UP_INFO)

    override fun showLoading() {
        with(binding) {
            topUpShimmer.isVisible = true
            topUpRecycler.isVisible = false
            topUpButtonContainer.isVisible = false
            topUpError.isVisible = false

            // Loading always disables confirm; only showItems can enable it again.
            topUpButton.isEnabled = false
        }
    }

    override fun showItems(items: List<TopUpListItem>, canConfirm: Boolean) {
        // adapter is assigned in setupRecycler, so this assumes onViewCreated has already run for
        // the current view.
        adapter.submitList(items)

        with(binding) {
            topUpShimmer.isVisible = false
            topUpRecycler.isVisible = true
            topUpButtonContainer.isVisible = true
            topUpError.isVisible = false

            // For example, canConfirm false leaves the list visible but the confirm button
            // disabled.
            topUpButton.isEnabled = canConfirm
        }
    }

    override fun showError(error: ErrorMapper) {
        postErrorState(errorType = error)
    }

    /**
     * Empty is rendered as an error state using ErrorMapper.NO_TOP_UPS, through the same posted
     * path as showError.
     */
    override fun showEmpty() {
        postErrorState(errorType = ErrorMapper.NO_TOP_UPS)
    }

    override fun onBackPressed() {
        // Back presses go to onBalanceClicked, while the toolbar menu action goes to
        // onBackClicked.
        presenter.onBalanceClicked()
    }

    private fun createHost(): TopUpHost {
        val factory = TopUpComponentProvider.hostFactory()

        val categoryId = this.categoryId

        val source = this.source

        // The component comes from the parent fragment first, then from the activity.
        val component = ((parentFragment as? ValueSource)?.provide() as? TopUpComponent)
            ?: ((activity as? ValueSource)?.provide() as? TopUpComponent)
            ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

        return factory.create(
            categoryId = categoryId,
            source = source,
            component = component,
        )
    }

    private fun createAdapter(): TopUpAdapter = TopUpAdapter(viewLifecycleOwner, uiLocalizator, ::onItemSelected)

    private fun setupRecycler(rView: RecyclerView) {
        adapter = createAdapter()
        rView.adapter = adapter

        // With change animations off, an item updated in place, such as on selection, is rebound
        // without a cross-fade.
        rView.itemAnimator = DefaultItemAnimator()
            .apply { supportsChangeAnimations = false }

        // Only the top edge gets spacing (Rect takes left, top, right, bottom); shouldBoundBefore
        // decides per position which spacing applies.
        rView.addItemDecoration(
            EdgeSpacingDecoration(
                spacingBefore = Rect(
                    0,
                    rView.resources.getDimensionPixelSize(Dimens.spacingBefore),
                    0,
                    0,
                ),
                spacingAfter = Rect(
                    0,
                    rView.resources.getDimensionPixelSize(Dimens.spacingAfter),
                    0,
                    0,
                ),
                shouldBoundBefore = ::isHeaderItem,
            ),
        )
    }

    private fun isHeaderItem(position: Int): Boolean {
        // Reads the list last submitted to the adapter, so position must be inside it; an entry of
        // type TopUpListItem.TopUp yields true, any other type false.
        return adapter.currentList[position] is TopUpListItem.TopUp
    }

    private fun bindView(): FragmentWalletTopUpBinding = FragmentWalletTopUpBinding.bind(requireView())

    private fun postErrorState(errorType: ErrorMapper) {
        // Unlike showLoading and showItems, which change views at once, error states are posted
        // through actionDelayer and render only when that post runs.
        actionDelayer.post {
            renderErrorState(errorType)
        }
    }

    private fun renderErrorState(errorType: ErrorMapper) {
        with(binding) {
            topUpShimmer.isVisible = false
            topUpRecycler.isVisible = false
            topUpButtonContainer.isVisible = false
            topUpError.isVisible = true

            // The ErrorMapper value fills the error view's content itself.
            errorType.bindView(topUpError)
        }
    }

    private fun onItemSelected(isSelected: Boolean, itemId: String) {
        presenter.onItemSelected(isSelected, itemId)
    }

    private fun onToolbarMenuClick(menuItem: MenuItem): Boolean {
        with(menuItem) {
            // Returning true marks the click as handled; any other item returns false, leaving it
            // unhandled.
            return when (itemId) {
                Ids.topUpMenuAction -> {
                    presenter.onBackClicked()

                    true
                }

                else -> false
            }
        }
    }

    private fun onButtonClick(view: View) {
        presenter.onConfirmClicked()
    }

    companion object {

        fun newInstance(categoryId: String?, source: TopUpSource?): TopUpFragment {
            return TopUpFragment().apply {
                // Null category id or source is stored as is, and the delegates read it back as
                // null by default.
                arguments = bundleOf(
                    "arg_category_id" to categoryId,
                    "arg_source" to source,
                )
            }
        }
    }
}
