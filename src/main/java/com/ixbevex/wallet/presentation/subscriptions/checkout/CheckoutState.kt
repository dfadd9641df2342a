package com.ixbevex.wallet.presentation.subscriptions.checkout

import presentation.ErrorMapper

/**
 * ErrorState is the only case carrying data; the rest are singletons.
 */
sealed interface CheckoutState {
    object LoadingState : CheckoutState
    class ErrorState(val binder: ErrorMapper) : CheckoutState
    object EmptyState : CheckoutState
    object LoadedState : CheckoutState
}
