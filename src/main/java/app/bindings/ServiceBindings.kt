/*
 * Exposes each concrete implementation under the interface type callers ask for, returning the
 * argument unchanged as that supertype.
 */
package app.bindings

import app.work.MapWorkerFactory
import app.work.PeriodicTaskScheduler
import j3.AccountModule
import app.cart.api.CartService

class ServiceBindings {

    fun bindCart(impl: PeriodicTaskScheduler):  CartService  = impl

    fun bindPayments(impl: MapWorkerFactory): AccountModule = impl
}
