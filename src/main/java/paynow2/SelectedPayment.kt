package paynow2

import app.checkout.model2.FavoriteAddressSource

/**
 * payload and paymentMethod may be null. isUseWallet is always set.
 */
data class SelectedPayment(
    val payload: String?,
    val paymentMethod: FavoriteAddressSource?,
    val isUseWallet: Boolean,
)
