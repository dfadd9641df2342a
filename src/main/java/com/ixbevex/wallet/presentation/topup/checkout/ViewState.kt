/*
 * Defines three screen states: progress with a loading flag, an error with its binder, and idle.
 */
package com.ixbevex.wallet.presentation.topup.checkout

import com.ixbevex.wallet.utils.ErrorViewBinder

sealed interface ViewState {

    class ProgressState(val loading: Boolean) : ViewState

    class ErrorState(val errorViewBinder: ErrorViewBinder) : ViewState

    object IdleState : ViewState

}
