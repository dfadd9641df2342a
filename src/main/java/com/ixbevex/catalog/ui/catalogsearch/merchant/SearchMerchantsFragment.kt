/*
 * Shows merchant search results as a paged list whose state is driven by a Moxy presenter through
 * the SearchMerchantsView callbacks. The Dagger component is kept in the fragment's ViewModelStore
 * and is injected before anything reads the lateinit fields. The presenter's showContent,
 * showLoading and showError calls set the adapter's merchant list and its isLoading and isError
 * flags. Each change rebuilds the item list: merchants first, then a loading footer, then a reload
 * footer. Binding near the end of the list asks the presenter for the next page once per result
 * set, and a keyboard-status subscription adjusts the bottom padding until onDestroyView disposes
 * it.
 */
package com.ixbevex.catalog.ui.catalogsearch.merchant

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentSearchListBinding
import com.ixbevex.catalog.presentation.catalogsearch.merchant.SearchMerchantsPresenter
import com.ixbevex.catalog.presentation.catalogsearch.merchant.SearchMerchantsView
import com.ixbevex.catalog.ui.catalogsearch.DaggerSearchMerchantsFeature_Component
import com.ixbevex.catalog.ui.catalogsearch.SearchMerchantsFeature
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemMerchant
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.MerchantAdapterDelegate
import com.ixbevex.catalog.ui.common.delegates.ItemNextLoading
import com.ixbevex.catalog.ui.common.delegates.ItemReload
import com.ixbevex.catalog.ui.common.delegates.NextLoadingAdapterDelegate
import com.ixbevex.catalog.ui.common.delegates.ReloadAdapterDelegate
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class SearchMerchantsFragment : BaseFragment(), SearchMerchantsView {

    companion object {
        /**
         * Delay handed to the ActionDelayer that showError routes its footer change through.
         */
        private const val ERROR_DELAY_MS = 500L
        fun create(): SearchMerchantsFragment {
            return SearchMerchantsFragment()
        }
    }

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    // The component is kept in this fragment's ViewModelStore; its dependencies come from
    // the parent fragment or, failing that, from the activity.
    private val component: SearchMerchantsFeature.Component by createViewModelLazy(
        SearchMerchantsFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    // The parent fragment is tried before the activity; if neither exposes a
                    // component implementing Dependencies, creation throws instead of building a
                    // component with nothing to supply it.
                    val dependencies = (parentFragment as? ComponentOwner)?.component as? SearchMerchantsFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? SearchMerchantsFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@SearchMerchantsFragment.javaClass.name}")
                    return DaggerSearchMerchantsFeature_Component.factory().create(dependencies) as VM
                }
            }
        },
    )

    private val adapter by lazy { SearchAllAdapter() }

    override val layoutRes: Int = R.layout.fragment_search_list

    /**
     * The presenter comes from the component, so the parent fragment or activity must be able to
     * supply Dependencies by the time the presenter is first requested.
     */
    private val presenter: SearchMerchantsPresenter by moxyPresenter { component.presenter }

    private val binding: FragmentSearchListBinding by viewBindings { FragmentSearchListBinding.bind(requireView()) }

    private var keyboardSubscriptionDisposable: Disposable? = null
    private var actionDelayer: ActionDelayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The lateinit fields throw if read before this call, and the adapter reads uiLocalizator
        // when it is first created, so injection runs before super.onCreate.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // With itemMargin at 8 dp, the first item gets 8 dp on every side and later items get half
        // of that above and below. Two neighbours therefore add up to an 8 dp gap: at density 2
        // that is 16 px, made of 8 px plus 8 px.
        val itemMargin = context.dpToPx(8)
        val firstItemTopMargin = Rect(itemMargin, itemMargin, itemMargin, itemMargin)
        val itemTopMargin = Rect(itemMargin, itemMargin / 2, itemMargin, itemMargin / 2)

        recyclerView.itemAnimator = null
        // The predicate returns true for every item, so the margins apply to merchants and footers
        // alike.
        recyclerView.addItemDecoration(LinearLayoutMarginItemDecoration(firstItemTopMargin, itemTopMargin) { true })
        recyclerView.adapter = adapter

        // The bottom padding is 0 while the keyboard is open and 72 dp otherwise; the disposable
        // is kept so onDestroyView can end the subscription.
        keyboardSubscriptionDisposable = keyboardStatusRelay.observe()
            .subscribe { keyboardIsOpen ->
                recyclerView.setPadding(
                    recyclerView.paddingLeft,
                    recyclerView.paddingTop,
                    recyclerView.paddingRight,
                    if (keyboardIsOpen) 0 else context.dpToPx(72),
                )
            }
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
    }

    override fun showContent(
        timeZone: String,
        merchants: List<Merchant>,
        favoriteMerchantIds: Set<String>,
        isSubscriptionsActive: Boolean,
    ) {
        adapter.isError = false
        adapter.setSearchResult(timeZone, merchants, favoriteMerchantIds, isSubscriptionsActive)
    }

    override fun showLoading(isShow: Boolean) {
        // Each assignment calls updateItems on its own. showLoading(true) leaves only the loading
        // footer, while showLoading(false) clears loading and sets isError, which ends the list
        // with ItemReload.
        adapter.isError = !isShow
        adapter.isLoading = isShow
    }

    override fun showError() {
        // The safe call skips the update when no view has been created, because actionDelayer is
        // only assigned in onViewCreated.
        actionDelayer?.set {
            adapter.isLoading = false
            adapter.isError = true
        }
    }

    override fun onDestroyView() {
        // The delayer and the keyboard subscription both hold references tied to the view, so they
        // are released before super.onDestroyView.
        actionDelayer?.release()
        keyboardSubscriptionDisposable?.dispose()

        super.onDestroyView()
    }

    /**
     * Merchants are matched with isSame, while each footer type matches any other instance of the
     * same type. Items of different types never match, so a footer turning into a merchant is
     * treated as a remove plus an insert.
     */
    private inner class SearchAllAdapter : AsyncListDifferDelegationAdapter<Any>(object : DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
            return when {
                oldItem is ItemMerchant && newItem is ItemMerchant -> oldItem.isSame(newItem)
                oldItem is ItemNextLoading && newItem is ItemNextLoading -> true
                oldItem is ItemReload && newItem is ItemReload -> true
                else -> false
            }
        }

        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
            // a non-null payload rebinds changed items in place instead of cross-fading them
            return Any()
        }
    }) {
        // Both flags rebuild the list on every assignment, even when the value does not change.
        var isLoading: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        var isError: Boolean = false
            set(value) {
                field = value
                updateItems()
            }

        // Ensures loadMore runs only once per result set; setSearchResult clears it when a new
        // list arrives.
        private var pageWasRequested = false
        private var merchants: List<ItemMerchant> = emptyList()

        init {
            // Merchant taps and favourite toggles go straight to the presenter, and the reload
            // item calls presenter.loadMore.
            delegatesManager.addDelegate(
                MerchantAdapterDelegate(
                    uiLocalizator,
                    presenter::openMerchant,
                    presenter::toggleMerchantFavorite,
                )
            )
            delegatesManager.addDelegate(NextLoadingAdapterDelegate())
            delegatesManager.addDelegate(ReloadAdapterDelegate(presenter::loadMore))
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any?>) {
            super.onBindViewHolder(holder, position, payloads)
            // itemCount includes the footers. With 20 merchants and no footer, binding position 15
            // or higher triggers the call. Later binds do nothing until setSearchResult resets the
            // guard.
            if (!pageWasRequested && position >= itemCount - 5) {
                pageWasRequested = true
                presenter.loadMore()
            }
        }

        fun setSearchResult(
            timeZone: String,
            merchants: List<Merchant>,
            favoriteMerchantIds: Set<String>,
            isSubscriptionsActive: Boolean,
        ) {
            // isFavorite is found by looking up each merchant's id in favoriteMerchantIds; the
            // same timeZone and subscription flag go to every item.
            this.merchants = merchants.map {
                ItemMerchant(
                    merchant = it,
                    isSubscriptionsActive = isSubscriptionsActive,
                    timeZone = timeZone,
                    isFavorite = favoriteMerchantIds.contains(it.id),
                )
            }
            pageWasRequested = false
            updateItems()
        }

        private fun updateItems() {
            // Assigning items hands the new list to the AsyncListDiffer. If both flags are true,
            // both footers appear, loading before reload. With no merchants and both flags false,
            // the list is empty.
            items = buildList {
                if (merchants.isNotEmpty()) {
                    addAll(merchants)
                }
                if (isLoading) {
                    add(ItemNextLoading)
                }
                if (isError) {
                    add(ItemReload)
                }
            }
        }
    }
}
