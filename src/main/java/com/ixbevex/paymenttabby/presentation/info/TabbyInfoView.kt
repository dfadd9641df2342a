/*
 * Declares the Tabby info screen's view contract, whose single showState call carries one of four
 * sealed states.
 */
package com.ixbevex.paymenttabby.presentation.info

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

// View

interface TabbyInfoView : MvpView {

    @AddToEndSingle
    fun showState(state: State)

    // State

    enum class ErrorType {
        NETWORK,
        SERVER_ERROR,
        UNKNOWN,
    }

    sealed class State {

        /**
         * These default to null, so a state reads back only the fields it overrides. Loading and
         * Guest override none, and Info reports a null errorType.
         */
        open val errorType: ErrorType? = null
        open val isShowButton: Boolean? = null
        open val isShowButtonLoading: Boolean? = null

        class Loading : State()
        class Guest : State()

        data class Info(
            override val isShowButton: Boolean,
            override val isShowButtonLoading: Boolean,
        ) : State()

        data class ErrorLoading(
            override val errorType: ErrorType,
        ) : State()
    }

}
