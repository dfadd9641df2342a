/*
 * Sealed set of checkout screen states: loading, empty, loaded, or an error carrying its
 * ErrorViewBinder.
 */
package com.ixbevex.wallet.presentation.subscriptions.checkout

import com.ixbevex.wallet.utils.ErrorViewBinder

sealed interface CheckoutState {
    object LoadingState : CheckoutState
    class ErrorState(val binder: ErrorViewBinder) : CheckoutState
    object EmptyState : CheckoutState
    object LoadedState : CheckoutState
}
