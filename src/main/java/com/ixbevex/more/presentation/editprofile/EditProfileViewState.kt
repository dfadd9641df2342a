/*
 * Records each edit-profile view call as a command in the Moxy view-state queue and forwards it to
 * every attached view. Each public method builds a command, lets its strategy update the queue
 * through beforeApply, calls the views directly, then runs afterApply. All four commands use
 * AddToEndSingleStrategy, so the queue keeps only the newest command of each class. A view that
 * attaches later gets the queued commands replayed through each command's apply.
 */
package com.ixbevex.more.presentation.editprofile

import com.ixbevex.coreentity.entity.user.UserProfile
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class `EditProfileView$$State` : MvpViewState<EditProfileView>(),
    EditProfileView {

    /**
     * Suppose no view is attached and showProgress(true) is followed by showProgress(false): only
     * the false command stays queued, so the next view starts with progress hidden.
     */
    override fun showProgress(isShow: Boolean) {
        val cmd = ShowProgressCommand(isShow)
        viewCommands.beforeApply(cmd)
        // With no view attached the call stops after queuing, and the stored command is delivered
        // when a view attaches.
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showProgress(isShow)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowProgressCommand(val isShow: Boolean) :
        ViewCommand<EditProfileView>(
            "showProgress",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: EditProfileView) {
            view.showProgress(isShow)
        }
    }

    override fun showContent(profile: UserProfile) {
        val cmd = ShowContentCommand(profile)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showContent(profile)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowContentCommand(val profile: UserProfile) :
        ViewCommand<EditProfileView>(
            "showContent",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: EditProfileView) {
            view.showContent(profile)
        }
    }

    /**
     * A successSave command stays in the queue until a later call replaces it, so it is also
     * replayed to any view that attaches afterwards.
     */
    override fun successSave() {
        val cmd = SuccessSaveCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.successSave()
        }
        viewCommands.afterApply(cmd)
    }

    inner class SuccessSaveCommand :
        ViewCommand<EditProfileView>(
            "successSave",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: EditProfileView) {
            view.successSave()
        }
    }

    override fun showAvatar(avatarUri: String) {
        val cmd = ShowAvatarCommand(avatarUri)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showAvatar(avatarUri)
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowAvatarCommand(val avatarUri: String) :
        ViewCommand<EditProfileView>(
            "showAvatar",
            AddToEndSingleStrategy::class.java
        ) {
        override fun apply(view: EditProfileView) {
            view.showAvatar(avatarUri)
        }
    }
}
