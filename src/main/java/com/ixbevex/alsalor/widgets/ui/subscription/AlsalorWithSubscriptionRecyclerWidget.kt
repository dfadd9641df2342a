/*
 * A recycler-row variant of the subscription widget with a background color and its own Moxy
 * delegate. The delegate is created lazily on the first window attach and is parented to a
 * delegate supplied through `setParentMvpDelegates`. That parent must be set first, and only once.
 * Each attach calls `onCreate` and then `onAttach` on the same delegate. Each detach calls only
 * `onDetach`.
 */
package com.ixbevex.alsalor.widgets.ui.subscription

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixbevex.alsalor.AlsalorWithSubscriptionWidgetFeature
import com.ixbevex.coreentity.entity.catalog.Merchant
import io.reactivex.Observable
import moxy.MvpDelegate
import app.resources.ColorIds

internal class AlsalorWithSubscriptionRecyclerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AlsalorWithSubscriptionWidgetInternal(context, attrs, defStyleAttr) {

    /**
     * First accessed in `onAttachedToWindow`. If the initializer throws because no parent is set,
     * Kotlin's lazy stores nothing and retries on the next access.
     */
    private val mvpDelegate: MvpDelegate<AlsalorWithSubscriptionRecyclerWidget> by lazy {
        createMvpDelegate(this)
    }

    private var parentMvpDelegate: MvpDelegate<Any>? = null

    init {
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.alsalorRecyclerBackground))
    }

    fun init(
        merchantId: String?,
        merchant: Observable<Merchant>,
        dependencies: AlsalorWithSubscriptionWidgetFeature.Dependencies,
    ) {
        initialize(merchantId, merchant, dependencies)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // `onCreate` is repeated on every attach because the same lazily created delegate is
        // reused across reattachments.
        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mvpDelegate.onDetach()
    }

    /**
     * Calling this a second time throws `IllegalStateException` from `setParentMvpDelegate`.
     */
    fun setParentMvpDelegates(parentMvpDelegate: MvpDelegate<Any>) {
        setParentMvpDelegate(parentMvpDelegate)
    }

    private fun createMvpDelegate(target: AlsalorWithSubscriptionRecyclerWidget): MvpDelegate<AlsalorWithSubscriptionRecyclerWidget> {
        val parentDelegate = parentMvpDelegate
        checkNotNull(parentDelegate) {
            "Parent MVP delegate must be initialised with non null value."
        }
        return MvpDelegate<AlsalorWithSubscriptionRecyclerWidget>(target).apply {
            // The child key is the view id as a string. A view with no id uses `View.NO_ID`, so
            // all such views under one parent share the key "-1".
            setParentDelegate(parentDelegate, target.id.toString())
        }
    }

    private fun setParentMvpDelegate(parentMvpDelegate: MvpDelegate<Any>) {
        check(this.parentMvpDelegate == null) {
            "Parent MVP delegate can be initialised only once."
        }
        this.parentMvpDelegate = parentMvpDelegate
    }
}
