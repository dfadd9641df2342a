/*
 * Declares the Tabby result screen's view contract: a transient progress toggle and a kept State
 * that is Loading, Success, Fail or ErrorLoading with its error type.
 */
package com.ixbevex.paymenttabby.presentation.result

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

// View

interface TabbyResultView : MvpView {

    @Skip
    fun showProgress(isShow: Boolean)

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
         * Null for every state except ErrorLoading.
         */
        open val errorType: ErrorType? = null

        class Loading : State()

        class Success : State()

        class Fail : State()

        data class ErrorLoading(
            override val errorType: ErrorType,
        ) : State()
    }

}
