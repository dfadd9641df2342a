package cart2

import HB.J_2
import app.cart2.CartInteractorFactory
import app.cart2.CartModificationInteractorFactory
import com.ixbevex.core.cart.CartModificationInteractor

class CartModificationInteractorFactoryImpl(
    private val implFactory: PresenterFactory,
    private val cartItemInteractorFactory: CartInteractorFactory,
) : CartModificationInteractorFactory {
    /**
     * Primary and secondary differ only in which cart interactor is wrapped; both go through the
     * same presenter factory.
     */
    override fun createPrimary(
        scope: J_2
    ): CartModificationInteractor = implFactory.create(cartItemInteractorFactory.createPrimary(scope))

    override fun createSecondary(
        scope: J_2
    ): CartModificationInteractor = implFactory.create(cartItemInteractorFactory.createSecondary(scope))
}
