/*
 * Declares the profile-filling view's calls; each keeps only its latest queued invocation for
 * replay.
 */
package com.ixbevex.auth.presentation.fillprofile

import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface FillUserProfileView : MvpView {
    @AddToEndSingle
    fun showAvatar(photo: String?)

    @AddToEndSingle
    fun updateAfterError()
}
