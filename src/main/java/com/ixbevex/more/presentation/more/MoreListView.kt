/*
 * Declares what the "more" list view can show, and each annotation sets how the Moxy view state
 * keeps that call for views that attach later.
 */
package com.ixbevex.more.presentation.more

import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreentity.entity.user.UserProfile
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

interface MoreListView : MvpView {
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showAuthMode(userProfile: UserProfile, isShowSubscriptions: Boolean)

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showGuestMode()

    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showWelleLor(welleLor: WelleLor)

    /**
     * SkipStrategy stores nothing, so a view that is detached when this is called never sees these
     * contacts.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showSupportContacts(supportChannels: SupportChannels)

    /**
     * The language is delivered once and then dropped from the queue.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showLanguage(language: Language)
}
