/*
 * Shows the user's favorite merchants as a list and reacts to a Moxy presenter that calls the view
 * methods for loading, content, empty and error states. The Dagger component is kept in this
 * fragment's ViewModelStore, and the presenter is obtained from it. The adapter holds the latest
 * merchants and the loading flag, and rebuilds its item list whenever either one changes. Error
 * screens are shown through an ActionDelayer that exists only while the view does. The retry
 * button hides the error view and asks the presenter to refresh.
 */
package com.ixbevex.catalog.ui.favoritemerchantlist

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.route.AppScreen
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentFavoriteMerchantListBinding
import com.ixbevex.catalog.presentation.favoritemerchantlist.FavoriteMerchantListPresenter
import com.ixbevex.catalog.presentation.favoritemerchantlist.FavoriteMerchantListView
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemMerchant
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemMerchantLoading
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.MerchantAdapterDelegate
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.MerchantLoadingAdapterDelegate
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.BundleExtractorDelegate
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showEmptyFavouritesMerchants
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class FavoriteMerchantListFragment :
        BaseFragment(),
        FavoriteMerchantListView {

    companion object {
        private const val ARG_PARENT_SCREEN: String = "arg_parent_screen"
        /**
         * Delay handed to ActionDelayer, so network and server error screens appear only after
         * this many milliseconds.
         */
        private const val ERROR_DELAY_MS = 500L

        /**
         * parentScreen may be null. It is stored in the arguments and read back through the
         * parentScreen delegate below.
         */
        fun create(parentScreen: AppScreen?) = FavoriteMerchantListFragment().apply {
            arguments = bundleOf(ARG_PARENT_SCREEN to parentScreen)
        }
    }

    override val layoutRes = R.layout.fragment_favorite_merchant_list
    private var actionDelayer: ActionDelayer? = null

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    /**
     * Keeping the component in the ViewModelStore means it is built once per store, not once per
     * onCreate.
     */
    private val component: FavoriteMerchantListFeature.Component by createViewModelLazy(
        FavoriteMerchantListFeature.Component::class,
        { this.viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The factory ignores modelClass and always returns the component, so the cast is
                 * unchecked.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
                        createComponent() as VM
            }
        }
    )

    private val adapter by lazy { FavoriteMerchantListAdapter() }

    private val presenter by moxyPresenter { component.getPresenter() }

    /**
     * A missing argument yields null, but a value of any other type throws ClassCastException.
     */
    private val parentScreen: AppScreen? by BundleExtractorDelegate { thisRef: Fragment ->
        val value = thisRef.arguments?.get(ARG_PARENT_SCREEN)
        if (value != null && value !is AppScreen) {
            throw ClassCastException("Property $ARG_PARENT_SCREEN has different class type")
        }
        value
    }

    /**
     * Binds to the view that already exists, so it can only be used after onCreateView has
     * returned.
     */
    private val binding by viewBindings { FragmentFavoriteMerchantListBinding.bind(requireView()) }

    // Dependencies come from the parent fragment if it provides them, otherwise from the activity.
    private fun createComponent(): FavoriteMerchantListFeature.Component {
        val dependencies =
                (parentFragment as? ComponentOwner)?.component as? FavoriteMerchantListFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? FavoriteMerchantListFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        // Fails earlier with an exception if neither the parent fragment nor the activity supplies
        // Dependencies.
        return DaggerFavoriteMerchantListFeature_Component.factory().create(dependencies)
    }

    inner class FavoriteMerchantListAdapter :
            AsyncListDifferDelegationAdapter<Any>(
                    object : DiffUtil.ItemCallback<Any>() {
                        /**
                         * A placeholder and a merchant row never count as the same item, so
                         * replacing placeholders with merchants is diffed as removals plus
                         * insertions.
                         */
                        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean =
                                when {
                                    oldItem is ItemMerchant && newItem is ItemMerchant ->
                                            oldItem.isSame(newItem)
                                    oldItem is ItemMerchantLoading &&
                                            newItem is ItemMerchantLoading -> true
                                    else -> false
                                }

                        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean =
                                oldItem == newItem

                        /**
                         * Any non-null payload makes the change a partial rebind of the existing
                         * holder rather than a swap to a new one.
                         */
                        override fun getChangePayload(oldItem: Any, newItem: Any): Any = Any()
                    }
            ) {

        // Holds the last merchant list apart from the displayed items, so that toggling isLoading
        // can rebuild the list without new data.
        private var merchants: List<ItemMerchant> = emptyList()

        var isLoading: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        init {
            delegatesManager.addDelegate(MerchantLoadingAdapterDelegate())
            delegatesManager.addDelegate(
                    MerchantAdapterDelegate(
                            uiLocalizator,
                            presenter::onMerchantClicked,
                            presenter::updateFavorite,
                    )
            )
        }

        fun setMerchants(
                timeZone: String,
                merchants: List<Merchant>,
                isSubscriptionsActive: Boolean
        ) {
            this.merchants =
                    merchants.map { ItemMerchant(it, isSubscriptionsActive, timeZone, true) }
            updateItems()
        }

        private fun updateItems() {
            val newItems: MutableList<Any> = mutableListOf()
            // If isLoading is true and there are no merchants, three placeholders are shown. If
            // isLoading is true and 5 merchants are already loaded, those 5 stay visible during
            // the refresh.
            if (isLoading && merchants.isEmpty()) {
                repeat(3) { newItems.add(ItemMerchantLoading) }
            } else {
                newItems.addAll(merchants)
            }
            // Assigning items hands the new list to the AsyncListDiffer, which computes the
            // changes against the previous list.
            items = newItems
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiLocalizator is already set for anything that
        // base setup creates.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        val context = requireContext()
        // This gives an 8dp outer margin on every side of each item.
        val margins = Rect(
            context.dpToPx(8f).toInt(),
            context.dpToPx(8f).toInt(),
            context.dpToPx(8f).toInt(),
            context.dpToPx(8f).toInt(),
        )
        val padding = context.dpToPx(8f).toInt()
        // With padding = 16px, items get 16px of horizontal padding and 8px of vertical padding.
        val paddings = Rect(
            padding,
            padding / 2,
            padding,
            padding / 2,
        )
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // With no animator, swapping placeholders for merchants or error states is applied
            // instantly.
            itemAnimator = null
            // The predicate returns true, so the decoration applies to every item.
            addItemDecoration(LinearLayoutMarginItemDecoration(margins, paddings) { true })
            adapter = this@FavoriteMerchantListFragment.adapter
        }
        // A new delayer is created for each view and released in onDestroyView, because its
        // pending blocks touch the binding.
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
        binding.errorView.apply {
            setCurrentScreen(this@FavoriteMerchantListFragment.parentScreen)
            // Restores the list before refreshing, so that any loading placeholders become visible
            // again.
            setRetryClickListener {
                binding.recyclerView.isVisible = true
                binding.errorView.isGone = true
                presenter.refresh()
            }
        }
    }

    override fun onDestroyView() {
        // Releases the delayer before the view goes away, since the delayed error blocks use the
        // binding.
        actionDelayer?.release()
        super.onDestroyView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The presenter handles navigation after the base class has done its own back handling.
        presenter.navigateBack()
    }

    override fun showLoading(isShow: Boolean) {
        // Loading state only changes adapter items. The placeholders appear only while no
        // merchants are loaded.
        adapter.isLoading = isShow
    }

    override fun showContent(
            timeZone: String,
            merchants: List<Merchant>,
            isSubscriptionsActive: Boolean
    ) {
        adapter.setMerchants(timeZone, merchants, isSubscriptionsActive)
    }

    override fun showEmptyFavouritesMerchants() {
        // The empty state is shown at once, while the error states below are delayed.
        binding.recyclerView.isGone = true
        binding.errorView.isVisible = true
        binding.errorView.showEmptyFavouritesMerchants()
    }

    override fun showNetworkError() {
        // Clearing isLoading inside the delayed block keeps the placeholders visible until the
        // error appears. Before onViewCreated the delayer is null and the call does nothing.
        actionDelayer?.set {
            adapter.isLoading = false
            binding.recyclerView.isGone = true
            binding.errorView.isVisible = true
            binding.errorView.showNetworkError()
        }
    }

    override fun showServerError() {
        // Same delayed sequence as for the network error, but it shows the server error instead.
        actionDelayer?.set {
            adapter.isLoading = false
            binding.recyclerView.isGone = true
            binding.errorView.isVisible = true
            binding.errorView.showServerError()
        }
    }

}
