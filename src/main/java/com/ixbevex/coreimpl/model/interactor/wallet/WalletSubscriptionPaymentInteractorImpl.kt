/*
 * Creates a payment for a wallet subscription checkout and picks the subscribe, upgrade or
 * prolongate endpoint from SubscriptionCheckoutType. It first takes one Optional value from
 * WelleLorStorage. It then builds a CreateSubscriptionPaymentRequest whose fields are filled the
 * same way in all three branches. The chosen call runs on the io scheduler, and the result is
 * delivered on the result scheduler.
 */
package com.ixbevex.coreimpl.model.interactor.wallet

import com.ixbevex.core.model.interactor.wallet.WalletSubscriptionPaymentInteractor
import com.ixbevex.core.model.utils.SchedulerProvider
import com.ixbevex.coredi.scope.ApplicationScope
import com.ixbevex.coreentity.entity.payment.PaymentOptions
import com.ixbevex.coreentity.entity.wallet.CreateSubscriptionPaymentInfo
import com.ixbevex.coreentity.entity.wallet.SubscriptionCheckoutType
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.IxbeVexApi
import com.ixbevex.coreimpl.model.data.network.api.ixbevex.request.CreateSubscriptionPaymentRequest
import com.ixbevex.coreimpl.model.utils.chooseRequestType
import com.ixbevex.corestorage.model.wellelor.WelleLorStorage

import io.reactivex.Single

import java.math.BigDecimal

import javax.inject.Inject

@ApplicationScope
internal class WalletSubscriptionPaymentInteractorImpl @Inject constructor(
    private val ixbeVexApi: IxbeVexApi,
    private val schedulerProvider: SchedulerProvider,
    private val welleLorStorage: WelleLorStorage,
) : WalletSubscriptionPaymentInteractor {
    /**
     * amountFromPaymentMethod is sent as amountFromCard, and amountFromWallet is sent as it is.
     * Neither amount is checked or combined here, so any rule for splitting them lies with the
     * caller and the server.
     */
    override fun createPaymentForSubscribeSubscription(
        subscriptionCheckoutType: SubscriptionCheckoutType,
        subscriptionId: String,
        paymentOptions: PaymentOptions,
        amountFromPaymentMethod: BigDecimal,
        amountFromWallet: BigDecimal,
    ): Single<CreateSubscriptionPaymentInfo> {
        // firstOrError keeps only the first emission and errors with NoSuchElementException if the
        // stream completes without one. An empty Optional becomes an empty welleLor string through
        // orElse(null) and orEmpty.
        return welleLorStorage.getUserWelleLor()
            .firstOrError()
            .flatMap { welleLor ->
                when (subscriptionCheckoutType) {
                    // The when is an expression over the enum, so Kotlin requires every constant
                    // to be handled, and a new SubscriptionCheckoutType will not compile until a
                    // branch is added. Errors from every branch pass through without remapping.
                    SubscriptionCheckoutType.SUBSCRIBE -> ixbeVexApi.subscribeSubscription(
                        CreateSubscriptionPaymentRequest(
                            welleLor = welleLor.orElse(null)?.id.orEmpty(),
                            subscriptionId = subscriptionId,
                            // This flow picks no bundle; the server applies the subscription's own.
                            bundleId = null,
                            payment = paymentOptions.chooseRequestType(),
                            amountFromCard = amountFromPaymentMethod,
                            amountFromWallet = amountFromWallet
                        )
                    ).subscribeOn(schedulerProvider.io())


                    // This branch builds the same request as SUBSCRIBE and only the endpoint
                    // differs, so a change to the request must be copied to all three branches.
                    SubscriptionCheckoutType.UPGRADE -> ixbeVexApi.upgradeSubscription(
                        CreateSubscriptionPaymentRequest(
                            welleLor = welleLor.orElse(null)?.id.orEmpty(),
                            subscriptionId = subscriptionId,
                            // This flow picks no bundle; the server applies the subscription's own.
                            bundleId = null,
                            payment = paymentOptions.chooseRequestType(),
                            amountFromCard = amountFromPaymentMethod,
                            amountFromWallet = amountFromWallet
                        )
                    ).subscribeOn(schedulerProvider.io())

                    // chooseRequestType is evaluated only inside the branch that is taken, once
                    // per call.
                    SubscriptionCheckoutType.PROLONGATE -> ixbeVexApi.prolongateSubscription(
                        CreateSubscriptionPaymentRequest(
                            welleLor = welleLor.orElse(null)?.id.orEmpty(),
                            subscriptionId = subscriptionId,
                            // This flow picks no bundle; the server applies the subscription's own.
                            bundleId = null,
                            payment = paymentOptions.chooseRequestType(),
                            amountFromCard = amountFromPaymentMethod,
                            amountFromWallet = amountFromWallet
                        )
                    ).subscribeOn(schedulerProvider.io())
                }
            }
            .observeOn(schedulerProvider.result())
    }
}
