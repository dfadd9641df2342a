/*
 * Holds the checkout screen's state in a StateFlow. Each setter replaces that state through
 * update, which copies the latest value and changes only its own fields, so calls from different
 * threads don't overwrite each other.
 */
package digitalproduct.checkout

import app.checkout.model.DigitalCheckoutSelectPaymentInfo
import com.ixbevex.coreentity.entity.order.DigitalProductCheckout
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class DigitalProductCheckoutViewModel {
    private val mutableState = MutableStateFlow(DigitalProductStartViewModelState())

    val state: StateFlow<DigitalProductStartViewModelState> = mutableState.asStateFlow()

    fun setDigitalProductCheckout(digitalProductCheckout: DigitalProductCheckout) {
        mutableState.update {
            // Clearing isLoading here lets ContentStateMapper show Content as soon as a checkout
            // arrives.
            it.copy(digitalProductCheckout = digitalProductCheckout, isLoading = false)
        }
    }

    fun setNotEnoughMoney(notEnoughMoney: Boolean) {
        mutableState.update {
            it.copy(isNotEnoughMoney = notEnoughMoney)
        }
    }

    fun setLoading(isLoading: Boolean) {
        mutableState.update {
            // Calling setLoading(true) after a checkout is set hides it behind Empty again.
            it.copy(isLoading = isLoading)
        }
    }

    fun setPaymentInfo(paymentInfo: DigitalCheckoutSelectPaymentInfo) {
        mutableState.update {
            it.copy(paymentInfo = paymentInfo)
        }
    }
}
