/*
 * Answers each execute call by reading the public key from the given checkout arguments, with no
 * network access or caching.
 */
package app.checkout3

import tasks.CheckoutPublicKeyProvider
import app.di4.CheckoutArgs

/**
 * [CheckoutPublicKeyProvider] backed by [CheckoutArgs].
 */
class CheckoutArgsProvider(
    private val checkoutArgs: CheckoutArgs
) : CheckoutPublicKeyProvider {
    override suspend fun execute(): Any? = checkoutArgs.checkoutPublicKey
}
