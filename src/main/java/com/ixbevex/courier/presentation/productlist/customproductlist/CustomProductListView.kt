/*
 * The list screen receives its whole state through one tag-replaced render call.
 */
package com.ixbevex.courier.presentation.productlist.customproductlist

import com.ixbevex.coreui.utils.alias.AddToEndSingleTag
import moxy.MvpView

interface CustomProductListView : MvpView {
    @AddToEndSingleTag
    fun render(uiState: CustomProductListState)
}
