/*
 * No-op PayNowInteractor in which every Completable completes at once, putEntry does nothing, and
 * openEditor returns a stream that completes without emitting any PayNowData.
 */
package di.provider

import app.checkout.model2.PaymentMethod2
import app.preferences3.PayNowInteractor
import paynow2.PayNowData
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable

class StubPayNowInteractor : PayNowInteractor {

    /**
     * One empty observable is created per instance and returned on every openEditor call.
     */
    private val emptyStream = Observable.empty<PayNowData>()

    override fun putEntry(orderId: String, paymentMethod: PaymentMethod2) = Unit

    override fun openEditor(): Observable<PayNowData> = emptyStream

    override fun getRoot(): Completable = Completable.complete()

    override fun getEntry(taskId: String): Completable = Completable.complete()

    override fun putEntryForced(
        subscriptionId: String,
        paymentMethod: PaymentMethod2?,
        forced: Boolean,
    ): Completable = Completable.complete()
}
