/*
 * Builds a PaymentOptionProvider from the wallet pay params' order params: a checkout order or an
 * order given by id applies wallet balance, and an empty order does not. The when has no else, so
 * every OrderParams subtype must be handled.
 */
package paymentbutton

import com.ixbevex.coreui.ui.ResourceManager
import payments.tamara.PaymentOptionProvider
import payment.checkout.state.OrderParams
import payment.checkout.state.WalletPayParams

class PaymentButtonStateMapper(
  private val selectPaymentParams: WalletPayParams,
  private val resourceManager: ResourceManager
) {

  fun createState(): PaymentOptionSource {
    return when (selectPaymentParams.orderParams) {
      is OrderParams.CheckoutOrderParams, is OrderParams.OrderIdParams ->
        PaymentOptionProvider(resourceManager, applyWalletBalance = true)

      is OrderParams.EmptyOrderParams ->
        PaymentOptionProvider(resourceManager, applyWalletBalance = false)
    }
  }
}
