/*
 * Declares what a presenter can tell the merchant tags screen. The five content states share one
 * tag, so only the newest one is kept for a view that attaches later. The merchant subscriptions
 * dialog is delivered a single time.
 */
package com.ixbevex.catalog.presentation.details.tags

import com.ixbevex.catalog.entity.TagsLoading
import com.ixbevex.catalog.entity.TagsResult
import com.ixbevex.coreentity.entity.catalog.MerchantSubscriptionDetails
import com.ixbevex.coreentity.entity.locale.Language
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.OneExecution

interface MerchantTagsView : MvpView {

    @AddToEndSingleTag
    fun showData(
        tagsResult: TagsResult.Data,
        selectedTagId: String,
        language: Language,
        initialDataSyncId: Int,
        isAlsalorEnabled: Boolean
    )

    @AddToEndSingleTag
    fun showEmptyContentState(result: TagsResult.Data, isAlsalorEnabled: Boolean)

    @AddToEndSingleTag
    fun showServerError()

    @AddToEndSingleTag
    fun showNetworkError()

    @AddToEndSingleTag
    fun showLoading(tagsLoading: TagsLoading, language: Language, initialDataSyncId: Int)

    /**
     * A dialog should not reappear when the view is re-created, so this command is dropped after
     * it has been delivered once.
     */
    @OneExecution
    fun showMerchantSubscriptionsDialog(subscriptions: List<MerchantSubscriptionDetails>)
}
