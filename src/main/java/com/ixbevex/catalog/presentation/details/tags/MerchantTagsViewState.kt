/*
 * Records each MerchantTagsView call as a command object, then forwards the call to every attached
 * view, so Moxy can replay state to views that attach later. Each method builds its command and
 * lets viewCommands apply that command's strategy to the queue. It stops there if no view is
 * attached; otherwise it forwards the call and lets the strategy react after delivery. The five
 * content commands share the "content" tag, so queuing any one of them evicts the previous one.
 * The subscriptions dialog uses its own tag and is removed once it has been shown.
 */
package com.ixbevex.catalog.presentation.details.tags

import com.ixbevex.catalog.entity.TagsLoading
import com.ixbevex.catalog.entity.TagsResult
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.locale.Language
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleTagStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy

class `MerchantTagsView$$State` : MvpViewState<MerchantTagsView>(), MerchantTagsView {

    override fun showData(
        tagsResult: TagsResult.Data,
        selectedTagId: String,
        language: Language,
        initialDataSyncId: Int,
        isAlsalorEnabled: Boolean
    ) {
        // beforeApply runs first, even when no view is attached, so a view that attaches later
        // still receives this data when the queue is restored.
        val command = ShowDataCommand(tagsResult, selectedTagId, language, initialDataSyncId, isAlsalorEnabled)
        viewCommands
            .beforeApply(command)

        // Returning here leaves the command in the queue; afterApply is reached only when at least
        // one view has received the call.
        if (hasNotView())
            return

        views
            .forEach { it.showData(tagsResult, selectedTagId, language, initialDataSyncId, isAlsalorEnabled) }

        // For the add-to-end-single-tag strategy this step leaves the queue unchanged; it matters
        // for commands whose strategy removes them after delivery.
        viewCommands
            .afterApply(command)
    }

    override fun showEmptyContentState(result: TagsResult.Data, isAlsalorEnabled: Boolean) {
        val command = ShowEmptyContentStateCommand(result, isAlsalorEnabled)
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach { it.showEmptyContentState(result, isAlsalorEnabled) }

        viewCommands
            .afterApply(command)
    }

    /**
     * Like the network error, this replaces whatever content state is queued, so a reattached view
     * shows the error instead of a stale loading state.
     */
    override fun showServerError() {
        val command = ShowServerErrorCommand()
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach { it.showServerError() }

        viewCommands
            .afterApply(command)
    }

    override fun showNetworkError() {
        val command = ShowNetworkErrorCommand()
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach { it.showNetworkError() }

        viewCommands
            .afterApply(command)
    }

    override fun showLoading(tagsLoading: TagsLoading, language: Language, initialDataSyncId: Int) {
        val command = ShowLoadingCommand(tagsLoading, language, initialDataSyncId)
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach { it.showLoading(tagsLoading, language, initialDataSyncId) }

        viewCommands
            .afterApply(command)
    }

    /**
     * If no view is attached, the dialog command waits in the queue and is shown on the next
     * attach; afterApply then removes it so it is not shown twice.
     */
    override fun showMerchantSubscriptionsDialog(subscriptions: List<MerchantSubscriptionDetails>) {
        val command = ShowMerchantSubscriptionsDialogCommand(subscriptions)
        viewCommands
            .beforeApply(command)

        if (hasNotView())
            return

        views
            .forEach { it.showMerchantSubscriptionsDialog(subscriptions) }

        viewCommands
            .afterApply(command)
    }

    /**
     * Five command classes share the tag "content". For example, showLoading followed by showData
     * leaves only ShowDataCommand in the queue, so a reattaching view sees the data rather than a
     * spinner.
     */
    inner class ShowDataCommand(
        @JvmField val tagsResult: TagsResult.Data,
        @JvmField val selectedTagId: String,
        @JvmField val language: Language,
        @JvmField val initialDataSyncId: Int,
        @JvmField val isAlsalorEnabled: Boolean
    ) : ViewCommand<MerchantTagsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantTagsView) {
            view.showData(tagsResult, selectedTagId, language, initialDataSyncId, isAlsalorEnabled)
        }
    }

    inner class ShowEmptyContentStateCommand(
        @JvmField val result: TagsResult.Data,
        @JvmField val isAlsalorEnabled: Boolean
    ) : ViewCommand<MerchantTagsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantTagsView) {
            view.showEmptyContentState(result, isAlsalorEnabled)
        }
    }

    inner class ShowServerErrorCommand :
        ViewCommand<MerchantTagsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantTagsView) {
            view.showServerError()
        }
    }

    inner class ShowNetworkErrorCommand :
        ViewCommand<MerchantTagsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantTagsView) {
            view.showNetworkError()
        }
    }

    inner class ShowLoadingCommand(
        @JvmField val tagsLoading: TagsLoading,
        @JvmField val language: Language,
        @JvmField val initialDataSyncId: Int
    ) : ViewCommand<MerchantTagsView>("content", AddToEndSingleTagStrategy::class.java) {
        override fun apply(view: MerchantTagsView) {
            view.showLoading(tagsLoading, language, initialDataSyncId)
        }
    }

    /**
     * This command has its own tag, separate from "content", so queuing the dialog does not evict
     * the current content state, and a new content state does not evict a pending dialog.
     */
    inner class ShowMerchantSubscriptionsDialogCommand(
        @JvmField val subscriptions: List<MerchantSubscriptionDetails>
    ) : ViewCommand<MerchantTagsView>("showMerchantSubscriptionsDialog", OneExecutionStateStrategy::class.java) {
        override fun apply(view: MerchantTagsView) {
            view.showMerchantSubscriptionsDialog(subscriptions)
        }
    }
}
