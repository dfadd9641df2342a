/*
 * Logs a warning when a digital product checkout error screen opens, and lets the user retry the
 * purchase through the coordinator. Both steps cast args to ErrorWithType and use its merchant,
 * product and payment type.
 */
package checkoutError

import androidx.lifecycle.ViewModel
import app.checkout.error.DigitalProductCheckoutErrorFeature
import com.ixbevex.coreui.presentation.FeatureCoordinator
import com.ixbevex.universalcrashtracker.model.data.system.CrashTracker

class DigitalProductCheckoutErrorViewModel(
    private val coordinator: FeatureCoordinator<DigitalProductCheckoutErrorFeature.CheckoutAction>,
    private val args: DigitalProductCheckoutErrorFeature.Args,
    private val crashTracker: CrashTracker
) : ViewModel() {

    init {
        // Args must be ErrorWithType; any other subtype makes this cast throw during construction.
        val args = this.args as DigitalProductCheckoutErrorFeature.Args.ErrorWithType

        crashTracker.warn("Digital product checkout error, merchantId = ${args.merchantId}, productId = ${args.productId}")
    }

    fun retry() {
        val args = this.args as DigitalProductCheckoutErrorFeature.Args.ErrorWithType

        // Sends a purchase action built from the same ids the init block logged, so the retry
        // targets that product and merchant.
        coordinator.execute(
            DigitalProductCheckoutErrorFeature.CheckoutAction.PurchaseAction(
                productId = args.productId,
                merchantId = args.merchantId,
                paymentType = args.paymentType
            )
        )
    }
}
