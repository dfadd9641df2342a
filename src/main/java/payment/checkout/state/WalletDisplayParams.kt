/*
 * Holds whether the wallet control is shown and whether it accepts input, through read-only
 * accessors over private fields.
 */
package payment.checkout.state

import java.io.Serializable

class WalletDisplayParams(
    private val visible: Boolean,
    private val enabled: Boolean
) : Serializable {
    val isVisible: Boolean
        get() = visible
    val isEnabled: Boolean
        get() = enabled

    companion object WalletDisplayParamsFactory {
        /**
         * The default is hidden and disabled, so the wallet shows nothing until explicit params
         * are built.
         */
        fun createDefault(): WalletDisplayParams {
            return WalletDisplayParams(
                visible = false,
                enabled = false
            )
        }
    }
}
