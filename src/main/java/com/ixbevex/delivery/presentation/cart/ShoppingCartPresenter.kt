/*
 * Runs a shopping cart screen with RxJava and Moxy. On first attach it starts one long-lived
 * stream in loadCart; that stream pushes each fresh cart and favourites pair to the view and
 * stores the cart in a field. Click handlers look up merchants, items and products by id in that
 * stored cart. Write handlers do nothing with the view on success, so any redraw comes from the
 * stream; their errors go to errorHandler, and their subscriptions end with the presenter through
 * disposeOnDestroy. Navigation and ordering go out as coordinator actions.
 */
package com.ixbevex.delivery.presentation.cart

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.trackCartSelectedDisabledMinusEvent
import com.ixbevex.analytics.events.trackCartSelectedToRemoveProductEvent
import com.ixbevex.analytics.events.trackCartViewedEvent
import com.ixbevex.analytics.events.trackDeliverSelectedEvent
import com.ixbevex.analytics.events.trackProductAddedToFavoritesEvent
import com.ixbevex.analytics.events.trackPromoCodeCopiedEvent
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.data.service.PayNowService
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.delivery.DeliveryLocationsInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.core.model.interactor.notification.NotificationManager
import com.ixbevex.coreentity.entity.Product
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreentity.entity.cart.calculateBasketCost
import com.ixbevex.coreentity.entity.delivery.DeliveryLocation
import com.ixbevex.coreentity.entity.exception.ServerError
import com.ixbevex.coreentity.entity.notification.Notification
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.coreui.presentation.RxMvpPresenter
import com.ixbevex.coreui.ui.ErrorHandler
import com.ixbevex.coreui.ui.ResourceManager
import com.ixbevex.delivery.ShoppingCartFeature
import com.ixbevex.delivery.entity.DeliveryMerchant
import com.ixbevex.paynow.utils.PayNowManager
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.IOException
import moxy.InjectViewState
import strings.StringIds

/**
 * The shopping cart: follows the cart and the favourite products, and shows both; changes counts,
 * removes items, moves them to favourites, and hands ordering and navigation to the coordinator.
 * The last shown cart is kept so taps on its rows can find their merchant, product or item.
 */
@InjectViewState
class ShoppingCartPresenter(
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val deliveryLocationsInteractor: DeliveryLocationsInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val localeManager: LocaleManager,
    private val resourceManager: ResourceManager,
    private val notificationManager: NotificationManager,
    private val errorHandler: ErrorHandler,
    private val payNowManager: PayNowManager,
    private val payNowService: PayNowService,
    private val coordinator: FeatureCoordinator<ShoppingCartFeature.Action>,
) : RxMvpPresenter<ShoppingCartView>() {

    /**
     * Null until the first successful load. While it is null, the lookup handlers return without
     * acting, except onProductClicked, which still navigates with an empty option set.
     */
    private var shoppingCart: ShoppingCart? = null
    private var favoriteProducts: List<Product> = emptyList()
    /**
     * Kept apart from disposeOnDestroy so loadCart can dispose the previous stream before it
     * starts a new one on retry.
     */
    private var cartDisposable: Disposable? = null
    /**
     * Makes the cart-viewed event fire once per presenter, on the first successful load, and not
     * on every later refresh.
     */
    private var isCartTracked = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Moxy calls onFirstViewAttach once per presenter, so these calls and the first loadCart
        // are not repeated when the view is recreated.
        payNowService.loadBelsaRen()
        payNowManager.showPayNow()
        loadCart()
    }

    override fun attachView(view: ShoppingCartView) {
        super.attachView(view)
        // Analytics for PayNow is on only while a view is attached; detachView turns it off again.
        payNowManager.enableAnalytics()
    }

    override fun detachView(view: ShoppingCartView) {
        super.detachView(view)
        payNowManager.disableAnalytics()
    }

    override fun onDestroy() {
        super.onDestroy()
        cartDisposable?.dispose()
    }

    /**
     * Every change of the cart items or of the favourites fetches the cart and the favourite
     * products again, so counts, prices and the favourites list stay current.
     */
    private fun loadCart() {
        // Without this, a retry would leave two live streams, and both would write to the view.
        cartDisposable?.dispose()
        viewState.showLoading(true)
        // combineLatest emits only after both sources have emitted at least once. Their values are
        // ignored, so each emission only triggers a refetch.
        cartDisposable = Observable.combineLatest(
            shoppingCartInteractor.cartItems,
            favoritesInteractor.favoriteProductIds,
        ) { _, _ -> Unit }
            .switchMapSingle {
                // switchMapSingle drops a fetch that is still running when a new trigger arrives,
                // so an older result cannot overwrite a newer one. zip fails if either request
                // fails.
                Single.zip(
                    shoppingCartInteractor.getShoppingCart(localeManager.language),
                    favoritesInteractor.getFavoriteProducts(localeManager.language),
                ) { cart, favorites -> cart to favorites }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (cart, favorites) ->
                shoppingCart = cart
                favoriteProducts = favorites
                viewState.showLoading(false)
                viewState.showCart(cart, favorites)
                if (!isCartTracked) {
                    isCartTracked = true
                    Analytics.trackCartViewedEvent(cart)
                }
            }, { error ->
                when (error) {
                    is ServerError -> viewState.showServerError()
                    is IOException -> viewState.showNetworkError()
                    else -> errorHandler.proceed(error)
                }
                // An error ends the whole stream, so no more updates arrive until onRetryClicked
                // calls loadCart again.
                payNowManager.hidePayNow()
            })
    }

    fun onRetryClicked() {
        loadCart()
        // Reloads the PayNow data together with the cart, as onFirstViewAttach does.
        payNowService.loadBelsaRen()
    }

    fun onBackClicked() {
        coordinator.execute(ShoppingCartFeature.Action.Exit())
    }

    fun onChangeDeliveryLocationClicked(deliveryLocation: DeliveryLocation.Defined) {
        coordinator.execute(ShoppingCartFeature.Action.OpenLocationSelector(deliveryLocation))
    }

    fun onMerchantClicked(merchantId: String) {
        // Does nothing if the cart is not loaded yet or no merchant has this id.
        shoppingCart?.merchants?.firstOrNull { it.id == merchantId }?.let {
            coordinator.execute(ShoppingCartFeature.Action.OpenMerchant(it))
        }
    }

    fun onProductClicked(productId: String) {
        // If several items share a productId, the first item's options are sent; with no matching
        // item, the option set is empty.
        val cartItem = shoppingCart?.cartItems?.firstOrNull { it.productId == productId }
        coordinator.execute(ShoppingCartFeature.Action.OpenProduct(productId, cartItem?.options ?: emptySet()))
    }

    /**
     * A count can not go below one here; removing the last one is done through the trash button.
     */
    fun onChangeProductCountClicked(cartItemId: String, increase: Boolean) {
        val cart = shoppingCart ?: return
        val cartItem = cart.cartItems.firstOrNull { it.id == cartItemId } ?: return
        val product = cart.products.firstOrNull { it.id == cartItem.productId } ?: return
        // A count of 1 with a decrease gives 0, which only tracks the disabled-minus event. A
        // count of 3 with a decrease sends 2, the new absolute count, not a change of one.
        val newCount = if (increase) cartItem.count + 1 else cartItem.count - 1
        if (newCount < 1) {
            Analytics.trackCartSelectedDisabledMinusEvent()
            return
        }
        shoppingCartInteractor.editCartItem(cartItem, product, newCount)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    fun onRemoveCartItemClicked(cartItemId: String) {
        Analytics.trackCartSelectedToRemoveProductEvent()
        // Uses no lookup in the stored cart, so it runs even before a load. The removal event is
        // tracked before the request, whatever its outcome.
        shoppingCartInteractor.removeFromCart(listOf(cartItemId))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    /**
     * The product goes to the favourites first and leaves the cart only once that succeeded.
     */
    fun onMoveToFavoritesCartItemClicked(cartItemId: String) {
        val cart = shoppingCart ?: return
        val cartItem = cart.cartItems.firstOrNull { it.id == cartItemId } ?: return
        // The product may be missing; the move still happens, and only the analytics event is
        // skipped.
        val product = cart.products.firstOrNull { it.id == cartItem.productId }
        // andThen starts the removal only after the add completes. If the add fails, the item
        // stays in the cart; if the removal fails, the product is both a favourite and still in
        // the cart.
        favoritesInteractor.addProductToFavorites(cartItem.productId)
            .andThen(shoppingCartInteractor.removeFromCart(listOf(cartItemId)))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                product?.let {
                    // Uses the cart captured at click time, not a refreshed one. The merchant may
                    // be null here if none matches.
                    Analytics.trackProductAddedToFavoritesEvent(it, cart.merchants.firstOrNull { m -> m.id == it.merchantId })
                }
            }, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    fun onFavoriteClicked(productId: String) {
        // Favourite products are the only ones listed with a heart here, so a tap removes one.
        favoritesInteractor.deleteProductFromFavorites(productId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    /**
     * A product that needs options goes through the options dialog; any other is added at once.
     */
    fun onAddProductToCartClicked(product: Product) {
        // A product with options is not added here; adding is left to the dialog.
        if (product.options.isNotEmpty()) {
            viewState.showSelectProductOptionsDialog(product)
            return
        }
        shoppingCartInteractor.addToCart(product)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    fun onPromoCodeCopied(promoCode: String) {
        Analytics.trackPromoCodeCopiedEvent(promoCode)
        notificationManager.notify(
            Notification.Text(
                title = resourceManager.getString(StringIds.promo_code_copied),
                groupId = StringIds.promo_code_copied
            )
        )
    }

    /**
     * The merchant's delivery fee is the one for this merchant's basket in the cart.
     */
    fun onDeliverToMeClicked(merchantId: String) {
        val cart = shoppingCart ?: return
        val merchant = cart.merchants.firstOrNull { it.id == merchantId } ?: return
        // The event is tracked only after the merchant is found, so a tap on an unknown merchant
        // records nothing.
        Analytics.trackDeliverSelectedEvent(toFriend = false)
        coordinator.execute(
            ShoppingCartFeature.Action.DeliverToMe(
                DeliveryMerchant(
                    merchantId = merchant.id,
                    deliveryFee = merchant.getDeliveryFee(cart.calculateBasketCost(merchant.id)),
                    isAlsalorEnabled = merchant.isShowAlsalor
                )
            )
        )
    }

    fun onDeliverToFriendClicked(merchantId: String) {
        // Unlike deliver-to-me, this passes the whole merchant and computes no fee here. The
        // friend event is likewise tracked only when the merchant exists.
        val merchant = shoppingCart?.merchants?.firstOrNull { it.id == merchantId } ?: return
        Analytics.trackDeliverSelectedEvent(toFriend = true)
        coordinator.execute(ShoppingCartFeature.Action.DeliverToFriend(merchant))
    }
}
