/*
 * Offers the user's shopping cart and favorite products as items to share in a chat, and sends the
 * chosen one as a product message. On first attach both lists load in parallel, are mapped to
 * ProductContent with the current currency, and are shown together on the main thread. If either
 * load fails, the error goes to the chat error handler and no lists are shown. Sending records an
 * analytics event, sends the product, and clears the view's selection on success.
 */
package com.ixbevex.chat.presentation.newmessage

import com.ixbevex.analytics.Analytics
import com.ixbevex.analytics.events.ChatEventMessageType
import com.ixbevex.analytics.events.trackMessageSentEvent
import com.ixbevex.chat.coreui.presentation.ChatErrorHandler
import com.ixbevex.chat.entity.content.ProductContent
import com.ixbevex.chat.model.interactor.ChatInteractor
import com.ixbevex.core.model.data.locale.LocaleManager
import com.ixbevex.core.model.interactor.cart.ShoppingCartInteractor
import com.ixbevex.core.model.interactor.favorite.FavoritesInteractor
import com.ixbevex.coreentity.entity.cart.ShoppingCart
import com.ixbevex.coreui.presentation.RxMvpPresenter
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import moxy.InjectViewState

@InjectViewState
internal class ProductMessagePresenter(
    private val shoppingCartInteractor: ShoppingCartInteractor,
    private val favoritesInteractor: FavoritesInteractor,
    private val localeManager: LocaleManager,
    private val errorHandler: ChatErrorHandler,
    private val chatInteractor: ChatInteractor,
    private val conversationId: String,
    private val isSupportConversation: Boolean,
) : RxMvpPresenter<ProductMessageView>() {

    /**
     * Read from the locale manager on each access, so each ProductContent gets the currency
     * current at mapping time.
     */
    private val currency: String
        get() = localeManager.currency.code

    private fun loadCartProducts(): Single<List<ProductContent>> =
        shoppingCartInteractor.getShoppingCart(localeManager.language)
            .map { cart -> mapCartProducts(cart) }

    /**
     * Cart items whose productId has no match in cart.products are dropped, so three cart items
     * with one unmatched id give two entries. If several products share an id, the first one is
     * used. Options, note and count come from the cart item.
     */
    private fun mapCartProducts(cart: ShoppingCart): List<ProductContent> {
        return cart.cartItems
            .mapNotNull { cartItem ->
                val product = cart.products.firstOrNull { it.id == cartItem.productId }

                if (product != null) {
                    ProductContent(
                        product = product,
                        currency = currency,
                        selectedOptions = cartItem.options,
                        note = cartItem.note,
                        quantity = cartItem.count
                    )
                } else {
                    null
                }
            }
    }

    /**
     * Only product and currency are set for favorites, unlike cart entries, which also carry
     * options, note and quantity.
     */
    private fun loadFavoriteProducts(): Single<List<ProductContent>> =
        favoritesInteractor.getFavoriteProducts(localeManager.language)
            .map { products ->
                products.map { product ->
                    ProductContent(
                        product = product,
                        currency = currency
                    )
                }
            }

    fun sendProductMessage(productContent: ProductContent) {
        // The event is tracked before the request, so it is recorded even when sending fails.
        Analytics.trackMessageSentEvent(
            ChatEventMessageType.PRODUCT,
            conversationId,
            isSupportConversation
        )
        // Results are observed on the main thread so clearSelection and the error handler run on
        // the UI thread.
        chatInteractor.sendProductMessage(conversationId, productContent)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ viewState.clearSelection() }, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Zip emits only after both loads succeed, and it pairs cart and favorites in that order.
        Single.zip(
            loadCartProducts(),
            loadFavoriteProducts(),
            BiFunction { cart: List<ProductContent>, favorites: List<ProductContent> -> cart to favorites }
        )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (cart, favorites) -> viewState.showProducts(cart, favorites) }, { errorHandler.proceed(it) })
            .disposeOnDestroy()
    }
}
