/*
 * Models checkout screen visibility: content shown, loading that may keep content visible, or an
 * error with its binder.
 */
package com.ixbevex.wallet.presentation.topup.checkout

import com.ixbevex.wallet.utils.ErrorViewBinder

sealed interface CheckoutViewsVisibilityState {
    object Content : CheckoutViewsVisibilityState
    class Loading(val isShowContent: Boolean) : CheckoutViewsVisibilityState
    class Error(val errorViewBinder: ErrorViewBinder) : CheckoutViewsVisibilityState
}
