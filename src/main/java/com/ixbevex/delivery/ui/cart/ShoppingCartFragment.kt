/*
 * Shows the shopping cart screen: a delivery-address toolbar, a RecyclerView listing cart items
 * grouped by merchant and then favorite products, and an error view used for network, server and
 * empty-cart states. The fragment builds a feature component from its parent fragment's or
 * activity's dependencies, injects itself and gets its Moxy presenter from that component. The
 * presenter drives the view through ShoppingCartView calls such as showLoading and showCart. Those
 * calls store state in CartAdapter, which rebuilds a flat item list on every change and also
 * switches the empty view. Taps from list items, the toolbar, dialogs and feature actions go back
 * to the presenter or to the coordinator.
 */
package com.ixbevex.delivery.ui.cart

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixbevex.analytics.Analytics
import app.route.AppScreen
import com.ixbevex.analytics.events.DeliveryAddressSource
import com.ixbevex.analytics.events.ProductAddedToCartSource
import com.ixbevex.analytics.events.trackCartItemTapOnAlsalorBarEvent
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.state.ObservableValue
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.utils.extensions.requiredOptions
import com.ixbevex.coredi.ComponentOwner
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import com.ixbevex.coreentity.entity.cart.quantity
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreui.delegates.ProductAdapterDelegate
import com.ixbevex.coreui.delegates.ProductItem
import com.ixbevex.coreui.di.HostComponent
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.ui.UiLocalizator
import com.ixbevex.coreui.utils.ActionDelayer
import com.ixbevex.coreui.utils.extensions.dpToPx
import com.ixbevex.coreui.utils.extensions.setThrottledNavigationOnClickListener
import com.ixbevex.coreui.utils.extensions.viewBindings
import com.ixbevex.coreui.views.showEmptyCart
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import com.ixbevex.coreui.widgets.ui.deliveryaddress.DeliveryAddressToolbarWidget
import com.ixbevex.delivery.DaggerShoppingCartFeature_Component
import com.ixbevex.delivery.R
import com.ixbevex.delivery.ShoppingCartFeature
import com.ixbevex.delivery.databinding.FragmentShoppingCartBinding
import com.ixbevex.delivery.presentation.cart.ShoppingCartPresenter
import com.ixbevex.delivery.presentation.cart.ShoppingCartView
import com.ixbevex.delivery.ui.cart.item.CartFavoritesHeaderAdapterDelegate
import com.ixbevex.delivery.ui.cart.item.CartLoadingDelegate
import com.ixbevex.delivery.ui.cart.item.CartMerchantFooterAdapterDelegate
import com.ixbevex.delivery.ui.cart.item.CartMerchantHeaderAdapterDelegate
import com.ixbevex.delivery.ui.cart.item.CartProduct
import com.ixbevex.delivery.ui.cart.item.CartProductAdapterDelegate
import com.ixbevex.delivery.ui.cart.item.CartProductsEmptyAdapterDelegate
import com.ixbevex.delivery.ui.cart.item.CartProductsHeaderAdapterDelegate
import com.ixbevex.delivery.ui.cart.item.FavoritesHeader
import com.ixbevex.delivery.ui.cart.item.ItemCartLoading
import com.ixbevex.delivery.ui.cart.item.MerchantFooter
import com.ixbevex.delivery.ui.cart.item.MerchantHeader
import com.ixbevex.delivery.ui.cart.item.ProductsEmpty
import com.ixbevex.delivery.ui.cart.item.ProductsHeader
import com.ixbevex.paynow.PayNowFeature
import com.ixbevex.paynow.ui.PayNowHostFragment
import com.ixbevex.productoptions.ProductDataCache
import com.ixbevex.productoptions.ProductOptionsDialogData
import com.ixbevex.productoptions.ProductOptionsDialogFeature
import com.ixbevex.alsalor.AlsalorDialogFeature
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import moxy.ktx.moxyPresenter
import javax.inject.Inject

/**
 * Besides the cart view, it takes the remove-dialog callbacks and overrides the PayNowHostFragment
 * hooks for PayNow and other feature actions.
 */
class ShoppingCartFragment : PayNowHostFragment(), ShoppingCartView, CartItemRemoveDialog.Callbacks {

    @Inject
    internal lateinit var coordinator: FeatureCoordinator<ShoppingCartFeature.Action>

    @Inject
    internal lateinit var deliveryLocationsInteractor: DeliveryLocationsInteractor

    @Inject
    lateinit var localeManager: LocaleManager

    @Inject
    lateinit var merchantObservableValue: ObservableValue<Merchant>

    @Inject
    lateinit var productDataCache: ProductDataCache

    @Inject
    internal lateinit var shoppingCartInteractor: ShoppingCartInteractor

    @Inject
    internal lateinit var uiLocalizator: UiLocalizator

    override val layoutRes: Int = R.layout.fragment_shopping_cart

    // Feature component scoped to this fragment's ViewModelStore; its dependencies come
    // from the parent fragment or, failing that, from the activity.
    private val featureComponent: ShoppingCartFeature.Component by createViewModelLazy(
        ShoppingCartFeature.Component::class,
        storeProducer = { viewModelStore },
        factoryProducer = {
            object : ViewModelProvider.Factory {
                /**
                 * The cast is unchecked because the factory returns the feature component whatever
                 * modelClass is passed; createViewModelLazy here asks only for
                 * ShoppingCartFeature.Component.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun <VM : ViewModel> create(modelClass: Class<VM>): VM {
                    val factory = DaggerShoppingCartFeature_Component.factory()
                    // The parent fragment's component is tried first, then the activity's. A
                    // component of another type falls through to the next option, and if neither
                    // fits, creation throws, so this fragment must be hosted by a ComponentOwner
                    // whose component implements ShoppingCartFeature.Dependencies.
                    val dependencies =
                        (parentFragment as? ComponentOwner)?.component as? ShoppingCartFeature.Dependencies
                            ?: (activity as? ComponentOwner)?.component as? ShoppingCartFeature.Dependencies
                            ?: throw Exception(
                                "ParentComponent not provided for ${this@ShoppingCartFragment.javaClass.name}"
                            )
                    return factory.create(dependencies) as VM
                }
            }
        }
    )

    /**
     * The untyped component property and getComponent both return featureComponent, so anything
     * asking this fragment for its component gets the same instance.
     */
    override val component: Any?
        get() = getComponent()

    override fun getComponent(): HostComponent = featureComponent

    /**
     * moxyPresenter runs this block to build the presenter, which creates featureComponent first
     * if it does not exist yet.
     */
    private val presenter by moxyPresenter {
        featureComponent.presenter
    }

    /**
     * Binds to the content view already inflated from layoutRes instead of inflating one, so it
     * can only be used once that view exists.
     */
    private val viewBinding: FragmentShoppingCartBinding by viewBindings {
        FragmentShoppingCartBinding.bind(requireContentView())
    }

    /**
     * Created on first use. As an inner class it reads presenter, featureComponent and the
     * injected fields while building its delegates, so it must not be touched before onCreate has
     * injected them.
     */
    private val adapter by lazy {
        CartAdapter()
    }

    /**
     * Created in onViewCreated with the view. The error methods use a safe call, so an error
     * reported before the first onViewCreated does nothing.
     */
    private var actionDelayer: ActionDelayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the lateinit fields are already set during any
        // base-class setup in onCreate; it also forces the feature component to be created at this
        // point.
        featureComponent.inject(this)

        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the binding delegate once and reuses the local for the rest of setup.
        val viewBinding = viewBinding
        viewBinding.toolbar.also {
            // The toolbar gets the delivery interactor, the CART analytics source and this
            // fragment's Moxy delegate. Choosing a defined location is handed to the presenter
            // instead of being handled inside the widget.
            it.init(
                deliveryLocationsInteractor = deliveryLocationsInteractor,
                analyticsSource = DeliveryAddressSource.CART,
                mvpDelegate = mvpDelegate,
                coordinator = object : DeliveryAddressToolbarWidget.Coordinator {
                    override fun openLocationSelector(deliveryLocation: DeliveryLocation.Defined) {
                        presenter.onChangeDeliveryLocationClicked(deliveryLocation)
                    }
                }
            )

            // Toolbar navigation clicks are throttled and follow the same path as onBackPressed,
            // ending in presenter.onBackClicked.
            it.setThrottledNavigationOnClickListener {
                onBackPressed()
            }
        }

        viewBinding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(
                it.context,
                LinearLayoutManager.VERTICAL,
                false
            )
            // Fixed size is declared, so adapter content changes are not expected to change the
            // RecyclerView's own size.
            it.setHasFixedSize(true)
            it.adapter = adapter
            // Spacing depends on the type of each item in the adapter's current list. ProductItem
            // rows get an 8dp inset on both sides, while headers and footers stay full width.
            it.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    val position = it.getChildAdapterPosition(view)
                    // getChildAdapterPosition gives NO_POSITION (-1) for views with no adapter
                    // position; such views get no offsets and never reach the items lookup.
                    if (position > RecyclerView.NO_POSITION) {
                        val item = adapter.items[position]
                        val x = when (item) {
                            is ProductItem -> {
                                it.context.dpToPx(8f).toInt()
                            }
                            else -> {
                                0
                            }
                        }
                        // Top offset: 16dp above merchant and products headers, 6dp above the
                        // favorites header, 4dp above a ProductItem, none otherwise. For example,
                        // a ProductItem gets 8dp left and right and 4dp top and bottom, so two
                        // adjacent favorites end up 8dp apart.
                        val y = when (item) {
                            is MerchantHeader -> {
                                it.context.dpToPx(16f).toInt()
                            }
                            is ProductsHeader -> {
                                it.context.dpToPx(16f).toInt()
                            }
                            is FavoritesHeader -> {
                                it.context.dpToPx(6f).toInt()
                            }
                            is ProductItem -> {
                                it.context.dpToPx(4f).toInt()
                            }
                            else -> {
                                0
                            }
                        }
                        // Bottom offset: 16dp under a merchant footer, 20dp under the
                        // empty-products item, 8dp under the favorites header, 4dp under a
                        // ProductItem and 1dp under every other type.
                        val bottom = when (item) {
                            is MerchantFooter -> {
                                it.context.dpToPx(16f).toInt()
                            }
                            is ProductsEmpty -> {
                                it.context.dpToPx(20f).toInt()
                            }
                            is FavoritesHeader -> {
                                it.context.dpToPx(8f).toInt()
                            }
                            is ProductItem -> {
                                it.context.dpToPx(4f).toInt()
                            }
                            else -> {
                                it.context.dpToPx(1f).toInt()
                            }
                        }
                        // The same x is used for left and right, so the side insets are symmetric.
                        outRect.set(x, y, x, bottom)
                    }
                }
            })
        }

        // The error view is tagged with the CART screen, and retry only hands control back to the
        // presenter.
        viewBinding.errorView.also {
            it.setCurrentScreen(AppScreen.CART)
            it.setRetryClickListener {
                presenter.onRetryClicked()
            }
        }

        // Error states go through this delayer instead of being applied at once; it is bound to
        // this view and uses ERROR_DELAY_MS.
        this.actionDelayer = ActionDelayer(view, ERROR_DELAY_MS)
    }

    override fun onDestroyView() {
        // Releases the delayer tied to the view being destroyed; the next onViewCreated creates a
        // new one.
        actionDelayer?.release()
        super.onDestroyView()
    }

    override fun showLoading(isShow: Boolean) {
        // Setting isLoading rebuilds the adapter list. True replaces the whole list with one
        // loading item, and false restores cart and favorites from the last showCart.
        adapter.isLoading = isShow
    }

    override fun showCart(shoppingCart: ShoppingCart, favoriteProducts: List<Product>) {
        // The adapter keeps both values, so later loading changes can rebuild the list without the
        // presenter sending them again.
        adapter.setCart(shoppingCart, favoriteProducts)
    }

    override fun showNetworkError() {
        // Runs through actionDelayer. showLoading(false) comes first because it rebuilds the list
        // and calls showEmptyView, which would otherwise make the list visible again after it is
        // hidden here. It would also replace the error content with the empty-cart content.
        actionDelayer?.set {
            viewBinding.also {
                showLoading(false)
                it.recyclerView.visibility = View.GONE
                it.errorView.visibility = View.VISIBLE
                it.errorView.showNetworkError()
            }
        }
    }

    /**
     * Same sequence as showNetworkError, but with the server-error content; loading is cleared
     * before the visibility changes for the same reason.
     */
    override fun showServerError() {
        actionDelayer?.set {
            showLoading(false)
            viewBinding.also {
                it.recyclerView.visibility = View.GONE
                it.errorView.visibility = View.VISIBLE
                it.errorView.showServerError()
            }
        }
    }

    /**
     * Back handling is left entirely to the presenter.
     */
    override fun onBackPressed() {
        presenter.onBackClicked()
    }

    /**
     * Called on every list rebuild. An empty list shows the error view with empty-cart content and
     * hides the list, and any other list does the reverse. Because both visibilities are set, a
     * rebuild with items also clears a network or server error shown earlier.
     */
    private fun showEmptyView(show: Boolean) {
        viewBinding.also {
            it.errorView.visibility = if (show) View.VISIBLE else View.GONE
            it.recyclerView.visibility = if (show) View.GONE else View.VISIBLE
            it.errorView.showEmptyCart()
        }
    }

    /**
     * This method and onMoveToFavoritesCartItemClicked implement CartItemRemoveDialog.Callbacks
     * and only pass the cart item id on to the presenter.
     */
    override fun onRemoveCartItemClicked(cartItemId: String) {
        presenter.onRemoveCartItemClicked(cartItemId)
    }

    override fun onMoveToFavoritesCartItemClicked(cartItemId: String) {
        presenter.onMoveToFavoritesCartItemClicked(cartItemId)
    }

    /**
     * Dialog input is passed through the injected productDataCache, written before the dialog is
     * created and shown. The product starts at count 1 with its required options preselected,
     * tagged with the cart bottom-sheet source.
     */
    override fun showSelectProductOptionsDialog(product: Product) {
        productDataCache.data =
            ProductOptionsDialogData.ProductData(
                product = product,
                count = 1,
                preselectedOptionValues = product.requiredOptions,
                analyticsScreenSource = ProductAddedToCartSource.BOTTOM_SHEET_CART
            )
        // Shown on the child fragment manager with no tag.
        ProductOptionsDialogFeature.createAddToCartDialogFragment().show(childFragmentManager, null)
    }

    /**
     * Only product options and alsalor widget actions are handled; any other action is ignored.
     */
    override fun executeNotPayNowFeatureAction(action: FeatureAction) {
        if (action is ProductOptionsDialogFeature.Action) {
            executeProductOptionsDialogAction(action = action)
        } else if (action is AlsalorWidgetFeature.Action) {
            executeAlsalorWidgetAction(action = action)
        }
    }

    /**
     * Only OpenCallSupport and OpenSupportConversation are turned into ShoppingCartFeature actions
     * for the coordinator, copying the phone number or trigger. Any other PayNow action is ignored
     * here.
     */
    override fun executePayNowFeatureAction(action: PayNowFeature.Action) {
        if (action is PayNowFeature.Action.OpenCallSupport) {
            coordinator.execute(ShoppingCartFeature.Action.OpenCallSupport(phoneNumber = action.phoneNumber))
        } else if (action is PayNowFeature.Action.OpenSupportConversation) {
            coordinator.execute(ShoppingCartFeature.Action.OpenSupportConversation(trigger = action.trigger))
        }
    }

    /**
     * Only OpenAlsalorInformation is handled: the tap is tracked first, then a dialog built from
     * the action's data is shown as a child fragment.
     */
    private fun executeAlsalorWidgetAction(action: AlsalorWidgetFeature.Action) {
        if (action is AlsalorWidgetFeature.Action.OpenAlsalorInformation) {
            Analytics.trackCartItemTapOnAlsalorBarEvent()
            AlsalorDialogFeature.createDialogFragment(data = action.data)
                .show(childFragmentManager, null)
        }
    }

    private fun executeProductOptionsDialogAction(action: ProductOptionsDialogFeature.Action) {
    }

    /**
     * Holds a flat list of mixed item types: loading item, headers, cart products, merchant
     * footers and favorites. AsyncListDiffer diffs each new list off the main thread, and every
     * type is drawn by the delegate registered in init.
     */
    inner class CartAdapter :
        AsyncListDifferDelegationAdapter<Any>(
            object : DiffUtil.ItemCallback<Any>() {
                /**
                 * Items of different types are never the same; for matching types the item's own
                 * isSame decides identity. ProductsEmpty is a single object, so any two of them
                 * match, while ItemCartLoading hits no branch and always returns false.
                 */
                override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return if (oldItem is MerchantHeader && newItem is MerchantHeader) {
                        oldItem.isSame(newItem)
                    } else if (oldItem is MerchantFooter && newItem is MerchantFooter) {
                        oldItem.isSame(newItem)
                    } else if (oldItem is CartProduct && newItem is CartProduct) {
                        oldItem.isSame(newItem)
                    } else if (oldItem is FavoritesHeader && newItem is FavoritesHeader) {
                        oldItem.isSame(newItem)
                    } else if (oldItem is ProductsHeader && newItem is ProductsHeader) {
                        oldItem.isSame(newItem)
                    } else if (oldItem is ProductItem && newItem is ProductItem) {
                        oldItem.isSame(newItem)
                    } else oldItem is ProductsEmpty && newItem is ProductsEmpty
                }

                /**
                 * Contents are compared with equals, so any difference that equals sees between
                 * matching items counts as a content change.
                 */
                override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
                    return oldItem == newItem
                }

                /**
                 * Narrow payloads let delegates rebind only part of a row. For example, a
                 * MerchantHeader with an equal merchant whose productCount goes from 2 to 3 yields
                 * the products-count payload. A CartProduct with an equal product but a different
                 * cartItem yields the cart-item payload.
                 */
                override fun getChangePayload(oldItem: Any, newItem: Any): Any? {
                    if (oldItem is MerchantHeader && newItem is MerchantHeader) {
                        if (oldItem.merchant == newItem.merchant &&
                            oldItem.productCount != newItem.productCount) {
                            return "payload_products_count_changed"
                        }
                    }
                    if (oldItem is CartProduct && newItem is CartProduct) {
                        if (oldItem.product == newItem.product &&
                            oldItem.cartItem != newItem.cartItem) {
                            return "payload_cart_item_changed"
                        }
                    }
                    // Every other change returns a new Any() payload, which is non-null and
                    // matches neither string.
                    return Any()
                }
            }
        ) {

        // Every assignment rebuilds the list, even when the value does not change.
        var isLoading = false
            set(value) {
                field = value
                updateItems()
            }
        // Last values passed to setCart. shoppingCart stays null and favProducts empty until the
        // first call, so a rebuild before then yields an empty list and the empty-cart view.
        private var shoppingCart: ShoppingCart? = null
        private var favProducts: List<Product> = emptyList()

        init {
            // Delegates are registered once. Their callbacks pass ids and taps on to the
            // presenter, except options editing and removal, which open dialogs on the child
            // fragment manager. Options editing first writes the cart item to productDataCache.
            delegatesManager
                .addDelegate(
                    CartMerchantHeaderAdapterDelegate { item: MerchantHeader ->
                        presenter.onMerchantClicked(item.merchant.id)
                    }
                )
                .addDelegate(
                    CartProductAdapterDelegate(
                        onProductClickListener = { item ->
                            presenter.onProductClicked(item.product.id)
                        },
                        onOptionsProductClickListener = { item ->
                            productDataCache.data =
                                ProductOptionsDialogData.CartItemData(
                                    product = item.product,
                                    cartItem = item.cartItem,
                                    analyticsScreenSource = ProductAddedToCartSource.CART
                                )
                            ProductOptionsDialogFeature.createEditProductDialogFragment()
                                .show(childFragmentManager, null)
                        },
                        onRemoveProductClickListener = { item ->
                            CartItemRemoveDialog.create(cartItemId = item.cartItem.id)
                                .show(childFragmentManager, null)
                        },
                        onCountClickListener = { increase, item ->
                            presenter.onChangeProductCountClicked(item.cartItem.id, increase)
                        },
                        uiLocalizator = uiLocalizator
                    )
                )
                .addDelegate(
                    CartMerchantFooterAdapterDelegate(
                        parentMvpDelegate = mvpDelegate,
                        onDeliverMyClickListener = { item ->
                            presenter.onDeliverToMeClicked(item.merchant.id)
                        },
                        onDeliverFriendClickListener = { item ->
                            presenter.onDeliverToFriendClicked(item.merchant.id)
                        },
                        uiLocalizator = uiLocalizator,
                        component = featureComponent,
                        merchantObservableValue = merchantObservableValue
                    )
                )
                .addDelegate(
                    CartProductsHeaderAdapterDelegate(uiLocalizator = uiLocalizator)
                )
                .addDelegate(
                    CartFavoritesHeaderAdapterDelegate(uiLocalizator = uiLocalizator)
                )
                .addDelegate(
                    CartProductsEmptyAdapterDelegate()
                )
                .addDelegate(
                    ProductAdapterDelegate(
                        uiLocalizator = uiLocalizator,
                        onProductClickListener = { item ->
                            presenter.onProductClicked(item.id)
                        },
                        onFavoriteClickListener = { item ->
                            presenter.onFavoriteClicked(item.id)
                        },
                        onAddToCartClickListener = { item, _, _ ->
                            presenter.onAddProductToCartClicked(item)
                        },
                        onPromoCopiedClickListener = { promoCode ->
                            presenter.onPromoCodeCopied(promoCode)
                        }
                    )
                )
                .addDelegate(
                    CartLoadingDelegate()
                )
        }

        // Both inputs are replaced before a single rebuild, so cart and favorites shown together
        // always come from the same update.
        fun setCart(shoppingCart: ShoppingCart, favProducts: List<Product>) {
            this.shoppingCart = shoppingCart
            this.favProducts = favProducts
            updateItems()
        }

        // Rebuilds the whole list from isLoading, shoppingCart and favProducts, then switches the
        // empty view and submits the list for diffing.
        private fun updateItems() {
            val list = arrayListOf<Any>()

            // While loading, nothing else is shown: the list is exactly one loading item.
            if (isLoading) {
                list.add(ItemCartLoading)
            } else {
                shoppingCart?.also { shoppingCart ->
                    if (shoppingCart.cartItems.isNotEmpty()) {
                        // The products header takes the cart's quantity() value. With an empty
                        // cart, a header with 0 and the empty-products item appear only when
                        // favorites exist; otherwise there is no header at all.
                        list.add(ProductsHeader(shoppingCart.cartItems.quantity()))
                    } else if (favProducts.isNotEmpty()) {
                        list.add(ProductsHeader(0))
                        list.add(ProductsEmpty)
                    }

                    // Each merchant becomes a header, its cart products, and a footer holding
                    // calculateBasketCost for that merchant. The header count is the sum of
                    // cartItem.count, so items with counts 2 and 1 show 3.
                    shoppingCart.merchants
                        .map { merchant ->
                            val products = shoppingCart.products.filter { it.merchantId == merchant.id }
                            // Cart items are matched to this merchant through productId, newest
                            // date first. first{} cannot fail here because the filter kept only
                            // items whose product is in products.
                            val cart = shoppingCart.cartItems
                                .filter { cartItem -> products.any { it.id == cartItem.productId } }
                                .sortedByDescending { it.date }
                                .map { cartItem ->
                                    CartProduct(cartItem, products.first { it.id == cartItem.productId })
                                }
                            // Merchants with no matching cart items are then dropped, and the
                            // remaining groups are ordered by their newest cart item. With
                            // merchant A holding items dated t1 and t3 and merchant B holding t2,
                            // A comes first listing t3 then t1, followed by B.
                            Triple(
                                MerchantHeader(merchant, cart.sumOf { it.cartItem.count }),
                                cart,
                                MerchantFooter(merchant, shoppingCart.calculateBasketCost(merchant.id))
                            )
                        }
                        .filter { it.second.isNotEmpty() }
                        .sortedByDescending { it.second.first().cartItem.date }
                        .forEach { (header, cart, footer) ->
                            list.add(header)
                            // In the flat list, each group is its header, then its cart products,
                            // then its footer.
                            list.addAll(cart)
                            list.add(footer)
                        }
                }
                // Favorites come after all merchant groups: a header carrying their count, then
                // each product wrapped as a ProductItem with true as its second argument.
                if (favProducts.isNotEmpty()) {
                    list.add(FavoritesHeader(favProducts.size))
                    favProducts
                        .forEach { product ->
                            list.add(ProductItem(product, true))
                        }
                }
            }

            // The empty view is switched before the new list is submitted. The list is empty when
            // there are neither cart items nor favorites, or before the first setCart.
            showEmptyView(list.isEmpty())
            setItems(list)
        }
    }

    companion object {
        /**
         * Delay in milliseconds given to ActionDelayer for showing error states.
         */
        private const val ERROR_DELAY_MS = 500L
    }
}
