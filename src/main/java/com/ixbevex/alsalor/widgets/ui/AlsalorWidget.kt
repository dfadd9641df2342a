package com.ixbevex.alsalor.widgets.ui

import android.content.Context
import android.util.AttributeSet
import alsalor.AlsalorDependencies
import kotlinx.coroutines.flow.Flow
import app.zalvalor.AlsalorMerchantInfo
import moxy.MvpDelegate
import app.resources.DrawableIds
import uikit.dpToPxInt

class AlsalorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AlsalorWidgetInternal(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {
    private var mvpDelegate: MvpDelegate<*>? = null

    init {
        elevation = dpToPxInt(dp = 8).toFloat()
        setBackgroundResource(DrawableIds.widgetBackground)
    }

    fun initialize(alsalorMerchantFlow: Flow<AlsalorMerchantInfo>, dependencies: AlsalorDependencies, parentMvpDelegate: MvpDelegate<*>) {
        // No merchant id is passed for this variant, unlike the recycler widget.
        super.initComponent(merchantId = null, inFullMercyAd = false, alsalorMerchantFlow, dependencies)

        // Calling initialize again replaces the delegate without detaching the previous one.
        mvpDelegate = MvpDelegate(/* parent = */ this).apply {
            setParentDelegate(
                /* parent = */ parentMvpDelegate,
                /* id = */ "${this@AlsalorWidget.id}",
            )
            // Create and attach happen at initialize time rather than on window attach, so
            // reattaching after detach does not reattach the presenter.
            onCreate()
            onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mvpDelegate?.onDetach()
    }
}
