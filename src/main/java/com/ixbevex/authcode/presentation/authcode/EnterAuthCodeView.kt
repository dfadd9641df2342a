/*
 * Commands the enter-code screen accepts. Each uses AddToEndSingle, so only the latest call per
 * method is replayed to a reattached view.
 */
package com.ixbevex.authcode.presentation.authcode

import java.time.Duration
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface EnterAuthCodeView : MvpView {
    @AddToEndSingle
    fun showCode(code: String)
    @AddToEndSingle
    fun showResendCode()
    @AddToEndSingle
    fun updateTimer(duration: Duration)
    @AddToEndSingle
    fun showTimer()
    @AddToEndSingle
    fun showSuccessVerification()
}
