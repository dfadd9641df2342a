/*
 * Models a wallet warning in one of three shapes: NoWarning, a ReasonWarning holding a
 * WarningReason constant, or an InfoWarning carrying an InfoSection.
 */
package wallet.applicability

import com.ixbevex.coreentity.entity.payment.InfoSection

interface WalletWarningState {

    object NoWarning: WalletWarningState

    enum class WarningReason {
        WALLET_NOT_ENOUGH_PM_PRESENT, WALLET_NOT_ENOUGH_NO_PM, WALLET_PARTIAL_COVERAGE,

        WALLET_ALLOWED_NO_PM_CART_CAP,

        WALLET_ALLOWED_NO_PM_PERSON_RELATED,

        WALLET_NOT_ALLOWED_NO_PM_DELIVERY,
        WALLET_NOT_ALLOWED_NO_PM_WALLET_SWITCH_OFF,
        WALLET_BALANCE_SHOULD_BE_POSITIVE;
    }

    class ReasonWarning(val reason: WarningReason) : WalletWarningState

    class InfoWarning(val infoSection: InfoSection): WalletWarningState
}
