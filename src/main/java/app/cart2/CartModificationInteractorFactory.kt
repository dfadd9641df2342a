package app.cart2

import com.ixbevex.core.cart.CartModificationInteractor
import kotlinx.coroutines.CoroutineScope

/**
 * Creates cart interactors bound to a caller's scope: the primary one over the main cart data
 * source, the secondary one over the merchant's.
 */
interface CartModificationInteractorFactory {

    fun createPrimary(scope: CoroutineScope): CartModificationInteractor

    fun createSecondary(scope: CoroutineScope): CartModificationInteractor

    /** The screens that need one cart interactor take the primary one. */
    fun create(scope: CoroutineScope): CartModificationInteractor = createPrimary(scope)
}
