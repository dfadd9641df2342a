/*
 * Shows the shopping cart as one RecyclerView list driven by a presenter and a component view
 * model, and sends user actions back to them. The presenter pushes data through the ProductView
 * methods into the inner CartAdapter. The adapter rebuilds a flat list of cart, merchant, product,
 * recommendation, footer, favorite and loading rows, and submits it for diffing. While rows bind,
 * the adapter uses the last scroll direction to request recommendations for merchants a few rows
 * away, and to ask for more merchants near a load-more row. Results from child dialogs and the
 * pay-now widget come back through onUnhandledAction and onBoundAction.
 */
package app.cart

import adapters.ListAdapter
import analytics5.AnalyticsManager
import android.graphics.Rect
import android.os.Bundle
import android.util.Size
import android.view.MenuItem
import android.view.View
import androidx.core.view.MenuItemCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.events.CartAlsalorBarTapped
import app.callbacks2.Listener
import app.card.dpToPx
import app.card.colorStateList
import app.card.isNonEmpty
import app.card.setDebouncedMenuItemClick
import app.card.setOnBackClick
import app.card.viewBoundValue
import app.cart.component.ClearCartDialogs
import app.cart.component.FeatureAction
import app.cart.component.R
import app.cart.component.ShoppingCartDependencies
import app.cart.component.ShoppingCartFactory
import app.cart.component.ShoppingCartScreen
import app.cart.items.CartCountAdapterDelegate
import app.noop.CartCountItem
import app.cart.items.CartDividerAdapterDelegate
import app.noop.CartDividerItem
import app.cart.items.CartLoadingAdapterDelegate
import app.cart.items.CartLoadingItem
import com.ixbevex.delivery.ui.cart.item.CartProductAdapterDelegate
import app.noop.CartProductItem
import app.cart.items.CartSectionAdapterDelegate
import app.noop.CartSectionItem
import app.cart.items.CartSpacerAdapterDelegate
import app.cart.items.EmptyCartItem
import app.cart.items.LoadMoreAdapterDelegate
import app.cart.items.LoadMoreItem
import app.cart.items.MerchantCartAdapterDelegate
import app.cart.items.MerchantHeaderItem
import app.cart.migration.CartMapper
import app.cart.model.ProductView
import app.cart.model.ShoppingCartItems
import app.cart2.CartSource.KnownCartSource
import app.component.PaymentMethodsContract.PaymentSelectionAction
import app.core.args.ViewDebouncer
import app.core.component.ShoppingCartHostProvider
import com.ixbevex.coreui.presentation.FeatureAction
import com.ixbevex.coreui.presentation.FeatureCoordinator
import coordinator.ProductListView
import app.core.viewmodel.BaseComponentActivity
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import app.design.DesignColors
import app.di7.SealedState
import app.inject.component2.PayNowSubscriptionFeature
import com.ixbevex.core.model.data.locale.LocaleManager
import app.navigation.toRoute
import app.orders.listener.SettingsDialogView
import app.orders.listener.dismissOrFallback
import app.paynow.inject.BaseScreenFragment
import app.paynow.widget.PayNowWidgetAction
import app.productoptions.DialogData
import app.productoptions.ProductOptionsModule
import app.productoptions.ProductOptionsModule.ProductOptionsResult
import app.productoptions.ProductOptionsViewModel
import app.productoptions2.ProductOptionsData
import app.route.AppScreen
import app.theme3.showEmptyState
import com.ixbevex.coreui.views.showNetworkError
import com.ixbevex.coreui.views.showServerError
import app.ui.DateFormatter
import app.ui.StringResolver
import cart.recommendation.CartRecommendationKey
import cart.recommendations.CartRecommendationState
import cart.recommendations.CartRecommendationsContentAdapterDelegate
import cart.recommendations.EmptyAdapterDelegate
import cart.recommendations.LoadingAdapterDelegate
import cartentries.cartEntriesOf
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreui.utils.extensions.viewModelFactoryOf
import com.ixbevex.delivery.databinding.FragmentShoppingCartBinding
import com.ixbevex.delivery.presentation.cart.ShoppingCartPresenter
import alsalor.ErrorAction
import alsalor.ErrorDialogFactory
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import payNow.PayNowAction
import product.list.ui.CartFooterAdapterDelegate
import product.list.ui.ProductItem

class ShoppingCartFragment : BaseScreenFragment(), ProductView, RemoveCartItemDialog.Listener {

  companion object

  /**
   * Built lazily on first access. The dependencies come from the parent fragment's component
   * holder first, then from the activity's. If neither provides ShoppingCartDependencies, an
   * exception is thrown, so this fragment can only live under a host that supplies them.
   */
  private val viewModel: ShoppingCartScreen by viewModels {
    viewModelFactoryOf {
      val factory = ShoppingCartFactory.factory()
      val parentComponent =
        (parentFragment as? ShoppingCartHostProvider)?.componentHolder as? ShoppingCartDependencies
          ?: (activity as? ShoppingCartHostProvider)?.componentHolder as? ShoppingCartDependencies
          ?: throw Exception("ParentComponent not provided for ${javaClass.name}")

      factory.create(parentComponent)
    }
  }

  /**
   * The view model serves both as the base-class component and as the holder this fragment reports
   * to anything that asks for its component holder.
   */
  override val component: BaseComponentActivity
    get() = viewModel

  override val componentHolder: Any?
    get() = component

  override val layoutRes: Int = R.layout.fragment_shopping_cart

  override fun onCreate(savedInstanceState: Bundle?) {
    // The view is handed to the view model before super.onCreate runs, so it is already in place
    // during the base class's creation step.
    viewModel.setView(this)
    super.onCreate(savedInstanceState)
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?,
  ) {
    super.onViewCreated(view, savedInstanceState)
    with(viewBinding) {
      addressToolbar.run {
        bind(AppScreen.CART, this@ShoppingCartFragment.mvpDelegate, viewModel)
        setOnBackClick()
        // Only the remove-all icon gets the toolbar tint; other menu icons keep their own tint.
        MenuItemCompat.setIconTintList(
          menu.findItem(R.id.action_remove_all),
          colorStateList(DesignColors.toolbarIconTint),
        )
        // Menu clicks are debounced and routed to onToolbarMenuItem, which only handles the
        // remove-all item.
        setDebouncedMenuItemClick(onNavigationItemClicked = ::onToolbarMenuItem)
      }

      recyclerView.run {
        layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        setHasFixedSize(true)
        adapter = cartAdapter
        // Spacing depends on the row type. For example, a ProductItem gets 8dp on the left and the
        // right and 4dp above and below. A CartCountItem gets 6dp above and 8dp below. Any
        // unlisted type gets 0 above and 1dp below.
        addItemDecoration(
          object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
              outRect: Rect,
              view: View,
              parent: RecyclerView,
              state: RecyclerView.State,
            ) {
              val position = getChildAdapterPosition(view)
              // Views that are being removed report NO_POSITION (-1). Skipping them keeps the
              // items lookup from being indexed with -1.
              if (position > RecyclerView.NO_POSITION) {
                val item = cartAdapter.items[position]
                val ctx = this@run.context
                val top = when (item) {
                  is MerchantHeaderItem -> ctx.dpToPx(16f).toInt()
                  is CartDividerItem -> ctx.dpToPx(16f).toInt()
                  is CartCountItem -> ctx.dpToPx(6f).toInt()
                  is ProductItem -> ctx.dpToPx(4f).toInt()
                  else -> 0
                }
                val bottom = when (item) {
                  is CartSectionItem -> ctx.dpToPx(16f)
                  is EmptyCartItem -> ctx.dpToPx(20f)
                  is CartCountItem -> ctx.dpToPx(8f)
                  is ProductItem -> ctx.dpToPx(4f)
                  else -> ctx.dpToPx(1f)
                }.toInt()
                val start = if (item is ProductItem) ctx.dpToPx(8f).toInt() else 0
                // Rect.set takes left, top, right, bottom, so the same start value pads both
                // sides.
                outRect.set(start, top, start, bottom)
              }
            }
          },
        )
        // Records the scroll direction that onBindViewHolder uses to choose between prefetching
        // ahead and behind. A dy of 0 leaves the last direction unchanged.
        addOnScrollListener(
          object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
              recyclerView: RecyclerView,
              dx: Int,
              dy: Int,
            ) {
              when {
                dy > 0 -> (recyclerView.adapter as? CartAdapter)?.setScrollingDown(true)
                dy < 0 -> (recyclerView.adapter as? CartAdapter)?.setScrollingDown(false)
              }
            }
          },
        )
        addOnChildAttachStateChangeListener(
          object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            // When a recommendation row leaves the window, the presenter is told through
            // onCartRecommendationClicked. A NO_POSITION from an unbound holder makes getOrNull
            // return null, so nothing is sent.
            override fun onChildViewDetachedFromWindow(view: View) {
              val position = recyclerView.getChildViewHolder(view).bindingAdapterPosition
              (recyclerView.adapter as? CartAdapter)?.let { cartAdapter ->
                when (val item = cartAdapter.items.getOrNull(position)) {
                  is CartRecommendationState -> {
                    presenter.onCartRecommendationClicked(item)
                  }
                }
              }
            }
          },
        )
      }

      errorView.setCurrentScreen(AppScreen.CART)
      // Retry goes straight to the presenter. The error view only becomes visible through
      // showErrorState, showGenericError or an empty list.
      errorView.setRetryClickListener { presenter.onRetryClicked() }
      payNowWidget.inject(viewModel, mvpDelegate)
      // The collapsed pay-now widget's size becomes the list's bottom padding, so the last rows
      // can scroll clear of the widget.
      payNowWidget.setCollapsedContentSizeChanged {
        applyBottomInset(it)
      }

      // Posts made by showContent and hideContent go through this debouncer with a 500 argument.
      // It stays null until the view exists.
      debounceTimer = ViewDebouncer(view, 500)
    }
  }

  override fun onDestroyView() {
    // Cancels pending posts so they cannot touch the binding after the view is gone.
    debounceTimer?.cancel()
    super.onDestroyView()
  }

  override fun onBackPressed() {
    // The pay-now handler gets the child fragment manager first. onBackConfirmed is passed as the
    // fallback, and it asks the presenter to open checkout.
    payNowActionHandler.dismissOrFallback(childFragmentManager, ::onBackConfirmed)
  }

  override fun onUnhandledAction(action: ProductListView) {
    // Action types not listed here are ignored without any effect.
    when (action) {
      is PayNowAction,
      is PaymentSelectionAction,
      is PayNowSubscriptionFeature.Action,
        -> payNowActionHandler.showDetails(action, lifecycleScope, childFragmentManager)

      is ClearCartDialogs.Result -> handleEmptyCartAction(action)
      is ErrorAction -> showClearCartDialog(action)
      is SealedState -> handleCartEvent(action)
      is ProductOptionsResult -> handleProductOptionsAction(action)
    }
  }

  override fun onBoundAction(action: PayNowWidgetAction) {
    // Pay-now widget events are turned into feature actions for the coordinator instead of going
    // to the presenter.
    when (action) {
      is PayNowWidgetAction.PhoneNumberAction -> coordinator.execute(
        FeatureAction.PhoneNumberChanged(action.phoneNumber),
      )

      is PayNowWidgetAction.OrderAction -> coordinator.execute(FeatureAction.OptionsSelected(action.order))
    }
  }

  override suspend fun check(): AppScreen = appScreen.toRoute()

  // region ProductView

  override fun showProducts(
    cart: ShoppingCartItems?,
    favoriteProducts: List<Product>,
  ) {
    viewBinding.addressToolbar.menu.run {
      // Remove-all shows only for more than one merchant. A null cart or 1 merchant hides it, and
      // 2 merchants show it.
      findItem(R.id.action_remove_all).isVisible = cart != null && cart.merchantsData.size > 1
    }
    cartAdapter.updateCart(cart, favoriteProducts)
  }

  /**
   * Posts the server-error state through the debouncer. If the debouncer is null, nothing is
   * posted and Unit is returned.
   */
  override fun showContent() =
    debounceTimer?.post(::showGenericError) ?: Unit

  /**
   * Posts the network-error state through the debouncer, with the same null behaviour as
   * showContent.
   */
  override fun hideContent() =
    debounceTimer?.post(::showErrorState) ?: Unit

  /**
   * While loading is true, the whole list is replaced by a single loading row.
   */
  override fun showLoading(show: Boolean) =
    cartAdapter.setLoadingState(show)

  /**
   * The user's choice comes back as a ClearCartDialogs.Result through onUnhandledAction.
   */
  override fun showRemoveAllConfirmationDialog() =
    ClearCartDialogs.create().show(childFragmentManager, null)

  /**
   * Options already chosen in the product's cart entries are preselected. The dialog opens with a
   * count of 1 once its data has loaded for this lifecycle.
   */
  override fun showSelectProductOptionsDialog(product: Product) {
    val productId = product.id
    val productOptions = CartMapper.toItemOptions(product.cartEntriesOf()).toSet()
    productOptionsDialogDataCache.loadDialogData(
      lifecycle,
      DialogData.ProductDialogData(
        productId = productId,
        count = 1,
        preselectedOptionValues = productOptions,
        isRecommended = false,
        cartItemSource = KnownCartSource.BOTTOM_SHEET_CART,
      ),
      ::showProductOptionsAdd,
    )
  }

  /**
   * Unlike showSelectProductOptionsDialog, nothing is preselected here, and the list position and
   * recommended flag come from the given data.
   */
  override fun showOptions(productOptionsData: ProductOptionsData) {
    productOptionsDialogDataCache.loadDialogData(
      lifecycle,
      DialogData.ProductDialogData(
        productId = productOptionsData.productId,
        count = 1,
        position = productOptionsData.position,
        preselectedOptionValues = emptySet(),
        isRecommended = productOptionsData.isRecommended,
        cartItemSource = KnownCartSource.BOTTOM_SHEET_CART,
      ),
      ::showProductOptionsDetail,
    )
  }

  // endregion

  // region RemoveCartItemDialog.Listener

  override fun onRemoveCartItem(cartItemId: String) {
    // A removal chosen in RemoveCartItemDialog is forwarded as a move-to-favorites request.
    presenter.onMoveToFavoritesClicked(cartItemId)
  }

  override fun onKeepCartItem(cartItemId: String) {
    // Keeping the item in RemoveCartItemDialog is forwarded as a remove-product request.
    presenter.onRemoveProductClicked(cartItemId)
  }

  // endregion

  @Inject
  lateinit var deliveryLocationsInteractor: DeliveryLocationsInteractor

  @Inject
  lateinit var uiLocalizator: DateFormatter

  /**
   * Shows pay-now details and decides what a back press does through dismissOrFallback.
   */
  @Inject
  lateinit var payNowActionHandler: SettingsDialogView

  /**
   * Loads product-option dialog data tied to a lifecycle, then runs the given callback to show the
   * dialog.
   */
  @Inject
  lateinit var productOptionsDialogDataCache: ProductOptionsViewModel

  @Inject
  lateinit var catalogNavigator: LocaleManager

  @Inject
  lateinit var shoppingCartAnalytics: Listener

  @Inject
  lateinit var coordinator: FeatureCoordinator<FeatureAction>

  @Inject
  lateinit var resourceManager: StringResolver

  @Inject
  lateinit var appScreen: AppScreen

  /**
   * Null before onViewCreated, so showContent and hideContent do nothing until then.
   */
  private var debounceTimer: ViewDebouncer? = null

  private fun setEmptyState(isEmpty: Boolean) {
    showContent(isEmpty)
  }

  /**
   * The error view always gets its empty-state content, even when it is hidden. Only the
   * visibility swap depends on showEmpty.
   */
  private fun showContent(showEmpty: Boolean) {
    with(viewBinding) {
      errorView.isVisible = showEmpty
      recyclerView.isVisible = showEmpty.not()
      errorView.showEmptyState()
    }
  }

  private fun showErrorState() {
    // Loading is turned off first because that rebuilds the list, and the rebuild's setEmptyState
    // may show the recycler again. The visibility changes below must come after it.
    showLoading(false)
    viewBinding.run {
      recyclerView.isVisible = false
      errorView.isVisible = true
      errorView.showNetworkError()
    }
  }

  private fun showGenericError() {
    // Same order as in showErrorState, so the rebuild cannot undo the hidden recycler.
    showLoading(false)
    viewBinding.run {
      recyclerView.isVisible = false
      errorView.isVisible = true
      errorView.showServerError()
    }
  }

  private val presenter: ShoppingCartPresenter by moxyPresenter { viewModel.presenter }

  private val viewBinding by viewBoundValue { FragmentShoppingCartBinding.bind(contentView) }

  /**
   * Created on first access in onViewCreated. Its init reads the injected uiLocalizator and
   * resourceManager, so injection must be done before then.
   */
  private val cartAdapter by lazy { CartAdapter() }

  private fun showProductOptionsAdd() {
    with(ProductOptionsModule.createFragment()) {
      show(childFragmentManager, null)
    }
  }

  private fun showProductOptionsDetail() {
    with(ProductOptionsModule.createFragment()) {
      show(childFragmentManager, null)
    }
  }

  private fun onBackConfirmed() =
    presenter.openCheckout()

  /**
   * The collapsed widget height becomes the bottom padding. For example, a size of 360×120 gives a
   * padding of 120, and a size that isNonEmpty rejects resets it to 0.
   */
  private fun FragmentShoppingCartBinding.applyBottomInset(it: Size) {
    val bottomInset = if (it.isNonEmpty()) {
      it.height
    } else {
      0
    }
    recyclerView.setPaddingRelative(
      recyclerView.paddingStart,
      recyclerView.paddingTop,
      recyclerView.paddingEnd,
      bottomInset,
    )
  }

  private fun onToolbarMenuItem(menuItem: MenuItem): Boolean {
    // Returning false for other items leaves them unhandled, so other menu handling can still see
    // them.
    if (menuItem.itemId != R.id.action_remove_all) return false
    showRemoveAllConfirmationDialog()
    return true
  }

  /**
   * Rows are untyped (Any), so each diff callback matches on pairs of the same type. Items of
   * different types are never treated as the same item.
   */
  inner class CartAdapter : ListAdapter(object : DiffUtil.ItemCallback<Any>() {
    override fun areItemsTheSame(
      oldItem: Any,
      newItem: Any,
    ): Boolean =
      when {
        oldItem is MerchantHeaderItem && newItem is MerchantHeaderItem ->
          oldItem.isSameMerchant(newItem)

        oldItem is CartSectionItem && newItem is CartSectionItem ->
          oldItem.isSameSection(newItem)

        oldItem is CartProductItem && newItem is CartProductItem ->
          oldItem.isSameItem(newItem)

        oldItem is CartCountItem && newItem is CartCountItem ->
          oldItem.isSameCount(newItem)

        oldItem is CartDividerItem && newItem is CartDividerItem ->
          oldItem.isSameDivider(newItem)

        oldItem is ProductItem && newItem is ProductItem ->
          oldItem.isSameProduct(newItem)

        oldItem is CartRecommendationState && newItem is CartRecommendationState ->
          oldItem.isSameKey(newItem)

        // Every EmptyCartItem counts as the same row, so that row is never removed and re-inserted
        // between lists.
        oldItem is EmptyCartItem && newItem is EmptyCartItem -> true

        else -> false
      }

    /**
     * Recommendation states use their own content check. Every other row falls back to equals.
     */
    override fun areContentsTheSame(
      oldItem: Any,
      newItem: Any,
    ): Boolean =
      when {
        oldItem is CartRecommendationState && newItem is CartRecommendationState ->
          oldItem.isSameContent(newItem)

        else -> oldItem == newItem
      }

    /**
     * For example, a merchant header whose count goes from 2 to 3 gets the count payload, and a
     * product row whose cart entry changed gets the cart-item payload. Every other change gets a
     * new, non-null Any().
     */
    override fun getChangePayload(
      oldItem: Any,
      newItem: Any,
    ): Any =
      when {
        oldItem is MerchantHeaderItem && newItem is MerchantHeaderItem
          && oldItem.merchant == newItem.merchant
          && oldItem.count != newItem.count ->
          "payload_products_count_changed"

        oldItem is CartProductItem && newItem is CartProductItem
          && oldItem.product == newItem.product
          && oldItem.cartItem != newItem.cartItem ->
          "payload_cart_item_changed"

        else -> Any()
      }
  }) {
    private var cart: ShoppingCartItems? = null
    private var favoriteProducts: List<Product> = emptyList()
    // True by default, so the first binds prefetch ahead and can trigger loading more.
    private var scrollingDown = true
    private var loading = false

    // Each delegate binds one row type. The callbacks below turn row events into presenter calls
    // or dialogs.
    init {
      with(delegates) {
        add(
          MerchantCartAdapterDelegate(
            ::onMerchantClick,
            ::bindCartProduct,
          ),
        )
        add(
          CartProductAdapterDelegate(
            ::onProductQuantityChanged,
            ::onCartProductClick,
            ::showPromoInfo,
            ::onCartItemCheckedChanged,
            uiLocalizator,
          ),
        )
        add(
          CartSectionAdapterDelegate(
            mvpDelegate,
            ::onMerchantSectionClick,
            ::onMerchantCheckoutClick,
            uiLocalizator,
            viewModel,
            resourceManager,
          ),
        )
        add(CartCountAdapterDelegate(uiLocalizator))
        add(CartDividerAdapterDelegate(uiLocalizator))
        add(CartLoadingAdapterDelegate())
        add(
          CartFooterAdapterDelegate(
            uiLocalizator,
            ::onFavoriteProductClick,
            ::onProductRemove,
            { product, _, _ -> presenter.onAddToCartClicked(product) },
            ::onPromoApplied,
          ),
        )
        add(CartSpacerAdapterDelegate())
        add(
          CartRecommendationsContentAdapterDelegate(
            appScreen,
            presenter::onCartRecommendationsAction,
          ),
        )
        add(LoadingAdapterDelegate(::onRecommendationsLoading))
        add(EmptyAdapterDelegate())
        add(LoadMoreAdapterDelegate())
      }
    }

    private fun bindCartProduct(it: MerchantHeaderItem) {
      // Clicks from the merchant delegate's second callback ask the presenter to remove all of
      // that merchant's items.
      presenter.onRemoveMerchantItemsClicked(it.merchant.id, it.merchant.name)
    }

    private fun onProductQuantityChanged(it: CartProductItem) {
      // Clicks from the product delegate's quantity callback open the product details.
      presenter.onProductDetailsClicked(it.product.id)
    }

    // Sends an analytics event, then loads the dialog data for this cart entry and shows the
    // options fragment once it is ready.
    private fun onCartProductClick(it: CartProductItem) {
      shoppingCartAnalytics.onEvent(it.product.id, it.product.merchantId)
      productOptionsDialogDataCache.loadDialogData(
        lifecycle,
        DialogData.CartDialogData(
          cartItem = it.cartItem,
          isRecommended = false,
          cartItemSource = KnownCartSource.CART,
        ),
      ) { showCartOptions() }
    }

    private fun showCartOptions() {
      ProductOptionsModule.createEmptyFragment().show(
        childFragmentManager,
        null,
      )
    }

    private fun showPromoInfo(it: CartProductItem) {
      // The choice made in this dialog comes back through onRemoveCartItem or onKeepCartItem.
      RemoveCartItemDialog.newInstance(it.cartItem.id)
        .show(childFragmentManager, null)
    }

    private fun onCartItemCheckedChanged(
      checked: Boolean,
      item: CartProductItem,
    ) {
      presenter.onCartItemCheckedChanged(item.cartItem.id, checked)
    }

    private fun onMerchantSectionClick(it: CartSectionItem) {
      presenter.onMerchantSelected(it.merchant.id)
    }

    private fun onMerchantCheckoutClick(it: CartSectionItem) {
      presenter.onMerchantCheckoutClicked(it.merchant.id)
    }

    // Looks 3 rows ahead, capped at the last row. For example, position 10 with 12 rows checks
    // index min(13, 11) = 11. With no rows, the index is -1 and getOrNull returns null.
    private fun loadMoreIfNeeded(position: Int) {
      items.getOrNull(minOf(position + 3, itemCount - 1))
        ?.let { item ->
          when (item) {
            is LoadMoreItem -> presenter.updateSelectedMerchant()
          }
        }
    }

    private fun prefetchAhead(position: Int) =
      emitVisibleItemKey(position + 3)

    // Looks 6 rows back. Near the top, the negative index makes getOrNull return null.
    private fun prefetchBehind(position: Int) =
      emitVisibleItemKey(position.minus(6))

    // Only merchant header rows trigger a load. The load is requested only while that merchant's
    // recommendation state is still Loading, so loaded ones are not fetched again.
    private fun emitVisibleItemKey(position: Int) {
      val item = items.getOrNull(position)
      if (item is MerchantHeaderItem) {
        val productItem = findProductItemById(item.merchant.id)
        if (productItem is CartRecommendationState.Loading) {
          presenter.loadCartRecommendations(productItem.key)
        }
      }
    }

    // Loading replaces all content. Otherwise the order is: cart header, then each merchant's
    // header, products, optional recommendations and footer, then a load-more row if there are
    // more, then favorites.
    private fun rebuildItems() {
      submitList(
        buildList<Any> {
          when {
            loading -> {
              add(CartLoadingItem)
            }

            else -> {
              cart?.let {
                add(it.header)
                addAll(
                  it.merchantsData.flatMap { data ->
                    listOf(data.header) +
                      data.products + listOfNotNull(data.recommendations) + data.footer
                  },
                )
                if (it.hasMore) {
                  add(LoadMoreItem)
                }
              }

              if (favoriteProducts.isNotEmpty()) {
                // Without cart entries the favorites are preceded by a divider and the empty-cart item
                if (cart?.merchantsData.isNullOrEmpty()) {
                  add(CartDividerItem(0))
                  // For example, a null cart with 2 favorites gives the divider, the empty-cart
                  // row, a count of 2 and two ProductItems.
                  add(EmptyCartItem)
                }
                add(CartCountItem(favoriteProducts.count()))
                addAll(
                  favoriteProducts.map { product ->
                    ProductItem(product, true)
                  },
                )
              }
            }
          }
        }.also { setEmptyState(it.isEmpty()) },
      )
    }

    // Linear scan that returns the first recommendation state whose key matches the merchant id,
    // or null if there is none.
    private fun findProductItemById(merchantId: String): CartRecommendationState? =
      items.filterIsInstance<CartRecommendationState>()
        .find { it.key.merchantId == merchantId }

    private fun onMerchantClick(it: MerchantHeaderItem) {
      presenter.onMerchantDetailsClicked(it.merchant.id)
    }

    private fun onPromoApplied(it: String) {
      presenter.onPromoCodeApplied(it)
    }

    private fun onRecommendationsLoading(key: CartRecommendationKey) {
      presenter.loadCartRecommendations(key)
    }

    private fun onFavoriteProductClick(product: Product) {
      presenter.onProductDetailsClicked(product.id)
    }

    private fun onProductRemove(product: Product) {
      presenter.onRemoveFromFavoritesClicked(product.id)
    }

    fun updateCart(
      cart: ShoppingCartItems?,
      favoriteProducts: List<Product>,
    ) {
      // While loading is true, the stored data is kept but not shown until setLoadingState(false)
      // rebuilds the list.
      this.cart = cart
      this.favoriteProducts = favoriteProducts
      rebuildItems()
    }

    fun setLoadingState(loading: Boolean) {
      this.loading = loading
      rebuildItems()
    }

    fun setScrollingDown(scrollingDown: Boolean) {
      // Only stores the direction; the list is not rebuilt.
      this.scrollingDown = scrollingDown
    }

    override fun onBindViewHolder(
      holder: RecyclerView.ViewHolder,
      position: Int,
      payloads: MutableList<Any?>,
    ) {
      // The delegates bind first. Then, depending on scroll direction, recommendations are
      // prefetched; load-more is checked only when scrolling down.
      super.onBindViewHolder(holder, position, payloads)
      when {
        scrollingDown -> {
          prefetchAhead(position)
          loadMoreIfNeeded(position)
        }

        else -> {
          prefetchBehind(position)
        }
      }
    }
  }

  private fun handleProductOptionsAction(action: ProductOptionsResult) {
    when (action) {
      is ProductOptionsResult.SelectionResult -> when {
        // Only add-to-cart selections that are not subscriptions add the recommended product.
        // Every other selection result is ignored.
        action.isAddToCart && !action.isSubscription ->
          presenter.onAddRecommendationToCart(action.productId)
      }
    }
  }

  private fun handleCartEvent(action: SealedState) {
    when (action) {
      is SealedState.Loaded -> presenter.openDeliveryLocationSelection(action.state)
    }
  }

  private fun handleEmptyCartAction(action: ClearCartDialogs.Result) {
    when (action) {
      is ClearCartDialogs.Result.Confirmed -> presenter.onClearCartClicked()
    }
  }

  private fun showClearCartDialog(action: ErrorAction) {
    when (action) {
      is ErrorAction.Show -> {
        // The event is tracked before the error dialog is shown for the action's error.
        AnalyticsManager.track(CartAlsalorBarTapped)
        ErrorDialogFactory.create(action.error).show(childFragmentManager, null)
      }
    }
  }
}
