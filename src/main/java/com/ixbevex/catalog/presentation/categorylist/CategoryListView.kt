/*
 * Declares the category list screen contract. Content and both error methods use the tag-based
 * alias, and loading keeps only its latest call. The distance warning is marked Skip, so it
 * reaches only views attached at the moment of the call and is never replayed.
 */
package com.ixbevex.catalog.presentation.categorylist

import com.ixbevex.coreentity.entity.catalog.Categories
import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView
import moxy.viewstate.strategy.alias.AddToEndSingle
import moxy.viewstate.strategy.alias.Skip

interface CategoryListView : MvpView {
    @AddToEndSingle
    fun showLoading(isShow: Boolean)
    @Skip
    fun showLocationFarFromDeliveryWarning(isShow: Boolean)
    @AddToEndSingleTag
    fun showServerError()
    @AddToEndSingleTag
    fun showNetworkError()
    @AddToEndSingleTag
    fun showContent(categories: Categories)
}
