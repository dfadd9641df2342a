/*
 * Models each row of a payment-selection list as one variant of a single sealed interface. Rows
 * without data are singleton objects, and rows with data are data classes. Several data classes
 * add an infix isTheSame that compares only some of their fields, so it can return true where the
 * generated equals, which compares every constructor field, returns false.
 */
package com.ixbevex.paymentmethods.ui.selectpayment

import com.ixbevex.coreentity.entity.payment.PaymentMethod
import com.ixbevex.paymentmethods.entity.TabbyState
import com.ixbevex.paymentmethods.presentation.selectpayment.CashAvailabilityState
import com.ixbevex.paymentmethods.presentation.selectpayment.wallet.WalletWarningState
import java.math.BigDecimal

sealed interface SelectPaymentItem {
    object OtherPaymentNeededWarning : SelectPaymentItem
    data class Wallet(
        val walletBalance: BigDecimal,
        val reservedBalance: BigDecimal?,
        val isSelected: Boolean,
        val isWalletTopUpAvailable: Boolean,
        val isWalletCheckboxVisible: Boolean,
        val isWalletCanBeApplied: Boolean,
        val walletWarningState: WalletWarningState
    ) : SelectPaymentItem {
        /**
         * Leaves out isWalletTopUpAvailable and isWalletCanBeApplied, so two wallets that differ
         * only in those flags still count as the same.
         */
        infix fun isTheSame(other: Wallet): Boolean {
            return reservedBalance == other.reservedBalance &&
                    isSelected == other.isSelected &&
                    walletBalance == other.walletBalance &&
                    isWalletCheckboxVisible == other.isWalletCheckboxVisible &&
                    walletWarningState == other.walletWarningState
        }
    }

    object TopUpButton : SelectPaymentItem

    object Progress : SelectPaymentItem

    /**
     * Cash has no isTheSame, so only the generated equals, over all three fields, compares two
     * Cash items.
     */
    data class Cash(
        val isSelected: Boolean,
        val cashAvailabilityState: CashAvailabilityState?,
        val maxAllowedCashPayment: BigDecimal?,
    ) : SelectPaymentItem

    data class TabbyPaymentMethod(
        val isSelected: Boolean,
        val state: TabbyState,
    ) : SelectPaymentItem {
        infix fun isTheSame(other: TabbyPaymentMethod): Boolean {
            return isSelected == other.isSelected && state == other.state
        }
    }

    data class Header(val title: String) : SelectPaymentItem {
        infix fun isTheSame(other: Header): Boolean {
            return title == other.title
        }
    }

    data class UserPaymentMethod(
        val isSelected: Boolean,
        val canBeSelected: Boolean,
        val paymentMethod: PaymentMethod.Card.User,
    ) : SelectPaymentItem {
        /**
         * Compares only paymentMethod: the same card with isSelected false on one side and true on
         * the other still gives true.
         */
        infix fun isTheSame(other: UserPaymentMethod): Boolean {
            return paymentMethod == other.paymentMethod
        }
    }

    data class AddPaymentMethod(
        val isShowWarning: Boolean
    ) : SelectPaymentItem {
        infix fun isTheSame(other: AddPaymentMethod): Boolean {
            return isShowWarning == other.isShowWarning
        }
    }
}
