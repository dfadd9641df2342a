/*
 * Decides whether the wallet checkbox should be checked, with one implementation for each
 * situation that leads to the recalculation. Each implementation ANDs its inputs with
 * isShowWalletCheckbox, so calculate returns false whenever the checkbox is hidden, whatever the
 * other flags say.
 */
package com.ixbevex.paymentmethods.presentation.selectpayment.walletselected

interface WalletSelectedStateCalculator {
    fun calculate(): Boolean
    val isShowWalletCheckbox: Boolean

    class FirstLoad(
            override val isShowWalletCheckbox: Boolean,
            private val isWalletSelectedFromDisplayParams: Boolean
    ) : WalletSelectedStateCalculator {

        override fun calculate(): Boolean {
            return isShowWalletCheckbox && isWalletSelectedFromDisplayParams
        }
    }

    class UserHasTouchedCheckbox(
            override val isShowWalletCheckbox: Boolean,
            private val isWalletSelected: Boolean
    ) : WalletSelectedStateCalculator {

        override fun calculate(): Boolean {
            return isShowWalletCheckbox && isWalletSelected
        }
    }

    /**
     * All four flags must be true. A balance that is not positive, missing payment methods, or a
     * wallet not applied with a payment method each gives false.
     */
    class FromNotification(
            override val isShowWalletCheckbox: Boolean,
            private val isBalancePositive: Boolean,
            private val isPaymentMethodsPresent: Boolean,
            private val isWalletAppliedWithPaymentMethod: Boolean
    ) : WalletSelectedStateCalculator {

        override fun calculate(): Boolean {
            return isShowWalletCheckbox && isBalancePositive && isPaymentMethodsPresent && isWalletAppliedWithPaymentMethod
        }
    }
}
