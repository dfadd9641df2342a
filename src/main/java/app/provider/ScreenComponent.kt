/*
 * Implements TeldaNorInteractor on top of the IxbevexApi2 client, returning each API response
 * inside a Result. Two paged listing calls differ only in the status set and page size they send.
 * One call fetches an order's details by its number. The create and checkout calls first take one
 * value from OrderApi.statusFlow and send its id as cityId. When that value is null, the cityId
 * sent is empty.
 */
package app.provider

import app.api.IxbevexApi2
import app.checkout.mapper.paymentMethodList
import app.checkout.model2.PaymentOptions
import app.di.OrderStatuses
import app.order.api.OrderApi
import app.service3.TeldaNorInteractor
import com.ixbevex.coreentity.entity.order.CreateTeldaNorResult
import com.ixbevex.coreentity.entity.order.TeldaNorDetails
import com.ixbevex.coreentity.entity.order.TeldaNorPage
import com.ixbevex.coreentity.entity.order.DigitalProductCheckout
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateTeldaNorRequest
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.DigitalProductCheckoutRequest
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first

// Every call wraps failures into a Result but rethrows cancellation so coroutines stay cancellable.
class ScreenComponent(
    private val coroutineIxbeVexApi: IxbevexApi2,
    private val welleLorStorage: OrderApi,
) : TeldaNorInteractor {

    /**
     * Lists orders in OrderStatuses.inProgressStatuses, 100 per page, passing the page number
     * through unchanged.
     */
    override suspend fun fetchby(page: Int): Result<TeldaNorPage> = try {
        Result.success(
            coroutineIxbeVexApi.getSelsaTec(
                status = OrderStatuses.inProgressStatuses,
                page = page,
                perPage = 100
            )
        )
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Any other Throwable, Errors included, is returned as a failed Result instead of being
        // thrown.
        Result.failure(e)
    }

    override suspend fun submitBatch(
        price: String,
        currencyId: String,
        digitalProducts: List<String>
    ): Result<CreateTeldaNorResult> {
        // Suspends until statusFlow emits once. This read sits outside the try, so an exception
        // from the flow reaches the caller unwrapped and is not returned as a failed Result.
        val welleLor = welleLorStorage.statusFlow.first()
        return try {
            Result.success(
                coroutineIxbeVexApi.createTeldaNor(
                    request = CreateTeldaNorRequest(
                        cityId = welleLor?.id.orEmpty(),
                        price = price,
                        currencyId = currencyId,
                        digitalProducts = digitalProducts
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Only reads data: lists orders in OrderStatuses.finishedStatuses at 20 per page, compared
     * with 100 per page in fetchby.
     */
    override suspend fun removeby(page: Int): Result<TeldaNorPage> {
        return try {
            Result.success(
                coroutineIxbeVexApi.getSelsaTec(
                    status = OrderStatuses.finishedStatuses,
                    page = page,
                    perPage = 20
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Passes orderNumber straight to getTeldaNorDetails and wraps the single-order response.
     */
    override suspend fun fetchByName(orderNumber: String): Result<TeldaNorDetails> {
        return try {
            Result.success(coroutineIxbeVexApi.getTeldaNorDetails(orderNumber = orderNumber))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }

    /**
     * Checks out digital products against an existing orderNumber, with the same cityId lookup and
     * error handling as submitBatch.
     */
    override suspend fun updateRecord(
        price: String,
        currencyId: String,
        paymentOptions: PaymentOptions,
        orderNumber: String
    ): Result<DigitalProductCheckout> {
        val welleLor = welleLorStorage.statusFlow.first()
        // Derived from paymentOptions before the try, so an exception from paymentMethodList
        // propagates instead of being wrapped.
        val digitalProducts = paymentOptions.paymentMethodList()
        return try {
            Result.success(
                coroutineIxbeVexApi.checkoutDigitalProducts(
                    request = DigitalProductCheckoutRequest(
                        cityId = welleLor?.id.orEmpty(),
                        price = price,
                        currencyId = currencyId,
                        digitalProducts = digitalProducts,
                        orderNumber = orderNumber
                    )
                )
            )
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
