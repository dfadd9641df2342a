/*
 * A loading placeholder for a horizontal item that inflates its layout when constructed; callers
 * can then show or hide its header placeholder.
 */
package com.ixbevex.toyou.android.ui.common.view.loading.main

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.ixbevex.toyou.android.R
import com.ixbevex.toyou.android.ui.common.view.loading.loading.ContainerLoadingView
import com.ixbevex.toyou.android.utils.AndroidUtils

class HorizontalItemView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    init {
        inflate(context, R.layout.horizontal_loading_item, this)
    }

    /**
     * Looks up the loadingHeader child on each call instead of caching it, which works because the
     * inflate in init has already run during construction.
     */
    fun setHeaderVisibility(isVisible: Boolean) {
        AndroidUtils.setVisible(findViewById<ContainerLoadingView>(R.id.loadingHeader), isVisible)
    }

}
