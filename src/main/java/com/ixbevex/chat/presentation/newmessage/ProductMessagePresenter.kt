package com.ixbevex.chat.presentation.newmessage

import analytics5.AnalyticsManager
import app.analytics.events.MessageType
import events.sendMessage
import app.chat.autosave.ChatInternalInteractor
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.error2.ErrorCallback
import com.ixbevex.coreentity.entity.locale.Language
import app.repository3.FavoritesRepository
import com.ixbevex.chat.api.entity.content.ProductContent
import com.ixbevex.coreentity.entity.cart.CartItemOptionValue
import com.ixbevex.coreui.presentation.RxMvpPresenter
import app.cart2.CartContentsInteractor
import moxy.InjectViewState
import moxy.presenterScope
import products.ProductsView

@InjectViewState
internal class ProductMessagePresenter(
    private val cartContentsInteractor: CartContentsInteractor,
    private val favoritesInteractor: FavoritesRepository,
    private val language: Language,
    private val currency: String,
    private val errorHandler: ErrorCallback,
    private val chatInternalInteractor: ChatInternalInteractor,
    private val conversationId: String,
    private val isMessageAdmin: Boolean,
) : RxMvpPresenter<ProductsView>() {

    private suspend fun loadCartProducts(): List<ProductContent> {
        val cart = cartContentsInteractor.getCartWithProducts()

        return cart.cartItems
            .mapNotNull { cartItem ->
                val product = cart.products[cartItem.productId]

                // Cart items whose product is absent from cart.products are dropped rather than
                // shown.
                if (product != null) {
                    ProductContent(
                        product = product,
                        currency = currency,
                        optionValues = cartItem.options.mapTo(LinkedHashSet()) { CartItemOptionValue(it.id, it.count) },
                        note = cartItem.note,
                        count = cartItem.count
                    )
                } else {
                    null
                }
            }
    }

    /**
     * Favorites set only product and currency, with no options, note or count.
     */
    private suspend fun loadFavoriteProducts(): List<ProductContent> =
        favoritesInteractor.getFavoriteProducts(language)
            .map { product ->
                ProductContent(
                    product = product,
                    currency = currency
                )
            }

    fun sendProductMessage(productContent: ProductContent) {
        // The analytics event is sent before the message, so it is recorded even when sending
        // fails.
        AnalyticsManager.sendMessage(
            messageType = MessageType.PRODUCT,
            chatId = conversationId,
            isParent = isMessageAdmin
        )
        // Selection is cleared only on success; failures go to errorHandler.
        chatInternalInteractor.sendProduct(conversationId, productContent)
            .subscribe({ viewState.clearSelection() }, errorHandler::onError)
            .disposeOnDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        presenterScope.launch {
            // Both loads run concurrently; showProducts is called once, only after both finish,
            // with cart products first.
            val favoritesDeferred = async { loadFavoriteProducts() }
            val cartDeferred = async { loadCartProducts() }

            viewState.showProducts(cartDeferred.await(), favoritesDeferred.await())
        }
    }
}
