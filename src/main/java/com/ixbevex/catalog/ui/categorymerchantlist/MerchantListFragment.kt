/*
 * Shows the merchants of one category as a paged list and passes the user's actions to a Moxy
 * presenter. The fragment builds a Dagger feature component kept in its own ViewModelStore,
 * injects itself from that component in onCreate, and gets the presenter from it. Presenter
 * callbacks mostly set flags on the inner adapter. Each flag change rebuilds the row list in
 * updateItems and hands it to an AsyncListDiffer. Error and retry states go through an
 * ActionDelayer built with ERROR_DELAY_MS, and binding rows near the end asks for the next page
 * once per delivered batch.
 */
package com.ixbevex.catalog.ui.categorymerchantlist

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.route.AppScreen
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentMerchantListBinding
import com.ixbevex.catalog.presentation.categorymerchantlist.MerchantListPresenter
import com.ixbevex.catalog.presentation.categorymerchantlist.MerchantListView
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemLocationFarFromDeliveryWarning
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemMerchant
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemMerchantLoading
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.LocationFarFromDeliveryWarningAdapterDelegate
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.MerchantAdapterDelegate
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.MerchantLoadingAdapterDelegate
import com.ixbevex.catalog.ui.common.delegates.ItemNextLoading
import com.ixbevex.catalog.ui.common.delegates.ItemReload
import com.ixbevex.catalog.ui.common.delegates.NextLoadingAdapterDelegate
import com.ixbevex.catalog.ui.common.delegates.ReloadAdapterDelegate
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.runIfViewStillExists
import com.ixbevex.coreui.utils.extensions.setThrottledClickListener
import com.ixbevex.coreui.utils.extensions.setThrottledOnMenuItemClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject

class MerchantListFragment : PayNowHostFragment(), MerchantListView {

    companion object {

        private const val ARG_CATEGORY_ID = "arg_category_id"
        private const val ARG_CATEGORY_TITLE = "arg_category_title"
        private const val ARG_NEAR_ME = "arg_near_me"
        private const val ERROR_DELAY_MS = 500L

        /**
         * Stores the three values in the arguments bundle; the delegated properties below read
         * them back under the same keys.
         */
        fun create(categoryId: String, categoryTitle: String, nearMe: Boolean): MerchantListFragment {
            return MerchantListFragment().apply {
                arguments = bundleOf(
                    ARG_CATEGORY_ID to categoryId,
                    ARG_CATEGORY_TITLE to categoryTitle,
                    ARG_NEAR_ME to nearMe
                )
            }
        }
    }

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<MerchantListFeature.Action>

    @Inject
    internal lateinit var deliveryLocationsInteractor: DeliveryLocationsInteractor

    @Inject
    internal lateinit var resourceManager: ResourceManager

    @Inject
    internal lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    override val layoutRes = R.layout.fragment_merchant_list

    /**
     * Because the component is created through a ViewModelProvider on this fragment's
     * viewModelStore, the same component and presenter are reused for as long as that store lives.
     * The factory reads categoryId and isNearMe, so the arguments must be set before first access.
     * If neither the parent fragment nor the activity exposes MerchantListFeature.Dependencies, it
     * throws instead of building a component.
     */
    private val featureComponent: MerchantListFeature.Component by createViewModelLazy(
        MerchantListFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast holds only because the single class ever requested here is
                 * MerchantListFeature.Component.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                    DaggerMerchantListFeature_Component
                        .factory()
                        .create(
                            categoryId = categoryId,
                            showNearMeMerchants = isNearMe,
                            // Dependencies come from the parent fragment first, then from the activity
                            dependencies = (parentFragment as? ComponentOwner)?.component as? MerchantListFeature.Dependencies
                                ?: (activity as? ComponentOwner)?.component as? MerchantListFeature.Dependencies
                                ?: throw Exception("ParentComponent not provided for ${this@MerchantListFragment.javaClass.name}")
                        ) as VM
            }
        }
    )

    /**
     * Both accessors return featureComponent, so reading either one creates the component if it
     * does not exist yet.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * Set in onViewCreated and released in onDestroyView. The error callbacks call it with ?., so
     * they do nothing while it is still null before the first view exists.
     */
    private var actionDelayer: ActionDelayer? = null
    private val viewBinding: FragmentMerchantListBinding by viewBindings { FragmentMerchantListBinding.bind(requireContentView()) }

    /**
     * A value of another type throws a ClassCastException that names the key. A missing value
     * passes the type check but still fails at the non-null cast.
     */
    private val categoryId by BundleExtractorDelegate<MerchantListFragment, String> { thisRef ->
        val value = thisRef.arguments?.get(ARG_CATEGORY_ID)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_CATEGORY_ID has different class type")
        }
        value as String
    }
    private val categoryTitle by BundleExtractorDelegate<MerchantListFragment, String> { thisRef ->
        val value = thisRef.arguments?.get(ARG_CATEGORY_TITLE)
        if (value != null && value !is String) {
            throw ClassCastException("Property $ARG_CATEGORY_TITLE has different class type")
        }
        value as String
    }
    /**
     * Same checks as categoryId, applied to a Boolean; an absent flag fails rather than defaulting
     * to false.
     */
    private val isNearMe by BundleExtractorDelegate<MerchantListFragment, Boolean> { thisRef ->
        val value = thisRef.arguments?.get(ARG_NEAR_ME)
        if (value != null && value !is Boolean) {
            throw ClassCastException("Property $ARG_NEAR_ME has different class type")
        }
        value as Boolean
    }

    /**
     * Inner class and lazy, because the adapter reads presenter, uiLocalizator and viewBinding of
     * this fragment.
     */
    private val adapter by lazy { CategoryMerchantListAdapter() }

    private val presenter: MerchantListPresenter by moxyPresenter { featureComponent.presenter }

    override fun onCreate(savedInstanceState: Bundle?) {
        featureComponent.inject(this)
        super.onCreate(savedInstanceState)
    }

    @Suppress("LongMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(viewBinding) {
            toolbar.init(
                deliveryLocationsInteractor,
                DeliveryAddressSource.MERCHANTS_LIST,
                mvpDelegate,
                object : DeliveryAddressToolbarWidget.Coordinator {
                    override fun openLocationSelector(deliveryLocation: DeliveryLocation.Defined) = presenter.onLocationClicked(deliveryLocation)
                }
            )
            toolbar.title = categoryTitle
            toolbar.inflateMenu(R.menu.search_menu)
            toolbar.setNavigationOnClickListener { onBackPressed() }
            // Only the search item is consumed by returning true; other menu items fall through to
            // default handling.
            toolbar.setThrottledOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.action_search -> {
                        presenter.onSearchClicked()
                        true
                    }
                    else -> false
                }
            }
            // With spacing = 8dp, the outer Rect is 8dp on left, top and right and 80dp at the
            // bottom, and the per-item Rect has 8dp sides with 4dp (spacingPx / 2) top and bottom.
            val spacingPx = requireContext().dpToPx(8f).toInt()
            val offsetDecoration = Rect(spacingPx, spacingPx, spacingPx, requireContext().dpToPx(80f).toInt())
            val marginDecoration = Rect(spacingPx, spacingPx / 2, spacingPx, spacingPx / 2)
            // With no animator, the differ's updates are applied without item animations.
            recyclerView.itemAnimator = null
            recyclerView.addItemDecoration(LinearLayoutMarginItemDecoration(offsetDecoration, marginDecoration, { true }))
            recyclerView.adapter = adapter
            cartView.init(shoppingCartInteractor, uiLocalizator, mvpDelegate)
            cartView.setThrottledClickListener { presenter.onCartClicked() }
            actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
            errorView.setCurrentScreen(AppScreen.MERCHANTS_LIST)
            // Reverses what showNetworkError and showServerError set (list hidden, error shown)
            // before asking the presenter to reload.
            errorView.setRetryClickListener {
                recyclerView.isVisible = true
                errorView.isVisible = false
                presenter.onReloadClicked()
            }
        }
    }

    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Releases the delayer before the view is torn down, so it is not left holding the old view.
     */
    override fun onDestroyView() {
        actionDelayer?.release()
        super.onDestroyView()
    }

    /**
     * Maps each PayNow action onto the matching action of this feature's coordinator, keeping its
     * phone number or trigger.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        when (action) {
            is PayNowFeature.Action.OpenCallSupport -> coordinator.execute(MerchantListFeature.Action.OpenCallSupport(action.phoneNumber))
            is PayNowFeature.Action.OpenSupportConversation -> coordinator.execute(MerchantListFeature.Action.OpenSupportConversation(action.trigger))
        }
    }

    override fun showLoading(isShow: Boolean) {
        adapter.isLoading = isShow
    }

    /**
     * clearMerchants does not rebuild the rows, so the isLoading assignment after it is what
     * submits the new list. With no merchants that list is three loading placeholders.
     */
    override fun showEmptyContentLoading() {
        adapter.clearMerchants()
        adapter.isLoading = true
    }

    /**
     * Clearing first and then setting isLoading to false leads updateItems to its last branch with
     * no merchants, which also hides the far-location warning.
     */
    override fun showNoMerchants() {
        adapter.clearMerchants()
        adapter.isLoading = false
    }

    /**
     * Deferred through the delayer: stops the loading row, hides the list and shows the network
     * variant of the error view.
     */
    override fun showNetworkError() {
        actionDelayer?.set {
            adapter.isLoading = false
            with(viewBinding) {
                recyclerView.isVisible = false
                errorView.isVisible = true
                errorView.showNetworkError()
            }
        }
    }

    override fun showServerError() {
        actionDelayer?.set {
            adapter.isLoading = false
            with(viewBinding) {
                recyclerView.isVisible = false
                errorView.isVisible = true
                errorView.showServerError()
            }
        }
    }

    /**
     * The two assignments each rebuild the list, so two lists are submitted; the last one shows
     * the merchants followed by a reload row.
     */
    override fun showRetry() {
        actionDelayer?.set {
            adapter.isLoading = false
            adapter.isRetry = true
        }
    }

    override fun showLocationFarFromDeliveryWarning(isShow: Boolean) {
        adapter.showLocationFarFromDeliveryWarning = isShow
    }

    override fun showContent(
        timeZone: String,
        merchants: List<Merchant>,
        favoriteMerchantIds: Set<String>,
        isSubscriptionsActive: Boolean
    ) {
        adapter.setMerchants(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
    }

    /**
     * Rows are of mixed types (merchants, placeholders, warning, reload), so the differ works on
     * Any and compares them by type first.
     */
    inner class CategoryMerchantListAdapter : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            /**
             * A non-null payload makes RecyclerView rebind a changed row in its existing holder;
             * onBindViewHolder below ignores the payload and does a full bind.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any) = Any()
            /**
             * Single-instance rows match by type alone and merchants match through isSame.
             * ItemReload falls to else, so an old and a new reload row are diffed as one removal
             * and one insertion.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
                oldItem is ItemMerchant && newItem is ItemMerchant -> oldItem.isSame(newItem)
                oldItem is ItemMerchantLoading && newItem is ItemMerchantLoading -> true
                oldItem is ItemNextLoading && newItem is ItemNextLoading -> true
                oldItem is ItemLocationFarFromDeliveryWarning && newItem is ItemLocationFarFromDeliveryWarning -> true
                else -> false
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    ) {

        // Replaced as a whole by setMerchants and emptied by clearMerchants; updateItems builds
        // the visible rows from it.
        private var merchants: List<ItemMerchant> = listOf()

        // Keeps onLoadNextPage to one request per batch. Only setMerchants resets it, so a failed
        // page stays blocked until new content arrives, while the reload row reaches the presenter
        // through onReloadNextPage.
        private var pageWasRequested = false

        // The setter rebuilds even when the value is unchanged, which the show* callbacks rely on
        // after clearMerchants.
        var isLoading: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        var isRetry: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        // Reacts only to a real change. Turning the warning on also requests a scroll to the top,
        // so the row inserted at position 0 is visible; turning it off cancels a pending scroll.
        var showLocationFarFromDeliveryWarning: Boolean = false
            set(value) {
                if (field != value) {
                    field = value
                    scrollToTopAfterCommit = value
                    updateItems()
                }
            }

        // A one-shot flag, consumed in updateItems' commit callback.
        var scrollToTopAfterCommit: Boolean = false

        // Each delegate gets the presenter method it calls back, so row clicks go straight to the
        // presenter.
        init {
            delegatesManager.addDelegate(MerchantLoadingAdapterDelegate())
            delegatesManager.addDelegate(LocationFarFromDeliveryWarningAdapterDelegate(presenter::onLocationFarFromDeliveryWarningCloseClicked))
            delegatesManager.addDelegate(NextLoadingAdapterDelegate())
            delegatesManager.addDelegate(ReloadAdapterDelegate(presenter::onReloadNextPage))
            delegatesManager.addDelegate(MerchantAdapterDelegate(uiLocalizator, presenter::onMerchantClicked, presenter::onMerchantFavoriteClicked))
        }

        // itemCount includes placeholder, warning and loading rows. With 20 rows, binding any
        // position from 15 to 19 triggers a request, unless a page is already loading or was
        // already requested.
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
            super.onBindViewHolder(holder, position)

            // Request the next page once binding gets close to the end of the list
            if (!pageWasRequested && !isLoading && (position >= itemCount - 5)) {
                pageWasRequested = true
                presenter.onLoadNextPage()
            }
        }

        // Each merchant is paired with its favorite flag, looked up in favoriteMerchantIds by id.
        // Resetting pageWasRequested lets the next bind near the end ask again. The isRetry setter
        // already rebuilds, so this submits the same state twice.
        fun setMerchants(timeZone: String, merchants: List<Merchant>, favoriteMerchantIds: Set<String>, isSubscriptionsActive: Boolean) {
            this.merchants = merchants.map { merchant ->
                ItemMerchant(merchant, isSubscriptionsActive, timeZone, favoriteMerchantIds.contains(merchant.id))
            }
            pageWasRequested = false
            // A successful load clears any earlier reload row.
            isRetry = false
            updateItems()
        }

        // Does not rebuild; callers set isLoading afterwards so that a new list is submitted.
        fun clearMerchants() {
            merchants = emptyList()
        }

        // Branch order sets the priority: loading beats retry, and retry beats idle. For example,
        // loading with 10 merchants gives 10 rows plus a next-loading row. Idle with 10 merchants
        // and the warning on gives 11 rows with the warning first. With no merchants, the warning
        // is never shown.
        private fun updateItems() {
            val newItems = mutableListOf<Any>()
            var showWarning = showLocationFarFromDeliveryWarning
            when {
                isLoading && merchants.isEmpty() -> {
                    repeat(3) {
                        newItems.add(ItemMerchantLoading)
                    }
                    showWarning = false
                }
                isLoading && merchants.isNotEmpty() -> {
                    newItems.addAll(merchants)
                    newItems.add(ItemNextLoading)
                }
                isRetry -> {
                    newItems.addAll(merchants)
                    newItems.add(ItemReload)
                }
                else -> {
                    if (merchants.isEmpty()) {
                        showWarning = false
                    }
                    newItems.addAll(merchants)
                }
            }
            if (showWarning) {
                newItems.add(0, ItemLocationFarFromDeliveryWarning)
            }
            // Built now and called from the differ's commit callback, so the scroll targets the
            // committed rows with the warning already at position 0. Clearing the flag first keeps
            // it to one scroll.
            val scrollToTopIfNeeded = runIfViewStillExists {
                if (scrollToTopAfterCommit) {
                    scrollToTopAfterCommit = false
                    viewBinding.recyclerView.smoothScrollToPosition(0)
                }
            }
            // AsyncListDiffer calls the callback after it has computed this list and applied it to
            // the adapter.
            differ.submitList(newItems) { scrollToTopIfNeeded() }
        }
    }
}
