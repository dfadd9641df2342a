/*
 * Fetches a launch URI for a pay-later checkout, choosing the top-up call and the retry rule by
 * args.payLaterType.
 */
package data.remote

import app.checkout.model2.InstallmentProvider.TABBY
import app.checkout.model2.InstallmentProvider.TAMARA
import app.more.fragment.PayLaterFragments.PayLaterArgs
import app.wallet.service.WalletTopUpService

private typealias LaunchUri = String

internal class PaymentInfoFetcher(
    private val args: PayLaterArgs,
    private val paymentInteractor: WalletTopUpService,
) : RemoteFetcher<LaunchUri> {

    /**
     * TABBY failures are retried only when they count as network errors, TAMARA failures only when
     * they are timeouts.
     */
    override fun isRetryable(throwable: Throwable): Boolean = when (args.payLaterType) {
        TABBY  -> paymentInteractor.isNetworkError(throwable)
        TAMARA -> paymentInteractor.isTimeoutError(throwable)
    }

    override suspend fun fetchData(intent: String): LaunchUri = when (args.payLaterType) {
        TABBY  -> paymentInteractor.requestTopUp(intent).redirectUrl
        TAMARA -> paymentInteractor.confirmTopUp(intent).redirectUrl
    }
}
