/*
 * Builds cart interactors that share one cart cache, cart service, modificator factory, error
 * handler and merchant info cache, and differ only in the item data source. Each create call takes
 * a data source from one of two providers and binds the new interactor to the coroutine scope the
 * caller passes in.
 */
package app.cart2

import app.cart.api.CartService
import kotlinx.coroutines.CoroutineScope
import app.modificator.ItemModificatorFactory
import app.provide.Provider
import com.ixbevex.coreui.ui.ErrorHandler

class CartInteractorFactoryImpl(
    private val cartCache: CartCache,
    private val cartItemApi: CartService,
    private val cartItemApiInteractorImpl: Provider<CartItemDataSource>,
    private val cartItemApiInteractorMerchantImpl: Provider<CartItemDataSource>,
    private val itemModificatorFactory: ItemModificatorFactory,
    private val errorHandler: ErrorHandler,
    private val merchantCartInfoCache: MerchantCartInfoCache,
) : CartInteractorFactory {
    /**
     * Argument order must match the CartItemInteractor constructor; the caller's scope is passed
     * straight through.
     */
    private fun createInteractor(
        scope: CoroutineScope,
        cartItemDataSource: CartItemDataSource,
    ) = CartItemInteractor(
        cartCache,
        cartItemDataSource,
        cartItemApi,
        itemModificatorFactory,
        scope,
        errorHandler,
        merchantCartInfoCache,
    )

    /**
     * get() runs on every creation, so whether interactors share a data source depends on the
     * provider.
     */
    override fun createMerchantInteractor(scope: CoroutineScope): CartInteractor {
        return createInteractor(
            scope,
            cartItemApiInteractorMerchantImpl.get(),
        )
    }

    override fun createCartItemInteractor(scope: CoroutineScope): CartInteractor {
        return createInteractor(
            scope,
            cartItemApiInteractorImpl.get(),
        )
    }
}
