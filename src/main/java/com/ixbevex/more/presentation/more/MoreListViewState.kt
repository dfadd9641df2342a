/*
 * Queues and forwards MoreListView calls, and every method follows the same steps: build a
 * command, let its strategy update the shared viewCommands queue, call every attached view, then
 * run afterApply. Which calls reach a view that attaches later depends on the strategy passed to
 * each command's constructor. Each strategy here matches the annotation on the interface method of
 * the same name.
 */
package com.ixbevex.more.presentation.more

import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreentity.entity.locale.WelleLor
import com.ixbevex.coreentity.entity.settings.SupportChannels
import com.ixbevex.coreentity.entity.user.UserProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class `MoreListView$$State` : MvpViewState<MoreListView>(), MoreListView {

    /**
     * showAuthMode and showGuestMode are separate command classes, so both can sit in the queue.
     * After auth, guest, then auth again, the queue holds guest followed by auth, and a replayed
     * view ends in auth mode.
     */
    override fun showAuthMode(userProfile: UserProfile, isShowSubscriptions: Boolean) {
        val cmd = ShowAuthModeCommand(userProfile, isShowSubscriptions)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showAuthMode(userProfile, isShowSubscriptions)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowAuthModeCommand(val userProfile: UserProfile, val isShowSubscriptions: Boolean) :
        ViewCommand<MoreListView>(
            "showAuthMode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MoreListView) {
            view.showAuthMode(userProfile, isShowSubscriptions)
        }
    }

    override fun showGuestMode() {
        val cmd = ShowGuestModeCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showGuestMode()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowGuestModeCommand :
        ViewCommand<MoreListView>(
            "showGuestMode",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MoreListView) {
            view.showGuestMode()
        }
    }

    /**
     * Each new showWelleLor call replaces the one already queued, so a later view sees only the
     * latest value.
     */
    override fun showWelleLor(welleLor: WelleLor) {
        val cmd = ShowWelleLorCommand(welleLor)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showWelleLor(welleLor)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowWelleLorCommand(val welleLor: WelleLor) :
        ViewCommand<MoreListView>(
            "showWelleLor",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: MoreListView) {
            view.showWelleLor(welleLor)
        }
    }

    override fun showSupportContacts(supportChannels: SupportChannels) {
        val cmd = ShowSupportContactsCommand(supportChannels)
        viewCommands.beforeApply(cmd)
        // SkipStrategy does not queue this call, so returning here without a view means the
        // contacts are never shown.
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showSupportContacts(supportChannels)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowSupportContactsCommand(val supportChannels: SupportChannels) :
        ViewCommand<MoreListView>(
            "showSupportContacts",
            SkipStrategy::class.java
        ) {
        override fun apply(view: MoreListView) {
            view.showSupportContacts(supportChannels)
        }
    }

    override fun showLanguage(language: Language) {
        val cmd = ShowLanguageCommand(language)
        viewCommands.beforeApply(cmd)
        // Returning here skips afterApply, so the language command stays queued. It reaches the
        // next view that attaches and is then removed.
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showLanguage(language)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowLanguageCommand(val language: Language) :
        ViewCommand<MoreListView>(
            "showLanguage",
            OneExecutionStateStrategy::class.java
        ) {
        override fun apply(view: MoreListView) {
            view.showLanguage(language)
        }
    }
}
