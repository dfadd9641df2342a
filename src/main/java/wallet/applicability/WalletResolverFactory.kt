/*
 * Chooses which WalletStateResolver implementation handles a payment screen, based on the kind of
 * order parameters it has. Empty parameters, and any checkout order type not listed, get
 * PlainPaymentVisibility, which receives only the visibility calculator. Every other branch also
 * receives the applicability state factory. For a full checkout, the order type decides the
 * resolver: delivery to the user, delivery to another person, taxi, wallet subscription and
 * digital product each map to their own class. Each call builds a new resolver, and all of them
 * share the two injected dependencies.
 */
package wallet.applicability

import app.payment.wallet.BasicWalletStatusProvider
import app.payment.wallet.CartWalletVisibility
import app.payment.wallet.DigitalProductWalletVisibility
import app.payment.wallet.FullWalletStatusProvider
import app.payment.wallet.FullWalletVisibility
import app.payment.wallet.LegacyWalletStatusProvider
import app.payment.wallet.PersonWalletVisibility
import app.payment.wallet.PlainPaymentVisibility
import app.checkout.model2.OrderType.COURIER_MERCHANT_T0_ME
import app.checkout.model2.OrderType.COURIER_MERCHANT_TO_PERSON
import app.checkout.model2.OrderType.COURIER_PARCEL_TO_ME
import app.checkout.model2.OrderType.COURIER_PARCEL_TO_PERSON
import app.checkout.model2.OrderType.DIGITAL_PRODUCT
import app.checkout.model2.OrderType.MERCHANT_TO_ME_REGULAR
import app.checkout.model2.OrderType.MERCHANT_TO_PERSON_REGULAR
import app.checkout.model2.OrderType.SERVICE_TAXI
import app.checkout.model2.OrderType.WALLET_SUBSCRIPTION
import payment.checkout.state.OrderParams
import payment.checkout.state.OrderParams.CheckoutOrderParams
import payment.checkout.state.OrderParams.EmptyOrderParams
import payment.checkout.state.OrderParams.OrderIdParams

class WalletResolverFactory(
    private val visibilityCalculator: WalletVisibilityCalculator,
    private val walletApplicabilityStateFactory: WalletApplicabilityStateFactory,
) {

    fun createStateResolver(orderParams: OrderParams): WalletStateResolver {
        return when (orderParams) {
            is EmptyOrderParams -> {
                PlainPaymentVisibility(visibilityCalculator)
            }
            is OrderIdParams -> {
                BasicWalletStatusProvider(visibilityCalculator, walletApplicabilityStateFactory)
            }
            is CheckoutOrderParams -> when (orderParams.checkout.orderType) {
                // All three types here deliver to the user and share the cart resolver.
                COURIER_MERCHANT_T0_ME, COURIER_PARCEL_TO_ME, MERCHANT_TO_ME_REGULAR -> {
                    CartWalletVisibility(visibilityCalculator, walletApplicabilityStateFactory)
                }

                MERCHANT_TO_PERSON_REGULAR, COURIER_MERCHANT_TO_PERSON, COURIER_PARCEL_TO_PERSON -> {
                    PersonWalletVisibility(visibilityCalculator, walletApplicabilityStateFactory)
                }

                SERVICE_TAXI -> {
                    LegacyWalletStatusProvider(visibilityCalculator, walletApplicabilityStateFactory)
                }
                WALLET_SUBSCRIPTION -> {
                    FullWalletStatusProvider(visibilityCalculator, walletApplicabilityStateFactory)
                }

                DIGITAL_PRODUCT -> {
                    DigitalProductWalletVisibility(visibilityCalculator, walletApplicabilityStateFactory)
                }

                else -> {
                    // Any other order type falls back to plain visibility, with no applicability
                    // handling.
                    PlainPaymentVisibility(visibilityCalculator)
                }
            }
        }
    }
}
