package com.ixbevex.catalog.ui.catalogsearch.product

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentSearchListBinding
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.catalogsearch.product.SearchProductsPresenter
import com.ixbevex.catalog.presentation.catalogsearch.product.SearchProductsView
import com.ixbevex.catalog.ui.catalogsearch.DaggerSearchProductsFeature_Component
import com.ixbevex.catalog.ui.catalogsearch.SearchProductsFeature
import com.ixbevex.catalog.ui.common.delegates.ItemNextLoading
import com.ixbevex.catalog.ui.common.delegates.ItemReload
import com.ixbevex.catalog.ui.common.delegates.NextLoadingAdapterDelegate
import com.ixbevex.catalog.ui.common.delegates.ReloadAdapterDelegate
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.delegates.ProductAdapterDelegate
import com.ixbevex.coreui.delegates.ProductItem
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

class SearchProductsFragment : BaseFragment(), SearchProductsView {

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay

    /**
     * The component is held through viewModels, so the factory runs only when the fragment's
     * ViewModelStore has no component yet. Later fragment instances using the same store get the
     * stored component back.
     */
    private val component: SearchProductsFeature.Component by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                // Dependencies come from the parent fragment or, failing that, from the activity
                val dependencies =
                    (parentFragment as? ComponentOwner)?.component as? SearchProductsFeature.Dependencies
                        ?: (activity as? ComponentOwner)?.component as? SearchProductsFeature.Dependencies
                        ?: throw Exception("ParentComponent not provided for ${this@SearchProductsFragment.javaClass.name}")
                return DaggerSearchProductsFeature_Component.factory()
                    .create(dependencies) as T
            }
        }
    }

    override val layoutRes: Int = R.layout.fragment_search_list

    private var actionDelayer: ActionDelayer? = null

    private var keyboardSubscriptionDisposable: Disposable? = null

    /**
     * The presenter comes from the feature component, so the component and its dependencies must
     * be resolvable whenever Moxy first asks for the presenter.
     */
    private val presenter: SearchProductsPresenter by moxyPresenter { component.presenter }

    private val binding by viewBindings { FragmentSearchListBinding.bind(requireView()) }

    /**
     * The adapter is created once per fragment instance and can outlive the view. Its init reads
     * uiLocalizator and presenter, so its first access must follow injection in onCreate.
     */
    private val adapter by lazy { SearchProductsAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so uiLocalizator and keyboardStatusRelay are
        // already set when the base lifecycle work runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // At a density of 2, 8 dp is 16 px, giving Rect(16, 16, 16, 16) and Rect(16, 8, 16, 8).
        // The second rect halves only the top and bottom values.
        val marginParams = context.dpToPx(8).let {
            Rect(it, it, it, it) to Rect(it, it / 2, it, it / 2)
        }
        with(binding.recyclerView) {
            // With the item animator removed, row inserts, removals and changes from diffed list
            // updates are not animated.
            itemAnimator = null
            addItemDecoration(LinearLayoutMarginItemDecoration(marginParams.first, marginParams.second) { true })
            adapter = this@SearchProductsFragment.adapter

            // The disposable is kept so onDestroyView can dispose it. While the keyboard is open
            // the bottom padding is 0; otherwise it is 72 dp.
            keyboardSubscriptionDisposable = keyboardStatusRelay.observe().subscribe { keyboardIsOpen ->
                setPadding(paddingLeft,
                    paddingTop,
                    paddingRight,
                    if (keyboardIsOpen) 0 else context.dpToPx(72)
                )
            }
        }

        // The delayer is tied to this view and to ERROR_DELAY_MS. It is null until onViewCreated
        // runs.
        actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
    }

    override fun showContent(products: List<Product>, favoriteProductIds: Set<String>) {
        // Each flag assignment and setSearchResult rebuilds the item list, so this method submits
        // two lists in a row.
        adapter.isError = false
        adapter.setSearchResult(products, favoriteProductIds)
    }

    override fun showLoading(isShow: Boolean) {
        // Each assignment goes through a setter that calls updateItems, so the loading and reload
        // rows follow these flags at once.
        adapter.isLoading = isShow
        adapter.isError = !isShow
    }

    override fun showError() {
        // The error state is applied through actionDelayer with its delay. If called before
        // onViewCreated, actionDelayer is null and nothing happens.
        actionDelayer?.set {
            adapter.isLoading = false
            adapter.isError = true
        }
    }

    override fun onDestroyView() {
        actionDelayer?.release()
        // Disposing here stops padding updates on a recycler view whose fragment view is being
        // destroyed.
        keyboardSubscriptionDisposable?.dispose()
        super.onDestroyView()
    }

    private fun onPriceClicked(
        product: Product,
        productDrawable: Drawable?,
        drawablePositionInWindow: Rect
    ) {
        // Animation info exists only when the price view supplied a drawable. Otherwise the
        // presenter receives null.
        val animationInfo = productDrawable?.let {
            ProductAnimationInfo(it, drawablePositionInWindow)
        }
        presenter.onAddProductToCartClicked(product, animationInfo)
    }

    /**
     * The adapter is an inner class, so its delegates can reach presenter, uiLocalizator and
     * onPriceClicked.
     */
    private inner class SearchProductsAdapter() : AsyncListDifferDelegationAdapter<Any>(
        object : DiffUtil.ItemCallback<Any>() {
            /**
             * Products match through isSame. Loading and reload rows match any row of their own
             * kind, and rows of different kinds never match.
             */
            override fun areItemsTheSame(oldItem: Any, newItem: Any) = when {
                oldItem is ProductItem && newItem is ProductItem -> {
                    oldItem.isSame(newItem)
                }
                oldItem is ItemNextLoading && newItem is ItemNextLoading -> true
                oldItem is ItemReload && newItem is ItemReload -> true
                else -> false
            }

            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

            /**
             * The payload is non-null for every changed row, so a content change is reported to
             * the adapter together with a payload.
             */
            override fun getChangePayload(oldItem: Any, newItem: Any) = Any()
        }
    ) {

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

        // This guard keeps the scroll check below to one page request per result. Only
        // setSearchResult clears it.
        private var pageWasRequested: Boolean = false

        private var searchResult: List<Product> = emptyList()

        private var favoriteProductIds: Set<String> = emptySet()

        init {
            delegatesManager.addDelegate(
                ProductAdapterDelegate(
                    uiLocalizator,
                    presenter::onProductClick,
                    presenter::toggleFavorite,
                    ::onPriceClicked,
                    presenter::applyPromoCode
                )
            )
            delegatesManager.addDelegate(NextLoadingAdapterDelegate())
            delegatesManager.addDelegate(ReloadAdapterDelegate(presenter::reload))
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int,
            payloads: MutableList<Any?>
        ) {
            super.onBindViewHolder(holder, position, payloads)
            // Ask for the next page once one of the last five items is bound
            if (!pageWasRequested && position >= itemCount - 5) {
                pageWasRequested = true
                presenter.loadProducts()
            }
        }

        fun setSearchResult(searchResult: List<Product>, favoriteProductIds: Set<String>) {
            this.searchResult = searchResult
            this.favoriteProductIds = favoriteProductIds
            pageWasRequested = false
            updateItems()
        }

        private fun updateItems() {
            // A fresh list is built on every call. Products come first, then the loading row, then
            // the reload row; both extra rows appear when both flags are true.
            items = ArrayList<Any>().apply {
                if (searchResult.isNotEmpty()) {
                    addAll(searchResult.map { searchItem ->
                        ProductItem(
                            product = searchItem,
                            isFavorite = searchItem.id in favoriteProductIds
                        )
                    })
                }
                if (isLoading) add(ItemNextLoading)
                if (isError) add(ItemReload)
            }
        }
    }

    companion object {

        /**
         * This is the delay, in milliseconds, passed to ActionDelayer for showError.
         */
        private const val ERROR_DELAY_MS = 500L

        fun create() = SearchProductsFragment()
    }
}
