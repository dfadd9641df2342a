/*
 * Forwards preferred-drivers view calls to attached views and keeps them in the Moxy command queue
 * for views that attach later. Every command passes "content" as its tag together with
 * AddToEndSingleTagStrategy, so beforeApply removes whichever content-tagged command was queued
 * and appends the new one. The queue therefore holds at most one of these five states. Each method
 * runs the same steps: build the command, call beforeApply, return early if no view is attached,
 * call each view, then call afterApply.
 */
package com.ixbevex.more.presentation.preferreddrivers

import com.ixbevex.coreentity.entity.driver.Driver
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy

class `PreferredDriversView$$State` : MvpViewState<PreferredDriversView>(),
    PreferredDriversView {

    /**
     * Suppose no view is attached and showLoading, then showNetworkError, then showContent with a
     * list of 3 drivers are called. Only the content command remains, so the next view shows the 3
     * drivers and skips the loading and error states.
     */
    override fun showContent(drivers: List<Driver>) {
        val cmd = ShowContentCommand(drivers)
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showContent(drivers)
        }
        viewCommands.afterApply(cmd)
    }

    /**
     * The tag strategy compares this tag string, not the method name, so changing it on one
     * command would let that state pile up beside the others.
     */
    inner class ShowContentCommand(val drivers: List<Driver>) :
        ViewCommand<PreferredDriversView>(
            "content",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: PreferredDriversView) {
            view.showContent(drivers)
        }
    }

    override fun showLoading() {
        val cmd = ShowLoadingCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showLoading()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowLoadingCommand :
        ViewCommand<PreferredDriversView>(
            "content",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: PreferredDriversView) {
            view.showLoading()
        }
    }

    override fun showOtherError() {
        val cmd = ShowOtherErrorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showOtherError()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowOtherErrorCommand :
        ViewCommand<PreferredDriversView>(
            "content",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: PreferredDriversView) {
            view.showOtherError()
        }
    }

    override fun showServerError() {
        val cmd = ShowServerErrorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showServerError()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowServerErrorCommand :
        ViewCommand<PreferredDriversView>(
            "content",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: PreferredDriversView) {
            view.showServerError()
        }
    }

    override fun showNetworkError() {
        val cmd = ShowNetworkErrorCommand()
        viewCommands.beforeApply(cmd)
        if (hasNotView()) {
            return
        }
        for (view in views!!) {
            view.showNetworkError()
        }
        viewCommands.afterApply(cmd)
    }

    inner class ShowNetworkErrorCommand :
        ViewCommand<PreferredDriversView>(
            "content",
            AddToEndSingleTagStrategy::class.java
        ) {
        override fun apply(view: PreferredDriversView) {
            view.showNetworkError()
        }
    }
}
