package app.util3

import com.ixbevex.coreentity.entity.payment.PaymentPart

/**
 * Questions asked of payment parts by the receipt.
 */
object PaymentPartDtoMapper {

    /**
     * True for the pay-later (instalment) parts, Tabby and Tamara.
     */
    @JvmStatic
    fun toPayLaterPart(part: PaymentPart): Boolean = part is PaymentPart.Tabby || part is PaymentPart.Tamara
}
