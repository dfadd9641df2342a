/*
 * A loading placeholder view that inflates the taxi loading layout into itself when constructed,
 * from code or from XML.
 */
package com.ixbevex.toyou.android.ui.common.view.loading.taxi

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ixbevex.toyou.android.R

class TaxiLoadingView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.taxi_loading_view, this)
    }

}
