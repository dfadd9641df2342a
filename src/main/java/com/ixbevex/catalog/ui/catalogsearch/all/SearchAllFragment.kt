/*
 * Shows one combined search result list in a RecyclerView: a merchants section followed by a
 * products section, each with its own header. A Dagger component is built lazily from dependencies
 * supplied by the parent fragment or the activity, and is kept in the ViewModelStore so it
 * survives configuration changes. The Moxy presenter comes from that component and pushes data
 * through showContent into the inner adapter, which rebuilds its item list and diffs it
 * asynchronously. Item clicks flow back to the presenter. A keyboard status subscription adjusts
 * the list's bottom padding between onViewCreated and onDestroyView.
 */
package com.ixbevex.catalog.ui.catalogsearch.all

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.catalog.R
import com.ixbevex.catalog.databinding.FragmentSearchListBinding
import com.ixbevex.catalog.entity.ProductAnimationInfo
import com.ixbevex.catalog.presentation.catalogsearch.all.SearchAllPresenter
import com.ixbevex.catalog.presentation.catalogsearch.all.SearchAllView
import com.ixbevex.catalog.ui.catalogsearch.DaggerSearchAllFeature_Component
import com.ixbevex.catalog.ui.catalogsearch.SearchAllFeature
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.ItemMerchant
import com.ixbevex.catalog.ui.categorymerchantlist.delegates.MerchantAdapterDelegate
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.catalog.SearchResult
import com.ixbevex.coreui.decorators.LinearLayoutMarginItemDecoration
import com.ixbevex.coreui.delegates.ProductAdapterDelegate
import com.ixbevex.coreui.delegates.ProductItem
import ui.BaseFragment
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.KeyboardStatusRelay
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import moxy.ktx.moxyPresenter

class SearchAllFragment : BaseFragment(), SearchAllView {

    companion object {
        fun create() = SearchAllFragment()
    }

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    @Inject
    internal lateinit var keyboardStatusRelay: KeyboardStatusRelay
    /**
     * Set in onViewCreated and disposed in onDestroyView, so each view instance holds exactly one
     * keyboard subscription.
     */
    private var keyboardSubscriptionDisposable: Disposable? = null

    override val layoutRes = R.layout.fragment_search_list

    // Component is kept in the fragment's ViewModelStore
    private val component: SearchAllFeature.Component by createViewModelLazy(
        SearchAllFeature.Component::class,
        { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The component type itself is the ViewModel stored here, so whatever
                 * createComponent returns is cast to the requested class.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = createComponent() as VM
            }
        }
    )

    private val adapter by lazy { SearchAllAdapter() }

    /**
     * Reading the presenter touches component first, so the component is created before the
     * presenter if it does not exist yet.
     */
    private val presenter: SearchAllPresenter by moxyPresenter { component.presenter }

    private val binding: FragmentSearchListBinding by viewBindings { FragmentSearchListBinding.bind(requireView()) }

    /**
     * Takes the dependencies from the parent fragment when it is a ComponentOwner whose component
     * matches, otherwise from the activity, and throws when neither provides them.
     */
    private fun createComponent(): SearchAllFeature.Component {
        val dependencies = DaggerSearchAllFeature_Component
            .factory()

        return dependencies.create(
            (parentFragment as? ComponentOwner)?.component as? SearchAllFeature.Dependencies
                ?: (activity as? ComponentOwner)?.component as? SearchAllFeature.Dependencies
                ?: throw Exception("ParentComponent not provided for ${javaClass.name}")
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are set before any base
        // class code runs.
        component.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = requireContext()
        // Margins are 8dp on every side, and the padding is 8dp horizontally but half that
        // vertically. For example, at a density of 2 this gives 16px margins and 8px top and
        // bottom padding.
        val offset32 = context.dpToPx(8)
        val marginLeftTopRightBottom = Rect(offset32, offset32, offset32, offset32)
        val padding = Rect(offset32, offset32 / 2, offset32, offset32 / 2)

        with(binding) {
            with(recyclerView) {
                // Removing the item animator means diff updates are applied without change
                // animations.
                itemAnimator = null
                // The trailing lambda returns true for every call.
                addItemDecoration(LinearLayoutMarginItemDecoration(marginLeftTopRightBottom, padding) { true })
                adapter = this@SearchAllFragment.adapter

                keyboardSubscriptionDisposable = keyboardStatusRelay
                    .observe()
                    .subscribe {
                        // Keeps the left, top and right padding and changes only the bottom: 0
                        // while the relay reports true, and 72dp otherwise.
                        setPadding(
                            paddingLeft,
                            paddingTop,
                            paddingRight,
                            if (it) 0 else context.dpToPx(72)
                        )
                    }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The subscription captures the RecyclerView, so it is released with the view even though
        // the fragment itself may stay alive.
        keyboardSubscriptionDisposable?.dispose()
    }

    override fun showContent(
        timeZone: String,
        result: SearchResult,
        favoriteProductIds: Set<String>,
        favoriteMerchantIds: Set<String>,
        isSubscriptionsActive: Boolean
    ) {
        // The adapter stores these values and rebuilds its whole item list from them.
        adapter.setSearchResult(timeZone, result, favoriteProductIds, favoriteMerchantIds, isSubscriptionsActive)
    }

    /**
     * Holds mixed item types as Any. The diff callback below decides identity per type, and
     * registered delegates render each type.
     */
    private inner class SearchAllAdapter : AsyncListDifferDelegationAdapter<Any>(object :
        DiffUtil.ItemCallback<Any>() {
        override fun areItemsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = when {
            // Products and merchants are matched through isSame, while two headers of the same
            // kind always count as the same item because the list holds at most one header of each
            // kind.
            oldItem is ProductItem && newItem is ProductItem -> oldItem.isSame(newItem)
            oldItem is ItemMerchant && newItem is ItemMerchant -> oldItem.isSame(newItem)
            oldItem is ItemHeaderProducts && newItem is ItemHeaderProducts -> true
            oldItem is ItemHeaderMerchants && newItem is ItemHeaderMerchants -> true
            else -> false
        }

        /**
         * Once items are identified as the same, their contents are compared with equals, so any
         * changed field causes a rebind.
         */
        override fun areContentsTheSame(
            oldItem: Any,
            newItem: Any
        ): Boolean = oldItem == newItem

        /**
         * Returns a fresh non-null payload for every changed item, so each change is dispatched
         * with a payload rather than with a null one.
         */
        override fun getChangePayload(oldItem: Any, newItem: Any): Any {
            return Any()
        }
    }) {

        // These fields keep the last input so that updateItems can rebuild the list from it.
        private var timeZone: String? = null

        private var result: SearchResult? = null

        private var favoriteProductIds: Set<String> = emptySet()
        private var favoriteMerchantIds: Set<String> = emptySet()

        private var isSubscriptionsActive: Boolean = false

        fun setSearchResult(
            timeZone: String,
            result: SearchResult,
            favoriteProductIds: Set<String>,
            favoriteMerchantIds: Set<String>,
            isSubscriptionsActive: Boolean
        ) {
            this.timeZone = timeZone
            this.result = result
            this.favoriteProductIds = favoriteProductIds
            this.favoriteMerchantIds = favoriteMerchantIds
            this.isSubscriptionsActive = isSubscriptionsActive

            updateItems()
        }

        private fun updateItems() {
            // Does nothing until a result has been set. The first component of the result is
            // ignored. An empty section is left out completely, header included. For example, 0
            // merchants and 3 products give four items: one products header followed by 3 product
            // items.
            result?.let { (_, productSearchResult, merchantSearchResult) ->
                val newItems = mutableListOf<Any>()
                if (merchantSearchResult.merchants.isNotEmpty()) {
                    // The header receives the reported total, which may differ from the number of
                    // merchants in the list.
                    newItems.add(ItemHeaderMerchants(merchantSearchResult.totalMerchants))

                    merchantSearchResult
                        .merchants
                        .map {
                            ItemMerchant(
                                merchant = it,
                                isSubscriptionsActive = isSubscriptionsActive,
                                timeZone = timeZone ?: "",
                                isFavorite = favoriteMerchantIds.contains(it.id)
                            )
                        }
                        .let { newItems.addAll(it) }
                }
                // Products always come after merchants, so the two headers keep a fixed order.
                if (productSearchResult.products.isNotEmpty()) {
                    newItems.add(ItemHeaderProducts(productSearchResult.totalProducts))

                    productSearchResult
                        .products
                        .map { ProductItem(it, favoriteProductIds.contains(it.id)) }
                        .let { newItems.addAll(it) }
                }

                // setItems passes the list to the async differ, which compares it with the current
                // list using the callback above.
                setItems(newItems)
            }
        }

        // Each delegate's clicks are routed to presenter methods, except the price click, which
        // goes through onPriceClicked in the fragment.
        init {
            delegatesManager
                .addDelegate(HeaderMerchantsAdapterDelegate(uiLocalizator, presenter::onViewAllMerchantsClicked))
                .addDelegate(
                    MerchantAdapterDelegate(
                        uiLocalizator,
                        presenter::onMerchantClicked,
                        presenter::onMerchantFavoriteClicked
                    )
                )
                .addDelegate(HeaderProductsAdapterDelegate(uiLocalizator, presenter::onViewAllProductsClicked))
                .addDelegate(
                    ProductAdapterDelegate(
                        uiLocalizator,
                        presenter::onProductClicked,
                        presenter::onProductFavoriteClicked,
                        ::onPriceClicked,
                        presenter::onPromoCodeCopied
                    )
                )
        }
    }

    /**
     * Animation info is built only when a drawable is present; otherwise the presenter receives
     * null with the product.
     */
    private fun onPriceClicked(product: Product, productDrawable: Drawable?, drawablePositionInWindow: Rect) {
        val productAnimationInfo =
            productDrawable?.let { ProductAnimationInfo(drawable = productDrawable, drawableLocationInWindow = drawablePositionInWindow) }

        presenter.onAddProductToCartClicked(product, productAnimationInfo)
    }
}
