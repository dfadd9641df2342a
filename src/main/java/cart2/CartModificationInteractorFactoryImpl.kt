/*
 * Builds cart modification interactors for a coroutine scope: a primary or secondary cart
 * interactor is created from the injected cart factory and passed straight to the presenter
 * factory's create.
 */
package cart2

import kotlinx.coroutines.CoroutineScope
import app.cart2.CartInteractorFactory
import app.cart2.CartModificationInteractorFactory
import com.ixbevex.core.cart.CartModificationInteractor

class CartModificationInteractorFactoryImpl(
    private val implFactory: PresenterFactory,
    private val cartItemInteractorFactory: CartInteractorFactory,
) : CartModificationInteractorFactory {
    override fun createPrimary(
        scope: CoroutineScope
    ): CartModificationInteractor = implFactory.create(cartItemInteractorFactory.createPrimary(scope))

    override fun createSecondary(
        scope: CoroutineScope
    ): CartModificationInteractor = implFactory.create(cartItemInteractorFactory.createSecondary(scope))
}
