/*
 * A widget variant that checks the basket cost and binds its Moxy delegate lazily to a parent
 * delegate supplied after construction. The child delegate is created and attached on window
 * attach and detached on window detach. setParentMvpDelegates must be called before the view is
 * first attached.
 */
package com.ixbevex.alsalor.widgets.ui

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.ixbevex.alsalor.AlsalorWidgetFeature
import com.ixbevex.coreentity.entity.catalog.Merchant
import io.reactivex.Observable
import moxy.MvpDelegate
import app.resources.ColorIds

class AlsalorRecyclerWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AlsalorWidgetInternal(
    context = context,
    attrs = attrs,
    defStyleAttr = defStyleAttr,
) {
    /**
     * The setter accepts one assignment only; a second call fails the check and throws
     * IllegalStateException.
     */
    private var parentMvpDelegate: MvpDelegate<Any>? = null
        set(value) {
            check(value = field == null) {
                "Parent MVP delegate can be initialised only once."
            }
            field = value
        }
    /**
     * Built on first access, which is the first window attach, and throws if no parent delegate
     * was set. The view's id becomes this delegate's key under the parent.
     */
    private val mvpDelegate by lazy {
        val parentMvpDelegate = this.parentMvpDelegate
            ?: throw IllegalStateException("Parent MVP delegate must be initialised with non null value.")

        MvpDelegate(/* parent = */ this).apply {
            setParentDelegate(
                /* parent = */ parentMvpDelegate,
                /* id = */ "${this@AlsalorRecyclerWidget.id}",
            )
        }
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.widgetBackground))
    }

    fun setParentMvpDelegates(
        parentMvpDelegate: MvpDelegate<Any>,
    ) {
        this.parentMvpDelegate = parentMvpDelegate
    }

    fun init(merchantId: String?, merchant: Observable<Merchant>, dependencies: AlsalorWidgetFeature.Dependencies) {
        initComponent(merchantId, isNeedToCheckBasketCost = true, merchant, dependencies)
    }

    /**
     * onCreate and onAttach run on each window attach.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        mvpDelegate.onCreate()
        mvpDelegate.onAttach()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        mvpDelegate.onDetach()
    }
}
