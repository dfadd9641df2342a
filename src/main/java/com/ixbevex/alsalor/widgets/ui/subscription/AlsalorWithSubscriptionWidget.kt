/*
 * A standalone subscription widget that has elevation, a background drawable and a Moxy delegate
 * created in `init` rather than on attach. `init` passes a null merchant id to `initialize`, then
 * creates the delegate, parents it and runs `onCreate` and `onAttach` at once. Window attach and
 * detach only forward to that delegate, so they do nothing for it before `init`.
 */
package com.ixbevex.alsalor.widgets.ui.subscription

import android.content.Context
import android.util.AttributeSet
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.ixbevex.coreentity.entity.catalog.Merchant
import com.ixbevex.coreui.utils.extensions.dpToPx
import io.reactivex.Observable
import moxy.MvpDelegate
import app.resources.DrawableIds

class AlsalorWithSubscriptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AlsalorWithSubscriptionWidgetInternal(context, attrs, defStyleAttr) {

    /**
     * This stays null until `init`. The null-safe calls below skip the delegate until then.
     */
    private var mvpDelegate: MvpDelegate<AlsalorWithSubscriptionWidget>? = null

    init {
        elevation = dpToPx(8f)
        setBackgroundResource(DrawableIds.alsalorWidgetBackground)
    }

    fun init(
        merchant: Observable<Merchant>,
        dependencies: AlsalorWithSubscriptionWidgetFeature.Dependencies,
        mvpDelegate: MvpDelegate<*>,
    ) {
        val parentMvpDelegate = mvpDelegate
        // The merchant id is always null on this path.
        initialize(null, merchant, dependencies)
        // The delegate is created and attached immediately, not only on window attach. This
        // means the presenter can push state before the view is shown.
        val delegate = MvpDelegate<AlsalorWithSubscriptionWidget>(this).apply {
            // The child key is this view's id as a string. Views without an id share the key "-1".
            setParentDelegate(parentMvpDelegate, this@AlsalorWithSubscriptionWidget.id.toString())
            onCreate()
            onAttach()
        }
        this.mvpDelegate = delegate
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate?.onDetach()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // After `init`, the first window attach calls `onAttach` again on an already attached
        // delegate.
        mvpDelegate?.onAttach()
    }
}
