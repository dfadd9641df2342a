/*
 * Models each row of a payment method list as one sealed type, and gives every row three
 * comparison hooks in the shape of a list differ's callbacks. isSameItem decides whether two rows
 * are the same entry, isContentSame decides whether that entry's visible state changed, and
 * getChangePayload names what changed. Subtypes override only the hooks they need; the rest fall
 * back to the defaults on the interface.
 */
package app.paymentmethods

import app.checkout.model2.InstallmentProvider
import app.checkout.model2.PaymentMethod2
import checkout.PaymentDecision
import java.math.BigDecimal
import payment.checkout.state.WarningInfo
import wallet.applicability.WalletWarningState

sealed interface PaymentItem {
    /**
     * By default, two rows of the same subclass are the same item, their content matches when
     * data-class equality holds, and the payload is a fresh Any that equals no other value.
     */
    fun isSameItem(other: PaymentItem): Boolean = javaClass == other.javaClass
    fun isContentSame(other: PaymentItem): Boolean = this == other
    fun getChangePayload(other: PaymentItem): Any = Any()

    data class Wallet(
        val walletBalance: BigDecimal,
        val reservedBalance: BigDecimal?,
        val isSelected: Boolean,
        val isWalletTopUpAvailable: Boolean,
        val isWalletCheckboxVisible: Boolean,
        val isWalletCanBeApplied: Boolean,
        val walletWarningState: WalletWarningState,
    ) : PaymentItem {
        // Identity covers balance, reserve, selection, checkbox and warning, so a change to any of
        // them counts as a new item. Changes to only the top-up or can-be-applied flags keep the
        // item and show up through equals.
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is Wallet && reservedBalance == other.reservedBalance &&
                isSelected == other.isSelected && walletBalance == other.walletBalance &&
                isWalletCheckboxVisible == other.isWalletCheckboxVisible &&
                walletWarningState == other.walletWarningState
        }
    }

    /**
     * Uses the defaults, so any two Warning rows are the same item and differ only by warningInfo.
     */
    data class Warning(val warningInfo: WarningInfo) : PaymentItem

    data class Header(val title: String) : PaymentItem {
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is Header && title == other.title
        }
    }

    data object PayLaterHeader : PaymentItem

    data class PayLater(
        val payLaterType: InstallmentProvider,
        val isSelected: Boolean,
        val isLongClickable: Boolean,
        val iconRes: Int,
        val textRes: Int,
        val textColorRes: Int,
        val showRadio: Boolean,
        val warningInfo: WarningInfo?,
    ) : PaymentItem {
        /**
         * Identity is keyed on the provider alone, so toggling isSelected keeps the same row.
         */
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is PayLater && payLaterType == other.payLaterType
        }

        override fun isContentSame(other: PaymentItem): Boolean {
            return other is PayLater && hasSameSelection(other) && hasSameDisplay(other)
        }

        /**
         * The cast throws if other is not a PayLater, so this relies on isSameItem having already
         * matched. For example, if only isSelected flipped, the result is ProvidersModule; if the
         * icon changed too, or nothing differs, the result is ConfigModule.
         */
        override fun getChangePayload(other: PaymentItem): Any {
            other as PayLater
            return when {
                !hasSameSelection(other) && hasSameDisplay(other) -> ProvidersModule
                else -> ConfigModule
            }
        }

        private fun hasSameSelection(other: PayLater): Boolean {
            return isSelected == other.isSelected
        }

        private fun hasSameDisplay(other: PayLater): Boolean {
            return isLongClickable == other.isLongClickable &&
                iconRes == other.iconRes &&
                textRes == other.textRes &&
                textColorRes == other.textColorRes &&
                showRadio == other.showRadio &&
                warningInfo == other.warningInfo
        }
    }

    data class Cash(
        val isSelected: Boolean,
        val cashAvailabilityState: PaymentDecision?,
        val maxAllowedCashPayment: BigDecimal?,
    ) : PaymentItem {
        /**
         * Returns true for any other row, whatever its type, so Cash differences surface only
         * through equals.
         */
        override fun isSameItem(other: PaymentItem): Boolean {
            return true
        }
    }

    data class BrasaFen(
        val isSelected: Boolean,
        val canBeSelected: Boolean,
    ) : PaymentItem {
        /**
         * Any two BrasaFen rows match, and selection changes appear as content changes.
         */
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is BrasaFen
        }
    }

    data class UserPaymentMethod(
        val isSelected: Boolean,
        val canBeSelected: Boolean,
        val paymentMethod: PaymentMethod2.CardPayment2.UserCardPayment,
    ) : PaymentItem {
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is UserPaymentMethod && paymentMethod == other.paymentMethod
        }
    }

    data class AddPaymentMethod(val isShowWarning: Boolean) : PaymentItem {
        /**
         * isShowWarning is part of identity, so toggling it replaces the row instead of updating
         * it.
         */
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is AddPaymentMethod && isShowWarning == other.isShowWarning
        }
    }

    data object OtherPaymentNeededWarning : PaymentItem {
        /**
         * The type check gives the same result as the class-based default.
         */
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is OtherPaymentNeededWarning
        }
    }

    data object TopUpButton : PaymentItem {
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is TopUpButton
        }
    }

    data object Progress : PaymentItem {
        override fun isSameItem(other: PaymentItem): Boolean {
            return other is Progress
        }
    }
}
