/*
 * Moxy view contract for the change-email screen: the presenter reports the email, whether it is
 * verified, button states and a countdown. Every method uses AddToEndSingleStrategy, so only the
 * latest call of each kind is kept and replayed to a reattached view.
 */
package com.ixbevex.more.presentation.changeemail

import java.time.Duration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

interface ChangeEmailView : MvpView {
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setSaveButtonEnabled(enabled: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun setResendButtonEnabled(enabled: Boolean)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showEmail(email: String)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showEmailVerified()

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showEmailNotVerified(isVerificationRequested: Boolean)

    /**
     * Takes a java.time.Duration, presumably the time left in a countdown; the view decides how to
     * format it.
     */
    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun updateTimer(duration: Duration)

    @StateStrategyType(value = AddToEndSingleStrategy::class)
    fun showResendCode()
}
