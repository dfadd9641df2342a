/*
 * Declares how the all-results screen is shown; AddToEndSingle makes Moxy keep only the latest
 * showContent call and replay it when a view reattaches.
 */
package com.ixbevex.catalog.presentation.catalogsearch.all

import com.ixbevex.coreentity.entity.catalog.SearchResult
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle

interface SearchAllView : MvpView {
    @AddToEndSingle
    fun showContent(
        timeZone: String,
        result: SearchResult,
        favoriteProductIds: Set<String>,
        favoriteMerchantIds: Set<String>,
        isSubscriptionsActive: Boolean
    )
}
