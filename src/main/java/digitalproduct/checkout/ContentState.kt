/*
 * Screen content for the digital product checkout: either Empty, or Content whose title, image URL
 * and payment part are read from the checkout when Content is built.
 */
package digitalproduct.checkout

import com.ixbevex.coreentity.entity.order.DigitalProductCheckout
import com.ixbevex.coreentity.entity.payment.PaymentPart
import media.MediaType

sealed interface ContentState {
    data class Content(
        val digitalProductCheckout: DigitalProductCheckout,
        val isNotEnoughMoney: Boolean,
    ) : ContentState {
        val title = digitalProductCheckout.product.title
        /**
         * Empty string when images is null or has no IMAGE entry.
         */
        val imageUrl =
            digitalProductCheckout.product.images?.firstOrNull { it.type == MediaType.IMAGE }?.displayUrl ?: ""
        val paymentPart: PaymentPart? = digitalProductCheckout.receipt.paymentPart
        val paymentPartMissing = paymentPart == null
    }

    object Empty : ContentState
}
