/*
 * A widget variant with no merchant id that skips the basket cost check and draws elevated on a
 * background drawable. init builds a child Moxy delegate under the given parent and creates and
 * attaches it at once. Window detach and attach then detach and reattach that delegate.
 */
package com.ixbevex.alsalor.widgets.ui

import android.content.Context
import android.util.AttributeSet
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.utils.extensions.dpToPx
import io.reactivex.Observable
import moxy.MvpDelegate
import app.resources.DrawableIds

class AlsalorWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AlsalorWidgetInternal(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {
    /**
     * Stays null until init runs.
     */
    private var mvpDelegate: MvpDelegate<*>? = null

    init {
        elevation = dpToPx(8).toFloat()
        setBackgroundResource(DrawableIds.widgetBackground)
    }

    fun init(merchant: Observable<Merchant>, dependencies: AlsalorWidgetFeature.Dependencies, mvpDelegate: MvpDelegate<*>) {
        val parentMvpDelegate = mvpDelegate
        super.initComponent(merchantId = null, isNeedToCheckBasketCost = false, merchant, dependencies)

        this.mvpDelegate = MvpDelegate(/* parent = */ this).apply {
            setParentDelegate(
                /* parent = */ parentMvpDelegate,
                /* id = */ "${this@AlsalorWidget.id}",
            )
            // Create and attach happen at initialize time, not only on window attach, so the
            // presenter can push state before the view is shown.
            onCreate()
            onAttach()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Before init runs, window attach and detach leave the delegate untouched because it is
        // still null.
        mvpDelegate?.onDetach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        mvpDelegate?.onAttach()
    }
}
